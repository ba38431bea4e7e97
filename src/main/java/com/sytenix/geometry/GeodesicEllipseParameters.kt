package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeodesicEllipseParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Parameters used when creating a geodesic ellipse.
 */
public class GeodesicEllipseParameters internal constructor(
    internal val coreGeodesicEllipseParameters: CoreGeodesicEllipseParameters
) {

    /**
     * The defaults are degrees, meters, 10 points, no segment limit, zero semi-axes and a
     * multipoint output. All of them are handed to the core at construction.
     */
    public constructor(
        axisDirection: Double = 0.0,
        angularUnit: AngularUnit? = AngularUnit.degrees,
        center: Point? = null,
        linearUnit: LinearUnit? = LinearUnit.meters,
        maxPointCount: Long = 10L,
        maxSegmentLength: Double = 0.0,
        geometryType: GeometryType = GeometryType.Multipoint,
        semiAxis1Length: Double = 0.0,
        semiAxis2Length: Double = 0.0
    ) : this(
        CoreGeodesicEllipseParameters(
            axisDirection,
            angularUnit?.coreAngularUnit,
            center?.corePoint,
            linearUnit?.coreLinearUnit,
            maxPointCount,
            maxSegmentLength,
            geometryType.coreGeometryType,
            semiAxis1Length,
            semiAxis2Length
        )
    ) {
        // Keeps the caller's Point so the getter returns that same instance. The units are not
        // stored here and are converted from the core on their first read.
        _center = center
    }

    /**
     * Filled by the setter or on the first read, and after that the getter does not consult the
     * core unit.
     */
    private var _angularUnit: AngularUnit? = null

    /**
     * The units used to measure the angles (120 degrees, etc.) specified by the geodesic ellipse parameters.
     */
    public var angularUnit: AngularUnit
        set(value) {
            // The cache and the core are updated together so the getter and the core agree.
            _angularUnit = value
            coreGeodesicEllipseParameters.angularUnit = value.coreAngularUnit
        }
        get() = _angularUnit
                ?: AngularUnit.Factory.convertToPublic(coreGeodesicEllipseParameters.angularUnit)!!
                    .also { _angularUnit = it }

    /**
     * The direction of the axis, as measured by the [angularUnit].
     */
    public var axisDirection: Double
        set(value) {
            coreGeodesicEllipseParameters.axisDirection = value
        }
        get() = coreGeodesicEllipseParameters.axisDirection

    /**
     * If the core center converts to null, this stays null and the next read converts again.
     */
    private var _center: Point? = null

    /**
     * The point that defines the center of the geodesic ellipse.
     */
    public var center: Point?
        set(value) {
            // Assigning null clears both the cache and the core center.
            _center = value
            coreGeodesicEllipseParameters.center = value?.corePoint
        }
        get() = _center
            ?: Point.Factory.convertToPublic(coreGeodesicEllipseParameters.center).also { _center = it }

    /**
     * An enumerated value specifying the type of geometry the ellipse should be built as (polygon,
     * polyline, multipoint).
     */
    public val geometryType: GeometryType
        get() = GeometryType.Factory.convertToPublic(coreGeodesicEllipseParameters.geometryType)

    /**
     * Filled by the setter or on the first read, and after that the getter does not consult the
     * core unit.
     */
    private var _linearUnit: LinearUnit? = null

    /**
     * The units used to measure the distances (240 miles, etc.) specified by the geodesic ellipse parameters.
     */
    public var linearUnit: LinearUnit
        set(value) {
            _linearUnit = value
            coreGeodesicEllipseParameters.linearUnit = value.coreLinearUnit
        }
        get() =
            _linearUnit ?: LinearUnit.Factory.convertToPublic(coreGeodesicEllipseParameters.linearUnit)!!.also {
                _linearUnit = it
            }

    /**
     * The maximum number of points to use when constructing the geodesic ellipse.
     */
    public var maxPointCount: Long
        set(value) {
            coreGeodesicEllipseParameters.maxPointCount = value
        }
        get() = coreGeodesicEllipseParameters.maxPointCount

    /**
     * The maximum segment length that can be used between consecutive points in the output
     * geodesic ellipse.
     */
    public var maxSegmentLength: Double
        set(value) {
            coreGeodesicEllipseParameters.maxSegmentLength = value
        }
        get() = coreGeodesicEllipseParameters.maxSegmentLength

    /**
     * The semi-axis length of the geodesic ellipse.
     */
    public var semiAxis1Length: Double
        set(value) {
            coreGeodesicEllipseParameters.semiAxis1Length = value
        }
        get() = coreGeodesicEllipseParameters.semiAxis1Length

    /**
     * The semi-axis length of the geodesic ellipse.
     */
    public var semiAxis2Length: Double
        set(value) {
            coreGeodesicEllipseParameters.semiAxis2Length = value
        }
        get() = coreGeodesicEllipseParameters.semiAxis2Length

    /**
     * These differ only in geometryType. Since geometryType has no setter, the output type must be
     * chosen here or in the constructor.
     */
    public companion object {

        /**
         * Creates an empty instance of a [GeodesicEllipseParameters] to construct a geodesic ellipse of type [GeometryType.Multipoint].
         */
        public fun createForMultipoint(): GeodesicEllipseParameters =
            GeodesicEllipseParameters(geometryType = GeometryType.Multipoint)

        /**
         * Creates an empty instance of a [GeodesicEllipseParameters] to construct a geodesic ellipse of type [GeometryType.Polygon].
         */
        public fun createForPolygon(): GeodesicEllipseParameters =
            GeodesicEllipseParameters(geometryType = GeometryType.Polygon)

        /**
         * Creates an empty instance of a [GeodesicEllipseParameters] to construct a geodesic ellipse of type [GeometryType.Polyline].
         */
        public fun createForPolyline(): GeodesicEllipseParameters =
            GeodesicEllipseParameters(geometryType = GeometryType.Polyline)
    }

    /**
     * Wraps an existing core object. The caches start empty, so every cached value is first read
     * from the core.
     */
    public object Factory :
        WrappingFactory<CoreGeodesicEllipseParameters, GeodesicEllipseParameters>(
            ::GeodesicEllipseParameters
        )
}
