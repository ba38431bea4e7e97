package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceFunctionType

/**
 * An enumeration representing the types of operations used by the trace function.
 */
public sealed class UtilityTraceFunctionType(internal val coreUtilityTraceFunctionType: CoreUtilityTraceFunctionType) {

    /**
     * The add operation.
     */
    public object Add : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.ADD)

    /**
     * The average operation.
     */
    public object Average : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.AVERAGE)

    /**
     * The count operation.
     */
    public object Count : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.COUNT)

    /**
     * The maximum value operation.
     */
    public object Max : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.MAX)

    /**
     * The minimum value operation.
     */
    public object Min : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.MIN)

    /**
     * The subtract operation.
     */
    public object Subtract : UtilityTraceFunctionType(CoreUtilityTraceFunctionType.SUBTRACT)

    /**
     * Maps core enum values back to the shared singleton objects, so callers can compare results
     * directly against Add, Max and the others.
     */
    internal object Factory {
        /**
         * The when has no else branch, so a new core constant stops compiling until a case is
         * added here.
         */
        fun convertToPublic(coreUtilityTraceFunctionType: CoreUtilityTraceFunctionType): UtilityTraceFunctionType =
            when (coreUtilityTraceFunctionType) {
                CoreUtilityTraceFunctionType.ADD -> Add
                CoreUtilityTraceFunctionType.AVERAGE -> Average
                CoreUtilityTraceFunctionType.COUNT -> Count
                CoreUtilityTraceFunctionType.MAX -> Max
                CoreUtilityTraceFunctionType.MIN -> Min
                CoreUtilityTraceFunctionType.SUBTRACT -> Subtract
            }
    }
}
