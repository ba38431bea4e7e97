package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentValueType

/**
 * The type of ContingentValue
 */
public sealed class ContingentValueType(
    internal val coreContingentValueType: CoreContingentValueType
) {
    /**
     * specifies the ContingentValue type as Contingent Coded Value
     */
    public object ContingentCodedValue : ContingentValueType(CoreContingentValueType.CONTINGENTCODEDVALUE)

    /**
     * specifies the ContingentValue type as Contingent Range Value
     */
    public object ContingentRangeValue : ContingentValueType(CoreContingentValueType.CONTINGENTRANGEVALUE)

    /**
     * specifies the ContingentValue type as Contingent Null Value
     */
    public object ContingentNullValue : ContingentValueType(CoreContingentValueType.CONTINGENTNULLVALUE)

    /**
     * specifies the ContingentValue type as Contingent Any Value
     */
    public object ContingentAnyValue : ContingentValueType(CoreContingentValueType.CONTINGENTANYVALUE)

    /**
     * Maps each core constant onto exactly one singleton object, so results can be compared with
     * ===. The objects reuse the subclass names but are distinct types.
     */
    public companion object Factory {

        /**
         * Retrieves the corresponding [ContingentValueType] object to the given [coreContingentValueType]
         */
        public fun convertToPublic(
            coreContingentValueType: CoreContingentValueType
        ): ContingentValueType {
            // Because this when is used as an expression, it must be exhaustive. Adding a core
            // constant breaks compilation until it is mapped here.
            return when (coreContingentValueType) {
                CoreContingentValueType.CONTINGENTCODEDVALUE -> ContingentCodedValue
                CoreContingentValueType.CONTINGENTRANGEVALUE -> ContingentRangeValue
                CoreContingentValueType.CONTINGENTNULLVALUE -> ContingentNullValue
                CoreContingentValueType.CONTINGENTANYVALUE -> ContingentAnyValue
            }
        }
    }
}
