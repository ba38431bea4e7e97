/*
 * Converts a core conditional expression into a public one with the same four-way dispatch as the
 * trace condition factory. It keys on the same CoreUtilityTraceConditionType tags and calls the
 * same subtype factories. Only the input and output types differ, so a tag handled in one factory
 * and not the other converts in one and throws in the other.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityCategoryComparison
import com.sytenix.internal.jni.CoreUtilityNetworkAttributeComparison
import com.sytenix.internal.jni.CoreUtilityTraceAndCondition
import com.sytenix.internal.jni.CoreUtilityTraceConditionType
import com.sytenix.internal.jni.CoreUtilityTraceConditionalExpression
import com.sytenix.internal.jni.CoreUtilityTraceOrCondition
import com.sytenix.internal.wrapping.ArcGISFactory
import exceptions.TypeConversionException

/**
 * Creates the public [UtilityTraceConditionalExpression] subclass that matches the core object's type.
 */
public open class UtilityTraceConditionalExpressionFactory : ArcGISFactory<CoreUtilityTraceConditionalExpression, UtilityTraceConditionalExpression>() {
    /**
     * A null input gives null, and otherwise each branch forces the sub-factory's result with !!,
     * so no branch returns null.
     */
    override fun convertToPublic(coreObject: CoreUtilityTraceConditionalExpression?): UtilityTraceConditionalExpression? {
        return coreObject?.let {
            // A core type without a branch throws rather than falling back to another wrapper.
            when (it.objectType) {
                // The cast assumes the core object's class matches its tag, and a mismatch throws
                // ClassCastException.
                CoreUtilityTraceConditionType.UTILITYNETWORKATTRIBUTECOMPARISON -> UtilityNetworkAttributeComparison.Factory.convertToPublic(it as CoreUtilityNetworkAttributeComparison)!!
                CoreUtilityTraceConditionType.UTILITYCATEGORYCOMPARISON -> UtilityCategoryComparison.Factory.convertToPublic(it as CoreUtilityCategoryComparison)!!
                CoreUtilityTraceConditionType.UTILITYTRACEANDCONDITION -> UtilityTraceAndCondition.Factory.convertToPublic(it as CoreUtilityTraceAndCondition)!!
                CoreUtilityTraceConditionType.UTILITYTRACEORCONDITION -> UtilityTraceOrCondition.Factory.convertToPublic(it as CoreUtilityTraceOrCondition)!!
                else -> throw TypeConversionException("Type conversion for ${it.objectType} not implemented.", 3)
            }
        }
    }
}
