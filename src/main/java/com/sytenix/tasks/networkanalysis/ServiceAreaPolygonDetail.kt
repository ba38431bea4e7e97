package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreServiceAreaPolygonDetail

/**
 * Indicates the smoothing level and accuracy of polygons representing potentially travelled
 * areas within the service area.
 *
 * @see ServiceAreaParameters.polygonDetail
 * @see ServiceAreaResult.serviceAreaPolygons
 */
public sealed class ServiceAreaPolygonDetail(
    internal val coreServiceAreaPolygonDetail: CoreServiceAreaPolygonDetail
) {
    /**
     * Polygons are a generalized representation of all areas around a facility that
     * are reachable from a facility within the configured cutoff.
     */
    public object Generalized : ServiceAreaPolygonDetail(CoreServiceAreaPolygonDetail.GENERALIZED)

    /**
     * Polygons are a standard representation of all areas around a facility that
     * are reachable from a facility within the configured cutoff.
     */
    public object Standard : ServiceAreaPolygonDetail(CoreServiceAreaPolygonDetail.STANDARD)

    /**
     * Polygons are a highly accurate representation of all areas around a facility that
     * are reachable from a facility within the configured cutoff.
     */
    public object High : ServiceAreaPolygonDetail(CoreServiceAreaPolygonDetail.HIGH)

    /**
     * Maps a core value to one of the three singleton objects, so identity checks against
     * Generalized, Standard or High hold.
     */
    public object Factory {
        /**
         * Converts a [CoreServiceAreaPolygonDetail] to a [ServiceAreaPolygonDetail].
         */
        public fun convertToPublic(coreServiceAreaPolygonDetail: CoreServiceAreaPolygonDetail): ServiceAreaPolygonDetail {
            // There is no else branch, so every core constant must be listed. A new core detail
            // level stops this from compiling until a matching object and case are added.
            return when (coreServiceAreaPolygonDetail) {
                CoreServiceAreaPolygonDetail.GENERALIZED -> Generalized
                CoreServiceAreaPolygonDetail.STANDARD -> Standard
                CoreServiceAreaPolygonDetail.HIGH -> High
            }
        }
    }
}
