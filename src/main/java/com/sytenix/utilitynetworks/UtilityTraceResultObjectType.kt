/*
 * Pairs each core trace result object type value with an internal singleton, so Kotlin code can
 * tell which kind of trace result it holds; Factory.convertToPublic turns a core value into its
 * matching singleton.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceResultObjectType

/**
 * Details the various subclasses of UtilityTraceResult. This type is used internally.
 */
internal sealed class UtilityTraceResultObjectType(
    internal val coreUtilityTraceResultObjectType: CoreUtilityTraceResultObjectType
) {
    /**
     * Each singleton keeps the core value it stands for, so converting back to the core value
     * needs no lookup.
     */
    object UtilityElementTraceResult :
        UtilityTraceResultObjectType(CoreUtilityTraceResultObjectType.UTILITYELEMENTTRACERESULT)

    object UtilityFunctionTraceResult :
        UtilityTraceResultObjectType(CoreUtilityTraceResultObjectType.UTILITYFUNCTIONTRACERESULT)

    object UtilityGeometryTraceResult :
        UtilityTraceResultObjectType(CoreUtilityTraceResultObjectType.UTILITYGEOMETRYTRACERESULT)

    object Factory {
        fun convertToPublic(
            coreUtilityTraceResultObjectType: CoreUtilityTraceResultObjectType
        ): UtilityTraceResultObjectType {
            // This when returns a value and has no else branch, so it must cover every core value;
            // a core value without a branch here stops compilation.
            return when (coreUtilityTraceResultObjectType) {
                CoreUtilityTraceResultObjectType.UTILITYELEMENTTRACERESULT -> UtilityElementTraceResult
                CoreUtilityTraceResultObjectType.UTILITYFUNCTIONTRACERESULT -> UtilityFunctionTraceResult
                CoreUtilityTraceResultObjectType.UTILITYGEOMETRYTRACERESULT -> UtilityGeometryTraceResult
            }
        }
    }
}
