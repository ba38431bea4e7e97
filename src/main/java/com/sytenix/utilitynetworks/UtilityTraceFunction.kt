/*
 * Wraps a core trace-function object and exposes its function type, network attribute and optional
 * condition as public wrapper types. The public constructor builds the core object through the
 * companion helper and fills the cached wrappers with its own arguments. The internal constructor,
 * which Factory also uses, leaves the caches empty, so the getters convert the core values on
 * first read and keep the result. Writes to condition go to both the cache and the core object.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceFunction
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a specific traversal-dependent function the trace should perform on the
 * results.
 */
public class UtilityTraceFunction internal constructor(internal val coreUtilityTraceFunction: CoreUtilityTraceFunction) {

    /**
     * Creates a UtilityTraceFunction with specified parameters
     */
    public constructor(
        functionType: UtilityTraceFunctionType,
        networkAttribute: UtilityNetworkAttribute,
        condition: UtilityTraceCondition? = null,
    ) : this(
        createCoreUtilityTraceFunction(functionType, networkAttribute, condition)
    ) {
        // Filling the caches here makes the getters hand back the same instances the caller passed
        // in, with no conversion from the core values.
        _networkAttribute = networkAttribute
        _condition = condition
    }

    private var _condition: UtilityTraceCondition? = null

    /**
     * An optional condition to check on the trace result.
     */
    public var condition: UtilityTraceCondition?
        get() {
            // When the cache is empty, the core value is converted and stored; a null result
            // leaves the cache empty, so the next read converts again.
            return _condition
                ?: UtilityTraceCondition.Factory.convertToPublic(coreUtilityTraceFunction.condition).also {
                    _condition = it
                }
        }
        set(value) {
            // The cache and the core object are updated together, so later reads and the trace
            // both see the new condition.
            _condition = value
            coreUtilityTraceFunction.condition = value?.coreUtilityTraceCondition
        }

    /**
     * The utility network trace function type.
     */
    public val functionType: UtilityTraceFunctionType
        get() {
            // Not cached, so each read converts the core value again.
            return UtilityTraceFunctionType.Factory.convertToPublic(coreUtilityTraceFunction.functionType)
        }

    private var _networkAttribute: UtilityNetworkAttribute? = null

    /**
     * The UtilityNetworkAttribute instance used by the trace function.
     */
    public val networkAttribute: UtilityNetworkAttribute
        get() {
            return _networkAttribute
                ?: UtilityNetworkAttribute.Factory.convertToPublic(coreUtilityTraceFunction.networkAttribute)!!.also {
                    _networkAttribute = it
                }
        }

    public object Factory :
        WrappingFactory<CoreUtilityTraceFunction, UtilityTraceFunction>(::UtilityTraceFunction)

    public companion object {
        /**
         * A null condition selects the two-argument core constructor, so the core object is
         * created without any condition.
         */
        private fun createCoreUtilityTraceFunction(
            functionType: UtilityTraceFunctionType,
            networkAttribute: UtilityNetworkAttribute,
            condition: UtilityTraceCondition? = null,
        ) = if (condition == null) {
            CoreUtilityTraceFunction(
                functionType.coreUtilityTraceFunctionType,
                networkAttribute.coreUtilityNetworkAttribute,
            )
        } else {
            CoreUtilityTraceFunction(
                functionType.coreUtilityTraceFunctionType,
                networkAttribute.coreUtilityNetworkAttribute,
                condition.coreUtilityTraceCondition,
            )
        }
    }
}
