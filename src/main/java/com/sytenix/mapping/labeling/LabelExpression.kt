package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreLabelExpression

/**
 * The base class for all LabelExpressions used for creating labels for Features.
 */
public sealed class LabelExpression(internal val coreLabelExpression: CoreLabelExpression) {

    /**
     * Returns the String representation of the LabelExpression.
     */
    public var expression: String
        get() = coreLabelExpression.expression
        set(value) {
            coreLabelExpression.expression = value
        }

    /**
     * Returns the type of the LabelExpression.
     */
    internal val objectType: LabelExpressionType
        get() = LabelExpressionType.Factory.convertToPublic(coreLabelExpression.objectType)

    /**
     * Each concrete expression type supplies its own copy.
     */
    public abstract fun clone(): LabelExpression

    /**
     * LabelDefinition.expression uses this factory to wrap a core expression in a public
     * LabelExpression.
     */
    internal object Factory :
        LabelExpressionFactory()
}
