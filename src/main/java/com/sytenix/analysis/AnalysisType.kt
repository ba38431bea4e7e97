package com.sytenix.analysis

import com.sytenix.internal.jni.CoreAnalysisType

/**
 * The AnalysisType provides information about the type of this [Analysis] object.
 */
public sealed class AnalysisType(internal val coreAnalysisType: CoreAnalysisType) {

    /**
     * Unknown type.
     */
    public object Unknown : AnalysisType(CoreAnalysisType.UNKNOWN)

    /**
     * Represents an [LocationViewshed] analysis.
     */
    public object LocationViewshed : AnalysisType(CoreAnalysisType.LOCATIONVIEWSHED)

    /**
     * Represents an [LocationLineOfSight] analysis.
     */
    public object LocationLineOfSight : AnalysisType(CoreAnalysisType.LOCATIONLINEOFSIGHT)

    /**
     * Represents an [GeoElementViewshed] analysis.
     */
    public object GeoElementViewshed : AnalysisType(CoreAnalysisType.GEOELEMENTVIEWSHED)

    /**
     * Represents an [GeoElementLineOfSight] analysis.
     */
    public object GeoElementLineOfSight : AnalysisType(CoreAnalysisType.GEOELEMENTLINEOFSIGHT)

    /**
     * Represents an [LocationDistanceMeasurement] analysis.
     */
    public object LocationDistanceMeasurement : AnalysisType(CoreAnalysisType.LOCATIONDISTANCEMEASUREMENT)

    /**
     * Each core value maps to exactly one singleton object, so results can be compared by
     * identity.
     */
    public object Factory {
        /**
         * Function which takes the [CoreAnalysisType] type of an analysis object and returns the
         * corresponding [AnalysisType] type.
         *
         * @param coreAnalysisType a [CoreAnalysisType] that describes the analysis to wrap
         * @return an [AnalysisType] object
         */
        public fun convertToPublic(coreAnalysisType: CoreAnalysisType): AnalysisType =
            when (coreAnalysisType) {
                // The when has no else branch, so it must list every CoreAnalysisType value; a new
                // core value stops this from compiling until a branch is added.
                CoreAnalysisType.LOCATIONVIEWSHED -> { LocationViewshed }
                CoreAnalysisType.LOCATIONLINEOFSIGHT -> { LocationLineOfSight }
                CoreAnalysisType.GEOELEMENTVIEWSHED -> { GeoElementViewshed }
                CoreAnalysisType.GEOELEMENTLINEOFSIGHT -> { GeoElementLineOfSight }
                CoreAnalysisType.LOCATIONDISTANCEMEASUREMENT -> { LocationDistanceMeasurement }
                // UNKNOWN is an ordinary branch, so conversion never throws for any core value.
                CoreAnalysisType.UNKNOWN -> { Unknown }
            }
    }
}
