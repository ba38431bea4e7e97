package com.sytenix.mapping.labeling

import com.sytenix.internal.jni.CoreSimpleLabelExpression
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a simple label expression consisting of a single expression that defines the display
 * text of a map or feature layer labels using an Arcade expression.
 */
public class SimpleLabelExpression internal constructor(
    internal val coreSimpleLabelExpression: CoreSimpleLabelExpression
) : LabelExpression(coreSimpleLabelExpression) {

    /**
     * Creates a [SimpleLabelExpression] with the given [simpleExpression] string.
     */
    public constructor(simpleExpression: String = "") : this(
        coreSimpleLabelExpression = CoreSimpleLabelExpression(simpleExpression)
    )

    /**
     * The core clone is typed as its base class, so it is cast back to CoreSimpleLabelExpression.
     * The !! throws NullPointerException if the factory returns no wrapper.
     */
    public override fun clone(): SimpleLabelExpression =
        Factory.convertToPublic(
            coreSimpleLabelExpression.clone() as CoreSimpleLabelExpression
        )!!

    public object Factory :
        WrappingFactory<CoreSimpleLabelExpression, SimpleLabelExpression>(::SimpleLabelExpression)
}
