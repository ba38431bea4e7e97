package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceType

/**
 * Defines the trace logic for a trace operation.
 *
 * @with backstop [CoreUtilityTraceType]
 */
public sealed class UtilityTraceType(internal val coreUtilityTraceType: CoreUtilityTraceType) {

    /**
     * Connected trace type.
     */
    public object Connected : UtilityTraceType(CoreUtilityTraceType.CONNECTED)

    /**
     * Downstream trace type.
     */
    public object Downstream : UtilityTraceType(CoreUtilityTraceType.DOWNSTREAM)

    /**
     * Isolation trace type.
     */
    public object Isolation : UtilityTraceType(CoreUtilityTraceType.ISOLATION)

    /**
     * Loops trace type.
     */
    public object Loops : UtilityTraceType(CoreUtilityTraceType.LOOPS)

    /**
     * Subnetwork trace type.
     */
    public object Subnetwork : UtilityTraceType(CoreUtilityTraceType.SUBNETWORK)

    /**
     * Upstream trace type.
     */
    public object Upstream : UtilityTraceType(CoreUtilityTraceType.UPSTREAM)

    /**
     * Shortest path trace type.
     */
    public object ShortestPath : UtilityTraceType(CoreUtilityTraceType.SHORTESTPATH)

    /**
     * Converts the core trace type held by parameters back to its public singleton.
     */
    internal object Factory {
        fun convertToPublic(coreUtilityTraceType: CoreUtilityTraceType): UtilityTraceType {
            // Branch order differs from the declaration order but has no effect, because each core
            // value maps to exactly one object. The when has no else branch, so a new core value
            // must be added here before this compiles.
            return when (coreUtilityTraceType) {
                CoreUtilityTraceType.CONNECTED -> Connected
                CoreUtilityTraceType.SUBNETWORK -> Subnetwork
                CoreUtilityTraceType.UPSTREAM -> Upstream
                CoreUtilityTraceType.DOWNSTREAM -> Downstream
                CoreUtilityTraceType.ISOLATION -> Isolation
                CoreUtilityTraceType.LOOPS -> Loops
                CoreUtilityTraceType.SHORTESTPATH -> ShortestPath
            }
        }
    }
}
