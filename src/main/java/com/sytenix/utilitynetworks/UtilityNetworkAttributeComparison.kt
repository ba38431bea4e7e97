package com.sytenix.utilitynetworks

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreUtilityNetworkAttributeComparison
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A metadata class for describing a utility network trace condition of type attribute comparison to be
 * passed to a utility network trace.
 *
 * When passed to a trace this object denotes a trace condition with a given [networkAttribute],
 * [comparisonOperator] and match [value].
 */
public class UtilityNetworkAttributeComparison :
    UtilityTraceConditionalExpression {
    /**
     * The native object for UtilityNetworkAttributeComparison.
     */
    internal val coreUtilityNetworkAttributeComparison: CoreUtilityNetworkAttributeComparison

    /**
     * Creates a condition defining an attribute comparison within a trace.
     */
    public constructor(
        networkAttribute: UtilityNetworkAttribute,
        comparisonOperator: UtilityAttributeComparisonOperator,
        value: Any
    ) : this(
        CoreUtilityNetworkAttributeComparison(
            networkAttribute.coreUtilityNetworkAttribute,
            comparisonOperator.coreUtilityAttributeComparisonOperator,
            value.coreElement
        )
    ) {
        // Seed the caches with the caller's own objects, so the getters return these exact
        // instances rather than new wrappers built from the native object.
        _networkAttribute = networkAttribute
        // The value is kept as given, so reading it back returns the same object, not a conversion
        // of the native element.
        _value = value
    }

    /**
     * Creates a condition defining an attribute comparison within a trace, between two network attributes.
     *
     * @param networkAttribute the first network attribute
     * @param comparisonOperator the comparison operator to use
     * @param otherNetworkAttribute the second network attribute
     */
    public constructor(
        networkAttribute: UtilityNetworkAttribute,
        comparisonOperator: UtilityAttributeComparisonOperator,
        otherNetworkAttribute: UtilityNetworkAttribute
    ) : this(
        CoreUtilityNetworkAttributeComparison(
            networkAttribute.coreUtilityNetworkAttribute,
            comparisonOperator.coreUtilityAttributeComparisonOperator,
            otherNetworkAttribute.coreUtilityNetworkAttribute
        )
    ) {
        // Only the two attributes are cached here, so `value` is read from the native object on
        // first access.
        _networkAttribute = networkAttribute
        _otherNetworkAttribute = otherNetworkAttribute
    }

    /**
     * Creates a UtilityNetworkAttributeComparison from a native Core UtilityNetworkAttributeComparison object.
     */
    internal constructor(
        coreUtilityNetworkAttributeComparison: CoreUtilityNetworkAttributeComparison
    ) : super(coreUtilityNetworkAttributeComparison){
        // The base class is given the same native object; this field keeps a typed reference for
        // the getters below.
        this.coreUtilityNetworkAttributeComparison = coreUtilityNetworkAttributeComparison
    }

    /**
     * The comparison operator to use for the comparison.
     */
    public val comparisonOperator: UtilityAttributeComparisonOperator
        get() = UtilityAttributeComparisonOperator.Factory.convertToPublic(
            coreUtilityNetworkAttributeComparison.comparisonOperator
        )

    /**
     * Filled by the public constructors or on first read. The getter's !! means a null native
     * attribute throws NullPointerException.
     */
    private var _networkAttribute: UtilityNetworkAttribute? = null

    /**
     * The network attribute to compare against.
     */
    public val networkAttribute: UtilityNetworkAttribute
        get() = _networkAttribute
            ?: UtilityNetworkAttribute.Factory.convertToPublic(
                coreUtilityNetworkAttributeComparison.networkAttribute
            )!!.also { _networkAttribute = it }

    /**
     * A null from the native object is not cached, so for a value comparison each read asks the
     * native object again.
     */
    private var _otherNetworkAttribute: UtilityNetworkAttribute? = null

    /**
     * The other network attribute to compare, if [networkAttribute] is being compared to another
     * network attribute. Otherwise [networkAttribute] is compared to [value].
     */
    public val otherNetworkAttribute: UtilityNetworkAttribute?
        get() = _otherNetworkAttribute
            ?: UtilityNetworkAttribute.Factory.convertToPublic(
                coreUtilityNetworkAttributeComparison.otherNetworkAttribute
            ).also { _otherNetworkAttribute = it }

    /**
     * As with the other attribute, a null value is not cached and is looked up again on every
     * read.
     */
    private var _value: Any? = null

    /**
     * The value to match. The value should be of the same type as the attribute specified in [networkAttribute].
     * This value will be used with the comparison operator specified in [comparisonOperator].
     */
    public val value: Any?
        get() = _value
            ?: coreUtilityNetworkAttributeComparison.value?.convertToPublic<Any?>().also { _value = it }

    /**
     * Wraps native comparisons, such as those returned by a trace, through the internal
     * constructor.
     */
    internal object Factory :
        WrappingFactory<CoreUtilityNetworkAttributeComparison, UtilityNetworkAttributeComparison>(
            ::UtilityNetworkAttributeComparison
        )
}
