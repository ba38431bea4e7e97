package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceResultType

/**
 * The type of trace results to request.
 *
 * @with backstop [CoreUtilityTraceResultType]
 */
public sealed class UtilityTraceResultType(
    internal val coreUtilityTraceResultType: CoreUtilityTraceResultType
) {

    /**
     * Elements trace result type.
     */
    public object Elements : UtilityTraceResultType(CoreUtilityTraceResultType.ELEMENTS)

    /**
     * Function outputs trace result type.
     */
    public object FunctionOutputs :
        UtilityTraceResultType(CoreUtilityTraceResultType.FUNCTIONOUTPUTS)

    /**
     * Geometry trace result type.
     */
    public object Geometry : UtilityTraceResultType(CoreUtilityTraceResultType.GEOMETRY)

    /**
     * Maps a core value back to its singleton. The same input always gives the same instance, so
     * identity checks hold.
     */
    internal object Factory {
        fun convertToPublic(coreUtilityTraceResultType: CoreUtilityTraceResultType): UtilityTraceResultType =
            when (coreUtilityTraceResultType) {
                CoreUtilityTraceResultType.ELEMENTS -> Elements
                CoreUtilityTraceResultType.FUNCTIONOUTPUTS -> FunctionOutputs
                CoreUtilityTraceResultType.GEOMETRY -> Geometry
            }
    }
}
