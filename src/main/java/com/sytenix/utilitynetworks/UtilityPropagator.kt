/*
 * Holds a core propagator and exposes its parts as public types. It is built either by the public
 * constructor, which passes the arguments to createCoreUtilityPropagator, or from an existing core
 * object through Factory. comparisonOperator and propagatorFunctionType are converted from the
 * core on every read. networkAttribute, substitutionNetworkAttribute and value are converted once
 * and kept in private fields. The public constructor pre-fills the fields for networkAttribute and
 * value with the caller's own objects.
 */
package com.sytenix.utilitynetworks

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreUtilityPropagator
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.internal.jni.CoreElement

/**
 * The propagator of a utility network attribute.
 */
public class UtilityPropagator internal constructor(
    internal val coreUtilityPropagator: CoreUtilityPropagator
) {

    public object Factory :
        WrappingFactory<CoreUtilityPropagator, UtilityPropagator>(::UtilityPropagator)

    /**
     * Creates a propagator from a network attribute, a function type, a comparison operator, a value
     * and an optional substitution attribute.
     */
    public constructor(
        networkAttribute: UtilityNetworkAttribute,
        propagatorFunctionType: UtilityPropagatorFunctionType,
        comparisonOperator: UtilityAttributeComparisonOperator,
        value: Any,
        substitutionAttribute: UtilityNetworkAttribute? = null
    ) : this(
        coreUtilityPropagator = createCoreUtilityPropagator(
            networkAttribute,
            propagatorFunctionType,
            comparisonOperator,
            value,
            substitutionAttribute
        )
    ) {
        /**
         * The null initializers of the fields below run inside the primary constructor, before
         * this body, so these assignments are not overwritten and the getters return the caller's
         * objects without converting. The substitution attribute is not stored, so its getter
         * converts from the core.
         */
        _networkAttribute = networkAttribute
        _value = value
    }

    private var _substitutionNetworkAttribute: UtilityNetworkAttribute? = null
    private var _networkAttribute: UtilityNetworkAttribute? = null
    private var _value: Any? = null

    /**
     * A utility attribute comparison operator.
     */
    public val comparisonOperator: UtilityAttributeComparisonOperator
        get() = UtilityAttributeComparisonOperator.Factory.convertToPublic(coreUtilityPropagator.comparisonOperator)

    /**
     * Gets the utility network attribute used as the input for the propagation function.
     */
    public val networkAttribute: UtilityNetworkAttribute
        get() {
            // Returns the stored wrapper when set; otherwise it converts once. The !! throws if
            // conversion gives null, since this property is non-null.
            _networkAttribute?.let { return it }
            val attribute = UtilityNetworkAttribute.Factory.convertToPublic(coreUtilityPropagator.networkAttribute)!!
            _networkAttribute = attribute
            return attribute
        }

    /**
     * Gets a utility propagator function type.
     */
    public val propagatorFunctionType: UtilityPropagatorFunctionType
        get() = UtilityPropagatorFunctionType.Factory.convertToPublic(coreUtilityPropagator.propagatorFunctionType)

    /**
     * A substitution network attribute, or null if there is none.
     */
    public val substitutionNetworkAttribute: UtilityNetworkAttribute?
        get() {
            // Null means both "not yet read" and "no substitution attribute". A propagator without
            // one goes to the core on every read, while one with one keeps the first wrapper.
            _substitutionNetworkAttribute?.let { return it }
            val attribute =
                UtilityNetworkAttribute.Factory.convertToPublic(coreUtilityPropagator.substitutionNetworkAttribute)
            _substitutionNetworkAttribute = attribute
            return attribute
        }

    /**
     * Gets the value to be compared against the result of the propagation function.
     */
    public val value: Any
        get() {
            _value?.let { return it }
            // The core value is converted as Any?, and !! throws if it comes back null.
            val convertedValue = coreUtilityPropagator.value.convertToPublic<Any?>()!!
            _value = convertedValue
            return convertedValue
        }

    /**
     * The helper lives here because the argument of the this(...) delegation is evaluated before
     * the instance exists and cannot call instance members.
     */
    public companion object {
        /**
         * Creates a [CoreUtilityPropagator].
         */
        private fun createCoreUtilityPropagator(
            networkAttribute: UtilityNetworkAttribute,
            propagatorFunctionType: UtilityPropagatorFunctionType,
            comparisonOperator: UtilityAttributeComparisonOperator,
            value: Any,
            substitutionAttribute: UtilityNetworkAttribute? = null
        ): CoreUtilityPropagator =
            when (substitutionAttribute) {
                // Picks the core constructor overload by whether a substitution attribute was
                // given. Null uses the four-argument form; anything else uses the five-argument
                // form, where the smart cast makes substitutionAttribute non-null.
                null -> {
                    CoreUtilityPropagator(
                        networkAttribute.coreUtilityNetworkAttribute,
                        propagatorFunctionType.coreUtilityPropagatorFunctionType,
                        comparisonOperator.coreUtilityAttributeComparisonOperator,
                        value.coreElement
                    )
                }

                else -> {
                    CoreUtilityPropagator(
                        networkAttribute.coreUtilityNetworkAttribute,
                        propagatorFunctionType.coreUtilityPropagatorFunctionType,
                        comparisonOperator.coreUtilityAttributeComparisonOperator,
                        value.coreElement,
                        substitutionAttribute.coreUtilityNetworkAttribute
                    )
                }
            }
    }
}

/**
 * Builds a new CoreElement from the wrapped core propagator on each access.
 */
internal val UtilityPropagator.coreElementForUtilityPropagator: CoreElement
    get() = CoreElement.fromUtilityPropagator(coreUtilityPropagator)
