package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTraceFilter
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides ways to filter traced elements in the output. A trace filter can specify which
 * assets will be treated as barriers or it can specify that only a subset of the network can
 * be traversed.
 */
public class UtilityTraceFilter internal constructor(internal val coreUtilityTraceFilter: CoreUtilityTraceFilter) {

    /**
     * Creates an empty filter backed by a new core filter object.
     */
    public constructor() : this(CoreUtilityTraceFilter())

    private var _barriers: UtilityTraceCondition? = null

    /**
     * Custom barriers for barrier conditions.
     */
    public var barriers: UtilityTraceCondition?
        get() {
            // Cached like the configuration's properties: one wrapper per value, and a null core
            // value is not kept.
            return _barriers
                ?: UtilityTraceCondition.Factory.convertToPublic(coreUtilityTraceFilter.barriers).also {
                    _barriers = it
                }
        }
        set(value) {
            _barriers = value
            coreUtilityTraceFilter.barriers = value?.coreUtilityTraceCondition
        }

    private var _bitsetNetworkAttribute: UtilityNetworkAttribute? = null

    /**
     * The network attribute of type bitset that is used in each evaluation of bitset traces.
     */
    public var bitsetNetworkAttribute: UtilityNetworkAttribute?
        get() {
            return _bitsetNetworkAttribute
                ?: UtilityNetworkAttribute.Factory.convertToPublic(coreUtilityTraceFilter.bitsetNetworkAttribute).also {
                    _bitsetNetworkAttribute = it
                }
        }
        set(value) {
            _bitsetNetworkAttribute = value
            coreUtilityTraceFilter.bitsetNetworkAttribute = value?.coreUtilityNetworkAttribute
        }

    private lateinit var _functionBarriers: MutableListImpl<UtilityTraceFunctionBarrier>

    /**
     * Function barriers can stop the propagation of the function value used within the
     * trace.
     */
    public val functionBarriers: MutableList<UtilityTraceFunctionBarrier>
        get() {
            // Wrapped on first access only; the same list object is returned afterwards.
            if (!::_functionBarriers.isInitialized) {
                _functionBarriers = coreUtilityTraceFilter.functionBarriers.convertToPublic()
            }
            return _functionBarriers
        }

    private var _nearestNeighbor: UtilityNearestNeighbor? = null

    /**
     * Find the nearest neighbor.
     */
    public var nearestNeighbor: UtilityNearestNeighbor?
        get() {
            return _nearestNeighbor
                ?: UtilityNearestNeighbor.Factory.convertToPublic(coreUtilityTraceFilter.nearestNeighbor).also {
                    _nearestNeighbor = it
                }
        }
        set(value) {
            _nearestNeighbor = value
            coreUtilityTraceFilter.nearestNeighbor = value?.coreUtilityNearestNeighbor
        }

    /**
     * Specifies applicability of trace filter(s).
     */
    public var scope: UtilityTraversabilityScope
        get() {
            // Scope has no cache and is never null; each read converts the core value afresh, so
            // the setter has no null case.
            return UtilityTraversabilityScope.Factory.convertToPublic(coreUtilityTraceFilter.scope)
        }
        set(value) {
            coreUtilityTraceFilter.scope = value.coreUtilityTraversabilityScope
        }

    /**
     * Wraps an existing core filter without creating a new one.
     */
    public object Factory :
        WrappingFactory<CoreUtilityTraceFilter, UtilityTraceFilter>(::UtilityTraceFilter)
}
