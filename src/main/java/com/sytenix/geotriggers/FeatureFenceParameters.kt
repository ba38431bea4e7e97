package com.sytenix.geotriggers

import com.sytenix.data.FeatureTable
import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreFeatureFenceParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Parameters for a [FenceGeotrigger] whose fences are the features of a feature table.
 */
public class FeatureFenceParameters internal constructor(internal val coreFeatureFenceParameters: CoreFeatureFenceParameters) :
    FenceParameters(coreFeatureFenceParameters) {

    /**
     * Initializes an instance of this feature fence parameters.
     *
     * @param featureTable the feature table that contains the fences.
     * @param bufferDistance the buffer distance from the fence feature geometry
     */
    public constructor(featureTable: FeatureTable, bufferDistance: Double = 0.0) : this(
        CoreFeatureFenceParameters(featureTable.coreFeatureTable, bufferDistance)
    ) {
        // Seeds the cache with the caller's table, so featureTable returns this same instance
        // instead of a new wrapper around the core table.
        this._featureTable = featureTable
    }

    private var _areaOfInterest: Geometry? = null

    /**
     * Gets or sets the area of interest condition to filter features.
     */
    public var areaOfInterest: Geometry?
        get() {
            // Null means not yet read. The wrapper is built once and reused, but a null core value
            // is queried again on every read.
            if (_areaOfInterest == null) {
                this._areaOfInterest =
                    Geometry.Factory.convertToPublic(coreFeatureFenceParameters.areaOfInterest)
            }
            return _areaOfInterest
        }
        set(value) {
            // Both sides are updated so a later read never returns a cached geometry that differs
            // from the core one. Setting null also clears the cache.
            _areaOfInterest = value
            coreFeatureFenceParameters.areaOfInterest = value?.coreGeometry
        }
    private var _featureTable: FeatureTable? = null

    /**
     * The feature table that contains the fences.
     */
    public val featureTable: FeatureTable?
        get() {
            if (_featureTable == null) {
                this._featureTable =
                    FeatureTable.Factory.convertToPublic(coreFeatureFenceParameters.featureTable)
            }
            return _featureTable
        }

    /**
     * A SQL expression used to filter fences in the feature table. Only fences
     * that pass the filter criteria will be evaluated.
     */
    public var whereClause: String
        get() = coreFeatureFenceParameters.whereClause
        set(value) {
            coreFeatureFenceParameters.whereClause = value
        }

    public object Factory :
        WrappingFactory<CoreFeatureFenceParameters, FeatureFenceParameters>(::FeatureFenceParameters)
}
