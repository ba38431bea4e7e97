package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreServiceAreaOverlapGeometry

/**
 * Describes the handling of service area facility footprint geometry overlaps in service area polygon outputs.
 */
public sealed class ServiceAreaOverlapGeometry(
    internal val coreServiceAreaOverlapGeometry: CoreServiceAreaOverlapGeometry
) {
    /**
     * Overlap both geometries and don't remove overlapping areas.
     */
    public object Overlap : ServiceAreaOverlapGeometry(CoreServiceAreaOverlapGeometry.OVERLAP)

    /**
     * Combine all shapes.
     */
    public object Dissolve : ServiceAreaOverlapGeometry(CoreServiceAreaOverlapGeometry.DISSOLVE)

    /**
     * Retain the areas, but exclude overlapping areas.
     */
    public object Split : ServiceAreaOverlapGeometry(CoreServiceAreaOverlapGeometry.SPLIT)

    /**
     * A factory object that converts a [CoreServiceAreaOverlapGeometry] to a [ServiceAreaOverlapGeometry].
     */
    internal object Factory {
        /**
         * The when has no else branch, so it must list every core constant. A constant added to
         * the core type needs a matching object here before this compiles.
         */
        fun convertToPublic(coreServiceAreaOverlapGeometry: CoreServiceAreaOverlapGeometry): ServiceAreaOverlapGeometry =
            when (coreServiceAreaOverlapGeometry) {
                CoreServiceAreaOverlapGeometry.OVERLAP -> Overlap
                CoreServiceAreaOverlapGeometry.DISSOLVE -> Dissolve
                CoreServiceAreaOverlapGeometry.SPLIT -> Split
            }
    }
}
