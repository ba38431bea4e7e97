package com.sytenix.geometry

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreHorizontalVerticalTransformation
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A datum transformation made of one or more horizontal and vertical transformation steps.
 *
 */
public class HorizontalVerticalTransformation(
    @JvmSynthetic internal val coreHorizontalVerticalTransformation: CoreHorizontalVerticalTransformation
) : DatumTransformation(coreHorizontalVerticalTransformation) {
    /**
     * Constructs a horizontal and vertical transformation from one or more grid steps.
     * @param steps The grid steps in the transformation.
     */
    public constructor(steps: Iterable<HorizontalVerticalTransformationStep>) : this(
        CoreHorizontalVerticalTransformation(steps.createCoreArray(CoreElementType.HORIZONTALVERTICALTRANSFORMATIONSTEP))
    )

    /**
     * Constructs a horizontal and vertical transformation from a single grid step.
     * @param step A grid step.
     */
    public constructor(step: HorizontalVerticalTransformationStep) : this(
        CoreHorizontalVerticalTransformation(step.coreHorizontalVerticalTransformationStep)
    )

    /**
     * The steps that comprise the transformation.
     */
    public val steps: List<HorizontalVerticalTransformationStep>
        get() = coreHorizontalVerticalTransformation.steps.convertToPublic()

    /**
     * Factory object to create instances of the public class
     * [HorizontalVerticalTransformation] from instances of the internal
     * class [CoreHorizontalVerticalTransformation]. Internal use only.
     */
    internal object Factory : WrappingFactory<CoreHorizontalVerticalTransformation, HorizontalVerticalTransformation>(::HorizontalVerticalTransformation)
}
