/*
 * Maps the core parameter direction enum onto two singleton public objects. Each object keeps its
 * core value so that it can be handed back to the core layer.
 */
package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.jni.CoreGeoprocessingParameterDirection

/**
 * Identifies the direction of a geoprocessing parameter, whether it is an input or an output.
 */
public sealed class GeoprocessingParameterDirection(
    internal val coreGeoprocessingParameterDirection: CoreGeoprocessingParameterDirection
) {
    public object Input : GeoprocessingParameterDirection(CoreGeoprocessingParameterDirection.INPUT)

    public object Output : GeoprocessingParameterDirection(CoreGeoprocessingParameterDirection.OUTPUT)
    
    internal object Factory {
        fun convertToPublic(coreGeoprocessingParameterDirection: CoreGeoprocessingParameterDirection): GeoprocessingParameterDirection {
            // The when covers both core values, so this conversion has no else branch and no
            // failure path.
            return when (coreGeoprocessingParameterDirection) {
                CoreGeoprocessingParameterDirection.INPUT -> Input
                CoreGeoprocessingParameterDirection.OUTPUT -> Output
            }
        }
    }
}
