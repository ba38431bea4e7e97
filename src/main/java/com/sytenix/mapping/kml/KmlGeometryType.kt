package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLGeometryType

/** Represents a KML geometry type. */
public sealed class KmlGeometryType(
    internal val coreKmlGeometryType: CoreKMLGeometryType
) {

    /** The geometry type is a point. */
    public object Point : KmlGeometryType(CoreKMLGeometryType.POINT)

    /** The geometry type is a polyline. */
    public object Polyline : KmlGeometryType(CoreKMLGeometryType.POLYLINE)

    /** The geometry type is a polygon. */
    public object Polygon : KmlGeometryType(CoreKMLGeometryType.POLYGON)

    /** The geometry type is a model. */
    public object Model : KmlGeometryType(CoreKMLGeometryType.MODEL)

    /** The geometry type is unknown. */
    public object Unknown : KmlGeometryType(CoreKMLGeometryType.UNKNOWN)

    /**
     * Maps a core geometry type to the matching singleton, so results can be compared by identity.
     */
    public object Factory {
        public fun convertToPublic(coreKmlGeometryType: CoreKMLGeometryType): KmlGeometryType {
            // No else branch, so a new CoreKMLGeometryType value stops this from compiling until
            // it is mapped here.
            return when (coreKmlGeometryType) {
                CoreKMLGeometryType.POINT -> Point
                CoreKMLGeometryType.POLYLINE -> Polyline
                CoreKMLGeometryType.POLYGON -> Polygon
                CoreKMLGeometryType.MODEL -> Model
                CoreKMLGeometryType.UNKNOWN -> Unknown
            }
        }
    }
}
