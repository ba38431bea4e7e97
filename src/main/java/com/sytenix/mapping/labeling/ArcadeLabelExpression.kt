package com.sytenix.mapping.labeling

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.jni.CoreArcadeLabelExpression
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A label expression expressed in the ArcGIS Arcade programming language.
 */
public class ArcadeLabelExpression(
    internal val coreArcadeLabelExpression: CoreArcadeLabelExpression,
) : LabelExpression(coreArcadeLabelExpression) {
    /**
     * Creates an ArcadeLabelExpression.
     *
     * @param arcadeExpression The Arcade label expression object with an arcadeString
     */
    public constructor(
        arcadeExpression: ArcadeExpression
    ) : this(CoreArcadeLabelExpression(arcadeExpression.coreArcadeExpression))

    /**
     * Creates an ArcadeLabelExpression.
     *
     * @param arcadeString The Arcade label expression string
     */
    public constructor(
        arcadeString: String = ""
    ) : this(CoreArcadeLabelExpression(arcadeString))

    /**
     * Clones the label expression. Returns the cloned expression as the runtime type.
     */
    override fun clone(): ArcadeLabelExpression =
        ArcadeLabelExpression.Factory.convertToPublic(coreArcadeLabelExpression.clone() as CoreArcadeLabelExpression)!!

    /**
     * Built from the primary constructor, so wrappers made by this factory hold the given core
     * object directly. clone() asserts the factory's result is non-null and casts the core clone
     * to the narrower type first.
     */
    public object Factory : WrappingFactory<CoreArcadeLabelExpression, ArcadeLabelExpression>(::ArcadeLabelExpression)
}
