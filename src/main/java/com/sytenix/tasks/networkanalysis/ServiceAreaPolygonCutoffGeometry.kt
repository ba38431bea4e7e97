package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreServiceAreaPolygonCutoffGeometry

/**
 * The geometry used to represent cutoff distances in service area results.
 *
 * @see ServiceAreaParameters.geometryAtCutoff
 */
public sealed class ServiceAreaPolygonCutoffGeometry(
    internal val coreServiceAreaPolygonCutoffGeometry: CoreServiceAreaPolygonCutoffGeometry
) {
    /**
     * The geometry of the service area at each cutoff value to be given as all the rings.
     * The rings maybe overlapping.
     */
    public object Rings : ServiceAreaPolygonCutoffGeometry(CoreServiceAreaPolygonCutoffGeometry.RINGS)

    /**
     * The geometry of the service area at each cutoff value to be given as filled disks.
     * The disks may overlap. This could be handled according to the value set in
     * [ServiceAreaOverlapGeometry].
     */
    public object Disks : ServiceAreaPolygonCutoffGeometry(CoreServiceAreaPolygonCutoffGeometry.DISKS)

    /**
     * Maps a core value to one of the singleton objects, so identity checks against Rings or Disks
     * hold.
     */
    public object Factory {
        /**
         * Converts a [CoreServiceAreaPolygonCutoffGeometry] to a [ServiceAreaPolygonCutoffGeometry].
         */
        public fun convertToPublic(coreServiceAreaPolygonCutoffGeometry: CoreServiceAreaPolygonCutoffGeometry): ServiceAreaPolygonCutoffGeometry {
            // There is no else branch, so every core constant must be listed. A new core constant
            // stops this from compiling until a case is added.
            return when (coreServiceAreaPolygonCutoffGeometry) {
                CoreServiceAreaPolygonCutoffGeometry.RINGS -> Rings
                CoreServiceAreaPolygonCutoffGeometry.DISKS -> Disks
            }
        }
    }
}
