package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTraceConditionalExpression

/**
 * Represents a conditional expression that is used as a condition during a trace.
 * Expressions are created through [Factory].
 */
public sealed class UtilityTraceConditionalExpression :
    UtilityTraceCondition {
    constructor(coreUtilityTraceConditionalExpression: CoreUtilityTraceConditionalExpression) :
            super(coreUtilityTraceConditionalExpression) {
        // Keeps the core object under its narrower type, so subclasses reach
        // conditional-expression members without casting the handle held by the base class.
        this.coreUtilityTraceConditionalExpression = coreUtilityTraceConditionalExpression
    }

    internal val coreUtilityTraceConditionalExpression:
            CoreUtilityTraceConditionalExpression

    public object Factory :
        UtilityTraceConditionalExpressionFactory()
}
