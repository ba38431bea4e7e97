@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map.tap

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Collects the upstream through a counting collector and stops once [count] elements were passed on;
 * only the abort raised for this collector is swallowed.
 */
class AbortableFlow(upstream: Flow<Any?>) : Flow<Any?> {
    val upstream: Flow<Any?> = upstream
    /**
     * Fixed at 1, so at most one element reaches the downstream collector.
     */
    val count: Int = 1

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A fresh counter for each collect call, so every collection counts from zero.
        val consumed = Ref.IntRef()
        try {
            upstream.collect(CountingCollector(consumed, count, collector))
        } catch (e: AbortFlowException) {
            // Only an abort owned by the downstream collector ends collection quietly. Any other
            // abort propagates.
            if (e.owner !== collector) throw e
        }
    }
}

/**
 * Passes elements on to [downstream] and, once [count] of them were passed, aborts the upstream
 * with an abort owned by [downstream].
 */
class CountingCollector(
    private val consumed: Ref.IntRef,
    private val count: Int,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
        if (++consumed.element >= count) throw AbortFlowException(downstream)
    }
}
