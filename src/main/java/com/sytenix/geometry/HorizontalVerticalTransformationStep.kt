package com.sytenix.geometry

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreHorizontalVerticalTransformationStep
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * One adjustment model step in a horizontal and vertical transformation.
 *
 */
public class HorizontalVerticalTransformationStep(
    @JvmSynthetic internal val coreHorizontalVerticalTransformationStep: CoreHorizontalVerticalTransformationStep
) {
    /**
     * Constructs a horizontal and vertical transformation step from a predefined WKID value.
     * @param wkid A predefined WKID value.
     */
    public constructor(wkid: Int) : this(
        CoreHorizontalVerticalTransformationStep(wkid)
    )

    /**
     * Constructs a horizontal and vertical transformation step from a WKText string.
     * @param wkText A well-known text string.
     */
    public constructor(wkText: String) : this(
        CoreHorizontalVerticalTransformationStep(wkText)
    )

    /**
     * Equality goes to the wrapped core step, so two separate wrappers around equal core steps
     * compare equal.
     */
    public override fun equals(other: Any?): Boolean {
        return if (other != null && other is HorizontalVerticalTransformationStep) {
            coreHorizontalVerticalTransformationStep.equals(other.coreHorizontalVerticalTransformationStep)
        } else {
            false
        }
    }

    /**
     * The inverse of the current transformation step, or null if it cannot be obtained.
     */
    public val inverseOrNull: HorizontalVerticalTransformationStep?
        get() = runCatching {
            // runCatching turns any failure into null. That covers an exception from the core
            // inverse or a null conversion hitting the !!.
            Factory.convertToPublic(coreHorizontalVerticalTransformationStep.inverse)!!
        }.getOrNull()

    /**
     * The local paths to file(s) that are used by the projection engine.
     *
     * Use [isMissingProjectionEngineFiles] to determine if file(s) used
     * by the projection engine are missing.
     */
    public val projectionEngineFilenames: List<String>
        get() = coreHorizontalVerticalTransformationStep.projectionEngineFilenames.convertToPublic()

    /**
     * The well-known text string that describes the transformation step.
     */
    public val wkText: String
        get() = coreHorizontalVerticalTransformationStep.wkText

    /**
     * The Well Known ID (WKID) of a predefined Transformation.
     */
    public val wkid: Int
        get() = coreHorizontalVerticalTransformationStep.wkid

    /**
     * The hash comes from the same core step that decides equals, so equal steps give equal
     * hashes. toInt() narrows the core value to fit Int.
     */
    public override fun hashCode(): Int {
        return coreHorizontalVerticalTransformationStep.getHash().toInt()
    }

    /**
     * Indicates that the transformation step is used in the reverse direction.
     */
    public val isInverse: Boolean
        get() = coreHorizontalVerticalTransformationStep.isInverse

    /**
     * Determines if file(s) used by the projection engine are missing.
     */
    public val isMissingProjectionEngineFiles: Boolean
        get() = coreHorizontalVerticalTransformationStep.isMissingProjectionEngineFiles

    /**
     * Factory object to create instances of the public class
     * [HorizontalVerticalTransformationStep] from instances of the internal
     * class [CoreHorizontalVerticalTransformationStep]. Internal use only.
     */
    internal object Factory : WrappingFactory<CoreHorizontalVerticalTransformationStep, HorizontalVerticalTransformationStep>(::HorizontalVerticalTransformationStep)
}
