package com.sytenix.mapping.layers

import com.sytenix.geometry.Polygon
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreSceneLayerPolygonFilter
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines a spatial query using polygon geometries and the spatial relationship between the filtered visualization
 * of a [SceneLayer] and the polygon filter.
 *
 * @property spatialRelationship type which defines the spatial relationship between the filtered
 * visualization of a [SceneLayer] and the geometry filter.
 * If Disjoint, features completely outside of the filter geometries are shown, otherwise
 * ( i.e, Contains), features that are completely within the polygons are shown.
 * @property polygons [Polygon] collection available in the geometry filter
 */
public class SceneLayerPolygonFilter internal constructor(
    internal val coreSceneLayerPolygonFilter: CoreSceneLayerPolygonFilter
) {

    /**
     * Each polygon goes into a core vector typed as geometry, and the relationship is passed as
     * its core value, so the core filter holds both from the start.
     */
    public constructor(
        polygons: Iterable<Polygon>,
        spatialRelationship: SceneLayerPolygonFilterSpatialRelationship
    ) : this(
        CoreSceneLayerPolygonFilter(
            polygons.createCoreVector(CoreElementType.GEOMETRY),
            spatialRelationship.coreSceneLayerPolygonFilterSpatialRelationship
        )
    )

    /**
     * Null until polygons is first read. The wrapped list is then kept, so later reads return the
     * same list instance.
     */
    private var _polygons: MutableListImpl<Polygon>? = null
    public val polygons: List<Polygon>
        get() = _polygons
            ?: coreSceneLayerPolygonFilter.polygons.convertToPublic<Polygon>().also { _polygons = it }

    /**
     * Has no backing field. Each read converts the core value, and each write goes straight to the
     * core filter.
     */
    public var spatialRelationship: SceneLayerPolygonFilterSpatialRelationship
        get() = SceneLayerPolygonFilterSpatialRelationship.Factory.convertToPublic(
            coreSceneLayerPolygonFilter.spatialRelationship
        )
        set(value) {
            coreSceneLayerPolygonFilter.spatialRelationship = value.coreSceneLayerPolygonFilterSpatialRelationship
        }

    /**
     * Wraps an existing core filter through the internal constructor.
     */
    internal object Factory :
        WrappingFactory<CoreSceneLayerPolygonFilter, SceneLayerPolygonFilter>(::SceneLayerPolygonFilter)
}
