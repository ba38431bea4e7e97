package com.sytenix.utilitynetworks

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreUtilityTraceFunctionBarrier
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a barrier for a UtilityTraceFunction. When such a condition is met, the UtilityTraceFunction cannot
 * travel further through the UtilityTraceFunctionBarrier. A UtilityTraceFunctionBarrier is constructed with a
 * UtilityTraceFunction, UtilityAttributeComparisonOperator, and value.
 */
public class UtilityTraceFunctionBarrier(internal val coreUtilityTraceFunctionBarrier: CoreUtilityTraceFunctionBarrier) {

    /**
     * Creates a UtilityTraceFunctionBarrier with the provided UtilityTraceFunction, UtilityAttributeComparisonOperator
     * and value to compare to.
     */
    public constructor(
        traceFunction: UtilityTraceFunction,
        comparisonOperator: UtilityAttributeComparisonOperator,
        value: Any
    ) : this(
        CoreUtilityTraceFunctionBarrier(
            traceFunction.coreUtilityTraceFunction,
            comparisonOperator.coreUtilityAttributeComparisonOperator,
            value.coreElement
        )
    ) {
        // Keep the caller's objects so traceFunction and value return these same instances, not
        // new wrappers converted from the core barrier. The null initializers below run before
        // this body, so these assignments stick.
        _traceFunction = traceFunction
        _value = value
    }

    /**
     * The comparison operator, such as "Equal to", to use with the trace function and value.
     */
    public val comparisonOperator: UtilityAttributeComparisonOperator
        get() = UtilityAttributeComparisonOperator.Factory.convertToPublic(coreUtilityTraceFunctionBarrier.comparisonOperator)

    /**
     * The function to get a cost from a terminal or terminal combination.
     */
    public val traceFunction: UtilityTraceFunction
        get() = _traceFunction
            ?: UtilityTraceFunction.Factory.convertToPublic(coreUtilityTraceFunctionBarrier.traceFunction)!!.also {
                // Convert once and cache, so repeated reads give the same wrapper. The !! throws
                // if the core barrier yields no trace function.
                _traceFunction = it
            }
    private var _traceFunction: UtilityTraceFunction? = null

    /**
     * The value to determine if the barrier has been met.
     */
    public val value: Any
        get() = _value
            ?: coreUtilityTraceFunctionBarrier.value.convertToPublic<Any?>()!!.also {
                // Cached on first read like traceFunction. The !! throws if the core value
                // converts to null.
                _value = it
            }
    private var _value: Any? = null

    /**
     * Wraps core trace function barriers in public UtilityTraceFunctionBarrier instances.
     */
    internal object Factory :
        WrappingFactory<CoreUtilityTraceFunctionBarrier, UtilityTraceFunctionBarrier>(::UtilityTraceFunctionBarrier)
}
