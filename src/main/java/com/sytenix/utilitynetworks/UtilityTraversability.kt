package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTraversability
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines how the trace will be performed. This class provides a means to add barriers and
 * function barriers as well as set the scope of the trace. The traversability scope determines
 * how barriers and function barriers will be applied during the trace execution.
 * @with backstop [CoreUtilityTraversability]
 */
public class UtilityTraversability public constructor(internal val coreUtilityTraversability: CoreUtilityTraversability) {

    /**
     * Creates an instance of UtilityTraversability.
     */
    public constructor() : this(CoreUtilityTraversability())

    /**
     * Get or set the barriers expression.
     */
    public var barriers: UtilityTraceCondition?
        get() = _barriers ?: UtilityTraceCondition.Factory.convertToPublic(coreUtilityTraversability.barriers).apply { _barriers = this }
        set(value) {
            // The cache is written before the core so the getter returns this same instance. A
            // null set empties the cache and the next read consults the core.
            _barriers = value
            coreUtilityTraversability.barriers = value?.coreUtilityTraceCondition
        }

    /**
     * Null means not yet read or cleared, so the getter falls back to wrapping the core value.
     */
    private var _barriers: UtilityTraceCondition? = null

    /**
     * The list of UtilityTraceFunctionBarrier.
     */
    public val functionBarriers: List<UtilityTraceFunctionBarrier> get() = _functionBarriers ?: coreUtilityTraversability.functionBarriers.convertToPublic<UtilityTraceFunctionBarrier>().apply { _functionBarriers = this }

    /**
     * Filled on the first read of functionBarriers, and that read returns the same list afterward.
     */
    private var _functionBarriers: MutableListImpl<UtilityTraceFunctionBarrier>? = null

    /**
     * Get or set the traversability scope.
     */
    public var scope: UtilityTraversabilityScope
        get() = UtilityTraversabilityScope.Factory.convertToPublic(coreUtilityTraversability.scope)
        set(value) {
            // Scope has no cache. Each read converts the core value again, which still yields the
            // shared singleton for that scope.
            coreUtilityTraversability.scope = value.coreUtilityTraversabilityScope
        }

    /**
     * Wraps an existing core object without copying it, so changes made through either side show
     * on both.
     */
    internal object Factory : WrappingFactory<CoreUtilityTraversability, UtilityTraversability>(::UtilityTraversability)
}
