package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceCondition

/**
 * A special condition for a trace.
 */
public sealed class UtilityTraceCondition(internal val coreUtilityTraceCondition: CoreUtilityTraceCondition) {
  /**
   * Returns the [UtilityTraceConditionType] that represents the type of condition
   */
  internal val objectType: UtilityTraceConditionType
    get() = UtilityTraceConditionType.Factory.convertToPublic(coreUtilityTraceCondition.objectType)

  /**
   * Conversion from the core form is delegated to UtilityTraceConditionFactory.
   */
  internal object Factory : UtilityTraceConditionFactory()
}
