package com.sytenix.geometry

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreTransformationCatalog

/**
 * Represents a catalog of datum transformations.
 */
public object TransformationCatalog {

    /**
     * Gets or sets the projection engine directory.
     */
    public var projectionEngineDirectory: String?
        get() = CoreTransformationCatalog.getProjectionEngineDirectory()
        set(value) = CoreTransformationCatalog.setProjectionEngineDirectory(value)

    /**
     * Gets a datum transformation for projecting data between two coordinate systems.
     *
     * @param inputSpatialReference spatial Reference of the source data
     * @param outputSpatialReference spatial Reference of the output data
     * @param areaOfInterest envelope defined in the input spatial reference that should be used to
     * determine the best transformation path.
     * @param ignoreVertical indicates if the vertical part of vertical coordinate systems should be ignored.
     * @see SpatialReference.verticalWkid
     */
    public fun getTransformation(
        inputSpatialReference: SpatialReference,
        outputSpatialReference: SpatialReference,
        areaOfInterest: Envelope? = null,
        ignoreVertical: Boolean = false
    ): DatumTransformation? {
        // A null areaOfInterest is forwarded to the core call as null rather than replaced with a
        // default envelope. A null core result makes this method return null, meaning no
        // transformation was produced for the pair.
        return DatumTransformation.Factory.convertToPublic(
            CoreTransformationCatalog.getTransformationWithAreaOfInterestAndIgnoreVertical(
                inputSpatialReference.coreSpatialReference,
                outputSpatialReference.coreSpatialReference,
                areaOfInterest?.coreEnvelope,
                ignoreVertical
            )
        )
    }

    /**
     * Gets the list of available datum transformations between two spatial references sorted by descending suitability.
     *
     * @param inputSpatialReference spatial Reference of the source data
     * @param outputSpatialReference spatial Reference of the output data
     * @param areaOfInterest envelope defined in the input spatial reference that should be used to
     * determine the best transformation path.
     * @param ignoreVertical indicates if the vertical part of vertical coordinate systems should be ignored.
     * @see SpatialReference.verticalWkid
     */
    public fun getTransformationsBySuitability(
        inputSpatialReference: SpatialReference,
        outputSpatialReference: SpatialReference,
        areaOfInterest: Envelope? = null,
        ignoreVertical: Boolean = false
    ): List<DatumTransformation> {
        // The core list is wrapped element by element and keeps the core ordering, which the
        // documentation describes as descending suitability, so the first entry is the most
        // suitable. As above, a null areaOfInterest is passed through unchanged.
        return CoreTransformationCatalog.getTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(
            inputSpatialReference.coreSpatialReference,
            outputSpatialReference.coreSpatialReference,
            areaOfInterest?.coreEnvelope,
            ignoreVertical
        ).convertToPublic()
    }
}
