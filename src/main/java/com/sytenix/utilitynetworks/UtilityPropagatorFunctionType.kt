/*
 * Mirrors the three core propagator function types as singleton objects, each holding its core
 * constant for calls into the core. The internal Factory maps a core constant back to the same
 * singleton every time.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityPropagatorFunctionType

/**
 * The function type of the utility propagator.
 */
public sealed class UtilityPropagatorFunctionType(
    internal val coreUtilityPropagatorFunctionType: CoreUtilityPropagatorFunctionType
) {

    /**
     * Bitwise AND function.
     */
    public object BitwiseAnd : UtilityPropagatorFunctionType(CoreUtilityPropagatorFunctionType.BITWISEAND)

    /**
     * Maximum function.
     */
    public object Max : UtilityPropagatorFunctionType(CoreUtilityPropagatorFunctionType.MAX)

    /**
     * Minimum function.
     */
    public object Min : UtilityPropagatorFunctionType(CoreUtilityPropagatorFunctionType.MIN)

    /**
     * Helper class that converts from [CoreUtilityPropagatorFunctionType] to [UtilityPropagatorFunctionType].
     */
    internal object Factory {
        /**
         * This when is exhaustive with no else branch, so a core constant added without a branch
         * here stops compilation. For example, BITWISEAND in returns BitwiseAnd, whose core
         * constant is BITWISEAND.
         */
        fun convertToPublic(
            coreUtilityPropagatorFunctionType: CoreUtilityPropagatorFunctionType
        ): UtilityPropagatorFunctionType {
            return when (coreUtilityPropagatorFunctionType) {
                CoreUtilityPropagatorFunctionType.BITWISEAND -> BitwiseAnd
                CoreUtilityPropagatorFunctionType.MAX -> Max
                CoreUtilityPropagatorFunctionType.MIN -> Min
            }
        }
    }
}
