/*
 * Picks the public datum transformation wrapper that matches the core object's objectType.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreDatumTransformation
import com.sytenix.internal.jni.CoreDatumTransformationType
import com.sytenix.internal.jni.CoreGeographicTransformation
import com.sytenix.internal.jni.CoreHorizontalVerticalTransformation
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Maps a core datum transformation to a [GeographicTransformation] or a
 * [HorizontalVerticalTransformation]; null gives null.
 */
internal open class DatumTransformationFactory : ArcGISFactory<CoreDatumTransformation, DatumTransformation>() {
    /**
     * This when is an expression with no else, so the compiler requires it to cover every
     * CoreDatumTransformationType value plus null. A new core type will not compile until it has a
     * branch.
     */
    override fun convertToPublic(coreObject: CoreDatumTransformation?): DatumTransformation? = when (coreObject?.objectType) {
        CoreDatumTransformationType.GEOGRAPHICTRANSFORMATION ->
            GeographicTransformation.Factory.convertToPublic(coreObject as CoreGeographicTransformation)
        CoreDatumTransformationType.HORIZONTALVERTICALTRANSFORMATION ->
            HorizontalVerticalTransformation.Factory.convertToPublic(coreObject as CoreHorizontalVerticalTransformation)
        // For a null input, the safe call makes the subject null, and this branch returns it.
        null -> null
    }
}
