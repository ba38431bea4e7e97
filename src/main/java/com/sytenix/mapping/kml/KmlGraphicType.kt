package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLGraphicType

/** Represents a KML graphic type. */
public sealed class KmlGraphicType(
    internal val coreKmlGraphicType: CoreKMLGraphicType
) {

    /** The graphic type is none. */
    public object None : KmlGraphicType(CoreKMLGraphicType.NONE)

    /** The graphic type is a point. */
    public object Point : KmlGraphicType(CoreKMLGraphicType.POINT)

    /** The graphic type is a polyline. */
    public object Polyline : KmlGraphicType(CoreKMLGraphicType.POLYLINE)

    /** The graphic type is a polygon. */
    public object Polygon : KmlGraphicType(CoreKMLGraphicType.POLYGON)

    /** The graphic type is an extruded point. */
    public object ExtrudedPoint : KmlGraphicType(CoreKMLGraphicType.EXTRUDEDPOINT)

    /** The graphic type is an extruded polyline. */
    public object ExtrudedPolyline : KmlGraphicType(CoreKMLGraphicType.EXTRUDEDPOLYLINE)

    /** The graphic type is an extruded polygon. */
    public object ExtrudedPolygon : KmlGraphicType(CoreKMLGraphicType.EXTRUDEDPOLYGON)

    /** The graphic type is a 3D model. */
    public object Model : KmlGraphicType(CoreKMLGraphicType.MODEL)

    /** The graphic type is a multi-geometry. */
    public object MultiGeometry : KmlGraphicType(CoreKMLGraphicType.MULTIGEOMETRY)

    /** The graphic type is unknown. */
    public object Unknown : KmlGraphicType(CoreKMLGraphicType.UNKNOWN)

    /**
     * Maps a core graphic type to its singleton; each object's coreKmlGraphicType property gives
     * the reverse mapping.
     */
    public object Factory {
        public fun convertToPublic(coreKmlGraphicType: CoreKMLGraphicType): KmlGraphicType {
            // This when must stay exhaustive with no else branch, so a new CoreKMLGraphicType
            // value fails to compile until it gets its own object. NONE and UNKNOWN are separate
            // cases and map to separate objects.
            return when (coreKmlGraphicType) {
                CoreKMLGraphicType.NONE -> None
                CoreKMLGraphicType.POINT -> Point
                CoreKMLGraphicType.POLYLINE -> Polyline
                CoreKMLGraphicType.POLYGON -> Polygon
                CoreKMLGraphicType.EXTRUDEDPOINT -> ExtrudedPoint
                CoreKMLGraphicType.EXTRUDEDPOLYLINE -> ExtrudedPolyline
                CoreKMLGraphicType.EXTRUDEDPOLYGON -> ExtrudedPolygon
                CoreKMLGraphicType.MODEL -> Model
                CoreKMLGraphicType.MULTIGEOMETRY -> MultiGeometry
                CoreKMLGraphicType.UNKNOWN -> Unknown
            }
        }
    }
}
