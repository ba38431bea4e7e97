package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceOrCondition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a logical 'or' condition between two condition expressions. When a trace traverses an element with an
 * 'or' condition, the trace will complete if either sub-condition is true.
 */
public class UtilityTraceOrCondition(internal val coreUtilityTraceOrCondition: CoreUtilityTraceOrCondition) :
    UtilityTraceConditionalExpression(coreUtilityTraceOrCondition) {

    /**
     * Creates a UtilityTraceOrCondition using a left and right expression. The left and right expressions will be
     * tested, and one must be 'true' in order to resolve the overall condition.
     */
    public constructor(
        leftExpression: UtilityTraceConditionalExpression,
        rightExpression: UtilityTraceConditionalExpression
    ) : this(
        CoreUtilityTraceOrCondition(
            leftExpression.coreUtilityTraceConditionalExpression,
            rightExpression.coreUtilityTraceConditionalExpression
        )
    ) {
        // Keep the caller's expressions so the getters hand back these exact objects, subclass
        // included, rather than wrappers rebuilt from the core children. This body runs after the
        // null initializers, so the values stick.
        this._leftExpression = leftExpression
        this._rightExpression = rightExpression
    }

    /**
     * The first of two 'or' expressions. For this 'or' condition to be met, either the
     * UtilityTraceOrCondition.leftExpression and/or UtilityTraceOrCondition.rightExpression must evaluate to be 'true'.
     */
    public val leftExpression: UtilityTraceConditionalExpression
        get() = _leftExpression
            ?: UtilityTraceConditionalExpression.Factory.convertToPublic(
                coreUtilityTraceOrCondition.leftExpression
            )!!.also {
                // Only instances wrapped from a core object reach this path. The first read
                // converts and caches, and the !! throws if the core has no left expression.
                _leftExpression = it
            }
    private var _leftExpression: UtilityTraceConditionalExpression? = null

    /**
     * The second of two 'or' expressions. For this 'or' condition to be met, either the
     * UtilityTraceOrCondition.leftExpression and/or UtilityTraceOrCondition.rightExpression must evaluate to be 'true'.
     */
    public val rightExpression: UtilityTraceConditionalExpression
        get() = _rightExpression
            ?: UtilityTraceConditionalExpression.Factory.convertToPublic(
                coreUtilityTraceOrCondition.rightExpression
            )!!.also {
                // Same caching as leftExpression, kept separately for each side. The !! throws if
                // the core has no right expression.
                _rightExpression = it
            }
    private var _rightExpression: UtilityTraceConditionalExpression? = null

    /**
     * Wraps core 'or' conditions in public UtilityTraceOrCondition instances.
     */
    internal object Factory :
        WrappingFactory<CoreUtilityTraceOrCondition, UtilityTraceOrCondition>(::UtilityTraceOrCondition)
}
