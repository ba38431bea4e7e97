package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTraceResult

/**
 * Base class for the results of a trace.
 *
 * @with backstop [CoreUtilityTraceResult]
 */
public sealed class UtilityTraceResult(internal val coreUtilityTraceResult: CoreUtilityTraceResult) {

    /**
     * Gets the nearest neighbor result of the trace.
     */
    public val nearestNeighborResult: UtilityNearestNeighborResult
        get() = UtilityNearestNeighborResult.Factory.convertToPublic(coreUtilityTraceResult.nearestNeighborResult)

    /**
     * Internal tag naming which of the three result kinds the core object holds. It is kept out of
     * the public API.
     */
    internal val objectType: UtilityTraceResultObjectType
        get() = UtilityTraceResultObjectType.Factory.convertToPublic(coreUtilityTraceResult.objectType)

    /**
     * Gets the list of warnings returned by a trace.
     */
    public val warnings: List<String>
        get() = coreUtilityTraceResult.warnings.convertToPublic()

    /**
     * A plain constructor reference can't be used because the class is sealed, so a dedicated
     * factory builds the concrete subclass.
     */
    internal object Factory : UtilityTraceResultFactory()
}
