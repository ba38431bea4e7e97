/*
 * Maps the two core datum transformation kinds onto two singleton subclasses, so each core value
 * converts to one shared public object.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreDatumTransformationType

/**
 * The single type of a DatumTransformation.
 */
public sealed class DatumTransformationType(internal val coreDatumTransformationType: CoreDatumTransformationType) {
    /**
     * Geographic transformation.
     */
    public object GeographicTransformation : DatumTransformationType(CoreDatumTransformationType.GEOGRAPHICTRANSFORMATION)

    /**
     * Horizontal-vertical transformation.
     */
    public object HorizontalVerticalTransformation : DatumTransformationType(CoreDatumTransformationType.HORIZONTALVERTICALTRANSFORMATION)

    object Factory {
        /**
         * Returns the matching singleton; the when has no else branch, so adding a core constant
         * requires adding a branch here.
         */
        fun convertToPublic(coreDatumTransformationType: CoreDatumTransformationType): DatumTransformationType {
            return when (coreDatumTransformationType) {
                CoreDatumTransformationType.GEOGRAPHICTRANSFORMATION -> GeographicTransformation
                CoreDatumTransformationType.HORIZONTALVERTICALTRANSFORMATION -> HorizontalVerticalTransformation
            }
        }
    }
}
