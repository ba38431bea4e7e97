package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceConditionType

/**
 * Represents different types of special conditions for a trace.
 */
public sealed class UtilityTraceConditionType(internal val coreUtilityTraceConditionType: CoreUtilityTraceConditionType) {
  /**
   * Represents a comparison between attributes in the utility network.
   */
  public object UtilityNetworkAttributeComparison :
    UtilityTraceConditionType(CoreUtilityTraceConditionType.UTILITYNETWORKATTRIBUTECOMPARISON)

  /**
   * Represents a comparison between categories in the utility network.
   */
  public object UtilityCategoryComparison :
    UtilityTraceConditionType(CoreUtilityTraceConditionType.UTILITYCATEGORYCOMPARISON)

  /**
   * Represents an AND condition in the utility network.
   */
  public object UtilityTraceAndCondition :
    UtilityTraceConditionType(CoreUtilityTraceConditionType.UTILITYTRACEANDCONDITION)

  /**
   * Represents an OR condition in the utility network.
   */
  public object UtilityTraceOrCondition :
    UtilityTraceConditionType(CoreUtilityTraceConditionType.UTILITYTRACEORCONDITION)

  /**
   * These objects are type tags that share names with the condition classes. They are not
   * conditions themselves.
   */
  internal object Factory {
    fun convertToPublic(coreUtilityTraceConditionType: CoreUtilityTraceConditionType): UtilityTraceConditionType {
      return when (coreUtilityTraceConditionType) {
        CoreUtilityTraceConditionType.UTILITYNETWORKATTRIBUTECOMPARISON -> UtilityNetworkAttributeComparison

        CoreUtilityTraceConditionType.UTILITYCATEGORYCOMPARISON -> UtilityCategoryComparison

        // Inside this class, the name resolves to the nested object
        // UtilityTraceConditionType.UtilityTraceAndCondition. The condition class of the same name
        // is shadowed here.
        CoreUtilityTraceConditionType.UTILITYTRACEANDCONDITION -> UtilityTraceAndCondition

        // Likewise resolves to the nested tag object, not a condition class.
        CoreUtilityTraceConditionType.UTILITYTRACEORCONDITION -> UtilityTraceOrCondition
      }
    }
  }
}
