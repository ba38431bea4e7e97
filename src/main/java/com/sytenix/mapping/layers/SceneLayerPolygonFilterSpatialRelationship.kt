package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSceneLayerPolygonFilterSpatialRelationship

/**
 * Spatial relationship specified between the filtered visualization of a [SceneLayer]
 * and a [SceneLayerPolygonFilter].
 */
public sealed class SceneLayerPolygonFilterSpatialRelationship(
    internal val coreSceneLayerPolygonFilterSpatialRelationship: CoreSceneLayerPolygonFilterSpatialRelationship
) {
    /**
     * If Disjoint, features completely outside of the filter geometries are shown.
     */
    public object Disjoint : SceneLayerPolygonFilterSpatialRelationship(
        CoreSceneLayerPolygonFilterSpatialRelationship.DISJOINT

    )

    /**
     * If Contains, features that are completely within the polygons are shown.
     */
    public object Contains : SceneLayerPolygonFilterSpatialRelationship(
        CoreSceneLayerPolygonFilterSpatialRelationship.CONTAINS
    )

    /**
     * Maps core values back to the shared singleton objects, so results can be compared by
     * identity.
     */
    internal object Factory {
        fun convertToPublic(coreSceneLayerPolygonFilterSpatialRelationship: CoreSceneLayerPolygonFilterSpatialRelationship): SceneLayerPolygonFilterSpatialRelationship {
            // This when has no else branch. If a core value is added, this stops compiling until
            // it is mapped.
            return when(coreSceneLayerPolygonFilterSpatialRelationship) {
                CoreSceneLayerPolygonFilterSpatialRelationship.DISJOINT -> Disjoint
                CoreSceneLayerPolygonFilterSpatialRelationship.CONTAINS -> Contains
            }
        }
    }
}
