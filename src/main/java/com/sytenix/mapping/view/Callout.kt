package com.sytenix.mapping.view

import com.sytenix.geometry.AngularUnit
import com.sytenix.geometry.Geometry
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.Multipoint
import com.sytenix.geometry.Point
import com.sytenix.geometry.PointBuilder
import com.sytenix.mapping.ViewpointType
import com.sytenix.mapping.symbology.CompositeSymbol
import com.sytenix.mapping.symbology.MarkerSymbol
import com.sytenix.mapping.symbology.SymbolAngleAlignment

/*
 * The positive y axis in ArcGIS Maps for Kotlin points down (because the origin is in the upper-left corner of the screen), but
 * the positive y axis in the symbol's x and y offset values points up, so we negate the y value.
 */
internal fun MarkerSymbol.leaderPointOffset(): LeaderPointOffset {
    // Only the leader offset turns with the symbol angle. The plain symbol offset is added after
    // rotation, unrotated.
    var offset = DoubleXY(leaderOffsetX, leaderOffsetY)
    // An angle of exactly 0 skips the degree-to-radian conversion and the rotation.
    if (angle.equals(0F).not()) {
        offset = offset.rotate(AngularUnit.degrees.toRadians(angle.toDouble()))
    }
    val cOffset = offset.offset(DoubleXY(offsetX, offsetY))
    // For example, a combined offset of (4, 6) becomes (4, -6).
    val leaderOffset = DoubleXY(cOffset.x, -cOffset.y)
    // A leader line is drawn only when the symbol's angle is aligned to the map.
    return LeaderPointOffset(
        offset = leaderOffset,
        showLeaderLine = angleAlignment == SymbolAngleAlignment.Map
    )
}

internal fun CompositeSymbol.leaderPointOffset(): LeaderPointOffset {
    // Only the first marker symbol in the composite sets the offset. Without one, the default
    // LeaderPointOffset is used.
    return symbols.filterIsInstance<MarkerSymbol>().firstOrNull()?.leaderPointOffset()
        ?: LeaderPointOffset()
}

/*
 * This method first tests whether the given point is also the geometry, and if so returns the
 * point. Otherwise, it will try to find the vertex or coordinate of the geometry nearest to the
 * point, and return it, falling back to the point itself. If the point or its spatial reference
 * is missing, the leader to the callout will be at the center of the geometry's extent.
 */
internal fun Point?.calloutLocation(geometry: Geometry): Point {
    // A point geometry wins even when the receiver is null.
    if (geometry is Point) return geometry
    if (this == null) return geometry.extent.center
    val spatialReference = this.spatialReference ?: return geometry.extent.center
    // If projection or normalization gives null, or no nearest vertex or coordinate is found, the
    // receiver itself is returned.
    return GeometryEngine.projectOrNull(geometry, spatialReference)
        ?.let { GeometryEngine.normalizeCentralMeridian(it) }?.let { geom ->
        PointBuilder(this).apply { normalize() }.toGeometry().let { point ->
            when (geom) {
                is Multipoint -> GeometryEngine.nearestVertex(geom, point)
                else -> GeometryEngine.nearestCoordinate(geom, point)
            }?.coordinate
        } ?: this
    } ?: this
}

/**
 * A SceneView with no current viewpoint reports 0.0. Any other view is cast to MapView and throws
 * ClassCastException if it is some other GeoView.
 */
internal fun GeoView.rotation(): Double = if (this is SceneView) {
    getCurrentViewpoint(ViewpointType.CenterAndScale)?.rotation ?: 0.0
} else {
    (this as MapView).mapRotation.value
}

private const val ANIMATION_TIME = 300L
