package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceRuleType

/**
 * The type of [FenceGeotrigger] rule.
 */
public sealed class FenceRuleType(
  internal val coreFenceRuleType: CoreFenceRuleType
) {
  /**
   * Fire the geotrigger when someone enters the fence.
   */
  public object Enter : FenceRuleType(CoreFenceRuleType.ENTER)

  /**
   * Fire the geotrigger when someone exits the fence.
   */
  public object Exit : FenceRuleType(CoreFenceRuleType.EXIT)

  /**
   * Fire the geotrigger when someone enters or exits the fence.
   */
  public object EnterOrExit : FenceRuleType(CoreFenceRuleType.ENTEROREXIT)

  internal object Factory {
    /**
     * Each core rule maps to a single shared object, so identity comparison works.
     */
    fun convertToPublic(coreFenceRuleType: CoreFenceRuleType): FenceRuleType {
      // With no else branch, a new core rule must be mapped here before it compiles.
      return when (coreFenceRuleType) {
        CoreFenceRuleType.ENTER -> FenceRuleType.Enter
        CoreFenceRuleType.EXIT -> FenceRuleType.Exit
        CoreFenceRuleType.ENTEROREXIT -> FenceRuleType.EnterOrExit
      }
    }
  }
}
