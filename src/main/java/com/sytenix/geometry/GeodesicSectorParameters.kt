package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeodesicSectorParameters
import com.sytenix.internal.jni.CoreGeometryType
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A set of parameters used to generate various types of geodetic sectors.
 * Geodetic sectors include [Polygon]s, [Polyline]s, or [Multipoint]s (collection of points) that can
 * be used to represent planned air, sea, or land movements and their associated uncertainty.
 */
public class GeodesicSectorParameters internal constructor(
    internal val coreGeodesicSectorParameters: CoreGeodesicSectorParameters
) {
    /**
     * Constructs [GeodesicSectorParameters].
     *
     * @param axisDirection specifies the angle defining the semi-major axis of the sector
     *     (e.g. a zero axis direction points to the north, a quarter circle axis direction points to the east).
     *     Defaults to 0.0.
     * @param angularUnit the units of angle used to express other angular measurements (e.g. [axisDirection])
     *     if not otherwise specified. Defaults to degrees.
     * @param center the central point of the sector. Defaults to null.
     * @param linearUnit the linear unit used to specify the geometric properties of the sector (e.g. [semiAxis1Length],
     *     [maxSegmentLength]) if the units are not otherwise specified. Defaults to meters.
     * @param maxPointCount specifies the maximum number of points used to construct the sector. Defaults to 10.
     * @param maxSegmentLength specifies the maximum stand-alone segment length of the output geometry. Stand-alone
     *     segments are segments that are unique to the specific geometry type. By default the value is set to 0,
     *     indicating no maximum length.
     * @param geometryType specifies the type of geometry output. Defaults to [com.sytenix.geometry.GeometryType.Multipoint]
     * @param sectorAngle specifies the angular span of the sector. For circle sectors (semiAxis1Length and
     *     semiAxis2Length are equal), positive values indicate the resulting sector will proceed in the clockwise
     *     direction from the [startDirection]). Negative values indicate the operation will proceed in the anticlockwise
     *     direction (compared to startDirection). The maximum span for a circle is 360. Ellipse geometric sectors specify
     *     the sector angle spanning clockwise from startDirection. Defaults to 0.0.
     * @param semiAxis1Length specifies one axis length of the elliptical sector. Defaults to 0.0.
     * @param semiAxis2Length specifies the radius length of a circular sector or the second axis length of an
     *     elliptical sector. Defaults to 0.0.
     * @param startDirection specifies the angle that determines the first side of the sector measured clockwise
     *     from the north. Defaults to 0.0.
     */
    public constructor(
        axisDirection: Double = 0.0,
        angularUnit: AngularUnit? = AngularUnit.degrees,
        center: Point? = null,
        linearUnit: LinearUnit? = LinearUnit.meters,
        maxPointCount: Long = 10,
        maxSegmentLength: Double = 0.0,
        geometryType: GeometryType = GeometryType.Multipoint,
        sectorAngle: Double = 0.0,
        semiAxis1Length: Double = 0.0,
        semiAxis2Length: Double = 0.0,
        startDirection: Double = 0.0
    ) : this(
        CoreGeodesicSectorParameters(
            axisDirection,
            angularUnit?.coreAngularUnit,
            center?.corePoint,
            linearUnit?.coreLinearUnit,
            maxPointCount,
            maxSegmentLength,
            geometryType.coreGeometryType,
            sectorAngle,
            semiAxis1Length,
            semiAxis2Length,
            startDirection
        )
    ) {
        // Only the center is cached at construction, so reading it back returns this same Point;
        // the two unit caches stay empty until first read or set.
        this._center = center
    }

    /**
     * The units of angle used to express other angular measurements (e.g. [axisDirection])
     * if not otherwise specified.
     */
    public var angularUnit: AngularUnit
        get() {
            // Return the cached wrapper so repeated reads give the same AngularUnit instance
            // instead of a fresh conversion.
            _angularUnit?.let { return it }
            // The !! throws if the core side reports no angular unit, so this getter never returns
            // null even though the constructor accepted a null unit.
            return AngularUnit.Factory.convertToPublic(coreGeodesicSectorParameters.angularUnit)!!
                .also { _angularUnit = it }
        }
        set(value) {
            // Update the cache and the core value together so the getter cannot return a unit that
            // differs from what the core uses.
            _angularUnit = value
            coreGeodesicSectorParameters.angularUnit = value.coreAngularUnit
        }
    // this variable is used when converting from core to public
    private var _angularUnit: AngularUnit? = null

    /**
     * The angle defining the semi-major axis of the sector (e.g. a zero axis direction points to the north,
     * a quarter circle axis direction points to the east). Defaults to 0.0.
     */
    public var axisDirection: Double
        get() = coreGeodesicSectorParameters.axisDirection
        set(value) {
            // Plain values like this are not cached; every read and write goes straight to the
            // core object.
            coreGeodesicSectorParameters.axisDirection = value
        }

    /**
     * The center point of the sector.
     */
    public var center: Point?
        get() = _center ?: Point.Factory.convertToPublic(coreGeodesicSectorParameters.center)
            .also { _center = it }
        set(value) {
            // Setting null clears both cache and core. While the center is null the getter finds
            // no cached value and converts again on each read.
            _center = value
            coreGeodesicSectorParameters.center = value?.corePoint
        }
    // this variable is used when converting from core to public
    private var _center: Point? = null

    /**
     * The type of geometry output. Defaults to [com.sytenix.geometry.GeometryType.Multipoint].
     */
    public val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreGeodesicSectorParameters.geometryType)

    /**
     * The linear unit used to specify the geometric properties of the sector (e.g. [semiAxis1Length],
     * [maxSegmentLength]) if the units are not otherwise specified.
     * Defaults to meters.
     */
    public var linearUnit: LinearUnit
        get() {
            // Same lazy cache as angularUnit: the first read converts from core, later reads reuse
            // the stored instance.
            _linearUnit?.let { return it }
            // The !! throws if the core side has no linear unit.
            return LinearUnit.Factory.convertToPublic(coreGeodesicSectorParameters.linearUnit)!!
                .also { _linearUnit = it }
        }
        set(value) {
            // Keep the cached instance and the core unit in step; a later read returns this value.
            _linearUnit = value
            coreGeodesicSectorParameters.linearUnit = value.coreLinearUnit
        }
    // this variable is used when converting from core to public
    private var _linearUnit: LinearUnit? = null

    /**
     * The maximum number of points used to construct the sector. Defaults to 10.
     */
    public var maxPointCount: Long
        get() = coreGeodesicSectorParameters.maxPointCount
        set(value) {
            coreGeodesicSectorParameters.maxPointCount = value
        }

    /**
     * The maximum stand-alone segment length of the output geometry. Stand-alone
     * segments are segments that are unique to the specific geometry type. By default the value is set to 0,
     * indicating no maximum length.
     */
    public var maxSegmentLength: Double
        get() = coreGeodesicSectorParameters.maxSegmentLength
        set(value) {
            coreGeodesicSectorParameters.maxSegmentLength = value
        }

    /**
     * The angular span of the sector. For circle sectors ([semiAxis1Length] and [semiAxis2Length] are equal),
     * positive values indicate the resulting sector will proceed in the clockwise direction from the [startDirection]).
     * Negative values indicate the operation will proceed in the anticlockwise direction (compared to [startDirection]).
     * The maximum span for a circle is 360. Ellipse geometric sectors specify the sector angle
     * spanning clockwise from startDirection. Defaults to 0.0.
     */
    public var sectorAngle: Double
        get() = coreGeodesicSectorParameters.sectorAngle
        set(value) {
            coreGeodesicSectorParameters.sectorAngle = value
        }

    /**
     * The length of the first semi-major axis of the elliptical sector. Defaults to 0.0.
     */
    public var semiAxis1Length: Double
        get() = coreGeodesicSectorParameters.semiAxis1Length
        set(value) {
            coreGeodesicSectorParameters.semiAxis1Length = value
        }

    /**
     * Specifies the radius length of a circular sector or the second axis length of an
     * elliptical sector. Defaults to 0.0.
     */
    public var semiAxis2Length: Double
        get() = coreGeodesicSectorParameters.semiAxis2Length
        set(value) {
            coreGeodesicSectorParameters.semiAxis2Length = value
        }

    /**
     * Specifies the angle that determines the first side of the sector measured clockwise from the north.
     * Defaults to 0.0.
     */
    public var startDirection: Double
        get() = coreGeodesicSectorParameters.startDirection
        set(value) {
            coreGeodesicSectorParameters.startDirection = value
        }

    /**
     * Wraps core objects that come back from native calls. Only the primary constructor runs, so
     * all caches start empty and center and the units are converted lazily on first read.
     */
    internal object Factory :
        WrappingFactory<CoreGeodesicSectorParameters, GeodesicSectorParameters>(::GeodesicSectorParameters)

    /**
     * Each factory sets only the geometry type. Every other field keeps the constructor defaults:
     * degrees, meters, 10 points, zero angles and zero axis lengths.
     */
    public companion object {
        /**
         * Constructs [GeodesicSectorParameters] with [GeometryType.Multipoint].
         */
        public fun createForMultipoint(): GeodesicSectorParameters = GeodesicSectorParameters(geometryType = GeometryType.Multipoint)

        /**
         * Constructs [GeodesicSectorParameters] with [GeometryType.Polygon].
         */
        public fun createForPolygon(): GeodesicSectorParameters = GeodesicSectorParameters(geometryType = GeometryType.Polygon)

        /**
         * Constructs [GeodesicSectorParameters] with [GeometryType.Polyline].
         */
        public fun createForPolyline(): GeodesicSectorParameters = GeodesicSectorParameters(geometryType = GeometryType.Polyline)
    }
}
