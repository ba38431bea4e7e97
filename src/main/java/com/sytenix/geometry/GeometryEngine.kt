package com.sytenix.geometry

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGeometryEngine
import com.sytenix.internal.jni.CoreMultipart
import com.sytenix.internal.jni.CorePolygon
import com.sytenix.internal.platformextensions.createCoreVector

/**
 * The `GeometryEngine` is the entry point to the geometric operations.
 */
public object GeometryEngine {

    /**
     * Combines the extents of the [geometry1] and [geometry2].
     */
    @JvmName("combineExtentsOrNull")
    public fun combineExtentsOrNull(geometry1: Geometry, geometry2: Geometry): Envelope? =
        runCatching {
            // runCatching catches any Throwable, so two different failures both collapse to null.
            // These are an exception from the core call and a null conversion result tripping the !!.
            // Callers cannot tell these cases apart.
            Envelope.Factory.convertToPublic(
                CoreGeometryEngine.combineExtents(geometry1.coreGeometry, geometry2.coreGeometry)
            )!!
        }.getOrNull()

    /**
     * Projects the [geometry] to the desired [spatialReference].
     *
     * Returns null if an error occurred. For example if a reprojection
     * (`spatialReference` different than that of the current `geometry`) is required but the
     * reprojection is not supported or a transformation is required but no transformation can be found
     * (when the reprojection is between two spatial references that use different datums and a
     * transformation is not provided).
     *
     * @param geometry The [Geometry] to project.
     * @param spatialReference The [SpatialReference] to project to.
     * @return A [Geometry] representing the input geometry in the `spatialReference`.
     */
    @JvmName("projectOrNull")
    public fun <T : Geometry> projectOrNull(geometry: T, spatialReference: SpatialReference): T? =
        runCatching { Geometry.Factory.convertToPublic(CoreGeometryEngine.project(geometry.coreGeometry, spatialReference.coreSpatialReference))!! as T }.getOrNull()

    /**
     * Combines the extents of the [geometries].
     */
    @JvmName("combineExtentsOrNull")
    public fun combineExtentsOrNull(geometries: Iterable<Geometry>): Envelope? =
        runCatching {
            // The geometries are copied into a core vector tagged GEOMETRY. An empty iterable is
            // passed as an empty vector, not rejected here. Whatever the core does with it, an
            // exception or null result becomes null rather than propagating.
            Envelope.Factory.convertToPublic(
                CoreGeometryEngine.combineExtentsCollection(geometries.createCoreVector(CoreElementType.GEOMETRY))
            )!!
        }.getOrNull()

    /**
     * Projects the [geometry] to the desired [outputSpatialReference].
     *
     * Returns null if an error occurred. For example if a reprojection
     * (`outputSpatialReference` different than that of the current `geometry`) is required but the
     * reprojection is not supported or a transformation is required but no transformation can be found
     * (when the reprojection is between two spatial references that use different datums and a
     * transformation is not provided).
     *
     * @param geometry The [Geometry] to project.
     * @param outputSpatialReference The [SpatialReference] to project to.
     * @param datumTransformation The [DatumTransformation] to use when projecting a geometry between two different datums.
     * @return A [Geometry] representing the input geometry in the `outputSpatialReference`.
     */
    @JvmName("projectOrNull")
    public fun <T : Geometry> projectOrNull(
        geometry: T,
        outputSpatialReference: SpatialReference,
        datumTransformation: DatumTransformation?
    ): T? =
        runCatching { Geometry.Factory.convertToPublic(
            CoreGeometryEngine.projectWithTransformation(geometry.coreGeometry, outputSpatialReference.coreSpatialReference, datumTransformation?.coreDatumTransformation)
        )!! as T }.getOrNull()

    /**
     * Returns a geometry rotated [angle] degrees around the [origin].
     *
     * @param geometry The geometry to be rotated.
     * @param angle The angle to rotate around the [origin].
     * @param origin The point to use as the center of the rotation. A null value represents the (0,0) point.
     */
    public fun rotate(geometry: Geometry, angle: Double, origin: Point? = null): Geometry =
        Geometry.Factory.convertToPublic(
            CoreGeometryEngine.rotate(geometry.coreGeometry, angle, origin?.corePoint)
        )!!

    /**
     * Returns a geometry scaled by [scaleX] and [scaleY].
     *
     * @param geometry The geometry to be scaled.
     * @param scaleX The scaling factor of the x-axis.
     * @param scaleY The scaling factor of the y-axis.
     * @param origin The point to use as the center of the scaling. A null value represents the (0,0) point.
     */
    public fun scale(
        geometry: Geometry,
        scaleX: Double,
        scaleY: Double,
        origin: Point? = null
    ): Geometry =
        Geometry.Factory.convertToPublic(
            CoreGeometryEngine.scale(geometry.coreGeometry, scaleX, scaleY, origin?.corePoint)
        )!!

    /**
     * Gets the area in square units. A shoelace algorithm with a flat earth assumption is used to
     * calculate geometry areas.
     *
     * @return The area in square units.
     */
    public fun area(geometry: Geometry): Double = CoreGeometryEngine.area(geometry.coreGeometry)

    /**
     * Gets the geodetic area of the [geometry]'s polygons. For a multipart geometry, this is the
     * sum of the areas of all the sub-areas. Use of this method is
     * only supported for polygon and envelope instances.
     * Any polygon ring orientation present in the `geometry` is ignored, that is, exterior
     * and interior rings are expected to obey the rule of exterior rings being clockwise-oriented.
     *
     * @param geometry The `Geometry` for which the geodetic area is to be calculated.
     * @param unit The [AreaUnit] of the returned area.
     * @param curveType The type of geodetic curve used to draw the lines between geodetic points.
     * @return The geodetic area for the polygon of the `Geometry`.
     */
    public fun areaGeodetic(
        geometry: Geometry,
        unit: AreaUnit?,
        curveType: GeodeticCurveType
    ): Double = CoreGeometryEngine.areaGeodetic(
        geometry.coreGeometry,
        unit?.coreAreaUnit,
        curveType.coreGeodeticCurveType
    )

    /**
     * Returns a polygon or polyline boundary of the geometry.
     *
     * @param geometry The input geometry. Can be a polygon, polyline, or multipoint.
     * @return The `Geometry` boundary.
     */
    @JvmName("boundaryOrNull")
    public fun boundaryOrNull(geometry: Geometry): Geometry? = runCatching { Geometry.Factory.convertToPublic(CoreGeometryEngine.boundary(geometry.coreGeometry))!! }.getOrNull()

    /**
     * Calculates a geodesic buffer polygon around the `geometry` with the given
     * [distance],[distanceUnit],[maxDeviation], and [curveType] options.
     *
     * The generated polygon is generated from a series of geodesic paths with a maximum deviation
     * up to the `maxDeviation` value. In relatively small regions, the shape of the
     * resulting geodesic buffers from this method look very similar to the shapes of the buffers
     * resulting from the [bufferOrNull] method. However,
     * deviations in the shapes of the buffers will become more apparent with increasing size of the
     * buffered region and increasing distance from the equator. This also results in the area
     * differences between the buffers being more apparent.
     *
     * Non-finite (NaN) gives an empty polygon.
     *
     * Note: A large `distance`, small `maxDeviation`, or a
     * combination of both can result in dense geodesics return.
     *
     * @param geometry The geometry to buffer.
     * @param distance The buffer distance.
     * @param distanceUnit The distance units. Can be any [LinearUnit]. If [distanceUnit] is not provided,
     * the distance unit is assumed to be the same as the geometry coordinate system units.
     * @param maxDeviation The maximum deviation between the buffer and the densified geodesic. For example, with a
     * maximum deviation of 0.5 meters, the distance between the buffer and the geodesic
     * will not be greater than 0.5 meters.
     * @return The generated geodesic buffer geometry built using the [geometry], [distance].
     */
    @JvmName("bufferGeodeticOrNull")
    public fun bufferGeodeticOrNull(
        geometry: Geometry,
        distance: Double,
        distanceUnit: LinearUnit?,
        maxDeviation: Double,
        curveType: GeodeticCurveType
    ): Polygon? = runCatching { Polygon.Factory.convertToPublic(
        CoreGeometryEngine.bufferGeodetic(
            geometry.coreGeometry,
            if (distance.isNaN()) 0.0 else distance,
            distanceUnit?.coreLinearUnit,
            maxDeviation,
            curveType.coreGeodeticCurveType
        ) as CorePolygon
    )!! }.getOrNull()

    /**
     * Calculates a Euclidean buffer `Polygon` around a `Geometry`
     * with a specified `distance`. Eliminates over-density shapes.
     * Nonfinite (NaN) gives an empty polygon. Unit is the same as the `geometry`).
     *
     * @param geometry The geometry to buffer.
     * @param distance The buffer distance.
     * @return The generated Euclidean buffer `Polygon` built using the `geometry`
     * and `distance`.
     */
    @JvmName("bufferOrNull")
    public fun bufferOrNull(geometry: Geometry, distance: Double): Polygon? = runCatching { Polygon.Factory.convertToPublic(
        CoreGeometryEngine.buffer(
            geometry.coreGeometry,
            if (distance.isNaN()) 0.0 else distance
        ) as CorePolygon
    )!! }.getOrNull()

    /**
     * Returns a clipped geometry using the clip extent. This operation clips the
     * current geometry to return only parts contained within the provided extent. Holes are not
     * clipped. `GeometryEngine` currently clips geometries to the given extent using a
     * Simple Cylindrical or Geographic coordinate system, as most geographic maps do.
     *
     * @param geometry The geometry to clip.
     * @param envelope The clipping `Envelope`.
     * @return The clipped `Geometry`.
     */
    @JvmName("clipOrNull")
    public fun clipOrNull(geometry: Geometry, envelope: Envelope): Geometry? = runCatching { Geometry.Factory.convertToPublic(CoreGeometryEngine.clip(geometry.coreGeometry, envelope.coreEnvelope))!! }.getOrNull()

    /**
     * Indicates whether the `geometry2` is completely inside the `geometry1` and
     * their interiors intersect.
     *
     * @param geometry1 The containing geometry.
     * @param geometry2 The geometry to compare with geometry1.
     * @return `true` if the `geometry2` is completely inside the `geometry1;`
     * `false` otherwise.
     */
    public fun contains(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.contains(geometry1.coreGeometry, geometry2.coreGeometry)

    /**
     * Returns a simplified representation of convex hull of the geometry.
     *
     * @return The convex hull.
     */
    @JvmName("convexHullOrNull")
    public fun convexHullOrNull(geometry: Geometry): Geometry? =
        runCatching { Geometry.Factory.convertToPublic(CoreGeometryEngine.convexHull(geometry.coreGeometry))!! }.getOrNull()

    /**
     * Constructs a new instance of a `Point` along the `Polyline`
     * at the specified [distance] from its start point.
     *
     * @param polyline The polyline along which the point is placed.
     * @param distance The distance from the start point along the provided `Polyline`
     * at which to place the new Point.
     * @return A new `Point` or null if parameters prevented the Point from
     * being created.
     */
    @JvmName("createPointAlongOrNull")
    public fun createPointAlongOrNull(polyline: Polyline, distance: Double): Point? =
        runCatching { Point.Factory.convertToPublic(CoreGeometryEngine.createPointAlong(polyline.corePolyline,
            if (distance.isNaN()) 0.0 else distance))!! }.getOrNull()

    /**
     * Constructs a new instance of a `Geometry` from the `geometry` with
     * [m].
     *
     * Note: If the provided `m` is null, any existing m-values are dropped.
     *
     * @param m The m value for the returned `Geometry`.
     * @return A new `Geometry`.
     */
    @JvmName("createWithM")
    public fun <T : Geometry> createWithM(geometry: T, m: Double?): T =
        (if (m == null) {
            // A null m means drop the m-values rather than set them. This is the only way a caller
            // can remove m through this function. The !! throws NullPointerException if the
            // conversion yields null. That exception is not caught here, unlike the functions
            // ending in OrNull.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.removeM(geometry.coreGeometry))!!
        } else {
            // The cast to T after the if-expression is unchecked, because T is erased at runtime.
            // If the result is a different Geometry subtype, the mismatch surfaces only where the
            // caller uses it as T, not at this line.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.setM(geometry.coreGeometry, m))!!
        }) as T

    /**
     * Constructs a new instance of a `Geometry` from the `geometry` with
     * [z].
     *
     * Note: If the provided `z` is null, any existing z-values are dropped.
     *
     * @param z The z value for the returned `Geometry`.
     * @return A new `Geometry`.
     */
    @JvmName("createWithZ")
    public fun <T : Geometry> createWithZ(geometry: T, z: Double?): T =
        (if (z == null) {
            // A null z means drop the z-values. As in createWithM, a null conversion result throws
            // NullPointerException to the caller, because there is no runCatching around this
            // expression.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.removeZ(geometry.coreGeometry))!!
        } else {
            // The given z is applied through setZ. The unchecked cast to T below has the same
            // erasure rule as in createWithM.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.setZ(geometry.coreGeometry, z))!!
        }) as T

    /**
     * Creates a new geometry from the specified [geometry] with [z] and [m].
     *
     * Note: If the provided `z` is null, any existing z-values are dropped. Similarly, if
     * the provided `m` is null, any existing m-values are dropped.
     *
     * @param z The z value for the returned `Geometry`.
     * @param m The m value for the returned `Geometry`.
     * @return A new `Geometry` with the provided `z` and `m` values.
     * @throws IllegalArgumentException if parameters are neither null nor non-null.
     */
    @JvmName("createWithZAndM")
    public fun <T : Geometry> createWithZAndM(geometry: T, z: Double?, m: Double?): T =
        (if (z == null && m == null) {
            // When both values are null, both dimensions are dropped in one core call instead of
            // chaining removeZ and removeM.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.removeZAndM(geometry.coreGeometry))!!
        } else if (z == null && m != null) {
            // Here z is null and m is not. removeZ runs first, and its result is passed straight
            // to setM. The returned geometry therefore has no z-values and carries the given m, in
            // a single result. No intermediate public geometry is created.
            Geometry.Factory.convertToPublic(
                CoreGeometryEngine.setM(
                    CoreGeometryEngine.removeZ(geometry.coreGeometry),
                    m
                )
            )!!
        } else if (z != null && m == null) {
            // This mirrors the branch above with the roles swapped. removeM strips the m-values
            // first, then setZ applies the given z to that stripped result. The output has z but
            // no m.
            Geometry.Factory.convertToPublic(
                CoreGeometryEngine.setZ(
                    CoreGeometryEngine.removeM(geometry.coreGeometry),
                    z
                )
            )!!
        } else if (z != null && m != null) {
            // When both values are non-null, one core call sets z and m together. No removal step
            // is needed, because any existing values are overwritten.
            Geometry.Factory.convertToPublic(CoreGeometryEngine.setZAndM(geometry.coreGeometry, z, m))!!
        } else {
            // The four branches above cover every combination of a null or non-null z with a null
            // or non-null m, so this branch is never reached. It exists only because an if-else
            // chain used as an expression must end in an else. Any exception thrown here or by the
            // core calls reaches the caller, because this function has no runCatching.
            throw IllegalArgumentException("Parameters cannot be neither null nor not null")
        }) as T

    /**
     * Indicates whether the `geometry1` and `geometry2` have some, but not all, interior points in common.
     *
     * @param geometry1 The geometry to cross.
     * @param geometry2 The other geometry to cross with.
     * @return `true` if the intersection of the `geometry1` and
     * `geometry2` returns points only or line/line crossing segments; `false`
     * otherwise.
     */
    public fun crosses(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.crosses(
            geometry1.coreGeometry,
            geometry2.coreGeometry
        )

    /**
     * Creates a densified version of the geometry based on a maximum segment length.
     *
     * Planar densification creates a densified representation (linearization)
     * of the geometry in a projected coordinate system. When planar densification is
     * created, segments of the geometry are compared to the maximum allowed length.
     * Segments longer than the maximum length are broken into subsegments, which can also include
     * tangential subsegments or real endpoints. Segments less than the maximum length are
     * unchanged.
     *
     * @param maxSegmentLength The max segment length of the output geometry.
     * @return The densified geometry.
     */
    @JvmName("densifyOrNull")
    public fun densifyOrNull(geometry: Geometry, maxSegmentLength: Double): Geometry? =
        runCatching { Geometry.Factory.convertToPublic(CoreGeometryEngine.densify(geometry.coreGeometry, maxSegmentLength))!! }.getOrNull()

    /**
     * Creates a densified version of the geometry based on a maximum segment length.
     *
     * Geodetic densification creates a densified representation of the geometry for a
     * given geodetic curve type. When planar densification is created, segments of the geometry
     * are compared to the maximum allowed length. Segments longer than the maximum length are
     * broken into multiple subsegments, but only real endpoints are also included. Segments less
     * than the maximum length are unchanged.
     *
     * @param maxSegmentLength The max segment length of the output geometry.
     * @return The densified geometry.
     */
    @JvmName("densifyGeodeticOrNull")
    public fun densifyGeodeticOrNull(
        geometry: Geometry,
        maxSegmentLength: Double,
        lengthUnit: LinearUnit?,
        curveType: GeodeticCurveType
    ): Geometry? =
        runCatching {
            // maxSegmentLength is passed as given, and a NaN is not replaced as it is for the
            // buffer distances. A null lengthUnit is forwarded as null. Any exception or a null
            // conversion result becomes null.
            Geometry.Factory.convertToPublic(
                CoreGeometryEngine.densifyGeodetic(
                    geometry.coreGeometry, maxSegmentLength, lengthUnit?.coreLinearUnit,
                    curveType.coreGeodeticCurveType
                )
            )!!
        }.getOrNull()

    /**
     * Returns a geometry that is a result of the topologic difference of the `geometry1` and `geometry2`.
     *
     * @param geometry1 The geometry to subtract from.
     * @param geometry2 The geometry to differ with the `geometry1`.
     * @return The result `Geometry` or null if operation failed.
     */
    @JvmName("differenceOrNull")
    public fun differenceOrNull(geometry1: Geometry, geometry2: Geometry): Geometry? =
        runCatching { Geometry.Factory.convertToPublic(
            CoreGeometryEngine.difference(
                geometry1.coreGeometry,
                geometry2.coreGeometry
            )
        )!! }.getOrNull()

    /**
     * Indicates whether `geometry1` and `geometry2` are disjoint.
     *
     * @param geometry1 The first geometry.
     * @param geometry2 The geometry to disjoin with `geometry1`.
     * @return `true` if the two input geometries are disjoint; `false` otherwise.
     */
    public fun disjoint(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.disjoint(
            geometry1.coreGeometry,
            geometry2.coreGeometry
        )

    /**
     * Calculates a geodesic distance between two points.
     *
     * Note: Curve types that do not support geodesic shapes cause this method to return null.
     *
     * @param point1 The first point.
     * @param point2 The second point.
     * @param distanceUnit The distance units. Can be any [LinearUnit]. If [distanceUnit] is not provided,
     * the distance unit is assumed to be the same as the geometry coordinate system units.
     * @param azimuthUnit Specify the units for azimuth outputs. Can be any [AngularUnit]. If [azimuthUnit] is
     * not provided, the azimuth unit is assumed to be [AngularUnit.radians].
     * @param curveType The desired geodesic curve type: see [GeodeticCurveType] for more information.
     * @return The geodetic distance result.
     */
    @JvmName("distanceGeodeticOrNull")
    public fun distanceGeodeticOrNull(
        point1: Point,
        point2: Point,
        distanceUnit: LinearUnit?,
        azimuthUnit: AngularUnit?,
        curveType: GeodeticCurveType
    ): GeodeticDistanceResult? =
        runCatching { GeodeticDistanceResult.Factory.convertToPublic(
            CoreGeometryEngine.distanceGeodetic(
                point1.corePoint,
                point2.corePoint,
                distanceUnit?.coreLinearUnit,
                azimuthUnit?.coreAngularUnit,
                curveType.coreGeodeticCurveType
            )
        )!! }.getOrNull()

    /**
     * Calculates the minimium distance between two geometries.
     *
     * The distance is measured in the coordinate system of the input geometries. The polygon
     * interior is not considered part of the polygon; therefore, if one polygon is inside another,
     * the distance between them is not 0.
     *
     * If used on two points, it will calculate the distance between them.
     * If used on point and a polygon/polyline, it will calculate the shortest distance
     * between the point and the polygon/polyline, measured as the distance from the
     * point to the closest segment or vertex on the polygon's or polyline's boundary.
     *
     * @param geometry1 The first geometry.
     * @param geometry2 The second geometry.
     * @return The distance as a double, or null if the calculation failed.
     */
    @JvmName("distanceOrNull")
    public fun distanceOrNull(geometry1: Geometry, geometry2: Geometry): Double? =
        runCatching { CoreGeometryEngine.distance(geometry1.coreGeometry, geometry2.coreGeometry) }.getOrNull()

    /**
     * Returns a geodesic ellipse.
     *
     * @param parameters The geodesic ellipse parameters.
     * @return The geodesic ellipse.
     */
    @JvmName("ellipseGeodesicOrNull")
    public fun ellipseGeodesicOrNull(
        parameters: GeodesicEllipseParameters
    ): Geometry? =
        runCatching { Geometry.Factory.convertToPublic(CoreGeometryEngine.ellipseGeodesic(parameters.coreGeodesicEllipseParameters))!! }.getOrNull()

    /**
     * Indicates whether the [geometry1] and [geometry2] are equal.
     *
     * @param geometry1 The first geometry.
     * @param geometry2 The geometry to compare with `geometry1`.
     * @return `true` if the two input geometries are the same;
     * `false` otherwise.
     */
    public fun equals(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.equals(
            geometry1.coreGeometry,
            geometry2.coreGeometry
        )

    /**
     * Extend the [polyline] to the [extender] shape, based on the
     * [extendOptions].
     *
     * @param extender The second shape
     * @param extendOptions The [extend behavior][GeometryExtendOptions].
     * @return The extended [polyline].
     */
    public fun extend(
        polyline: Polyline,
        extender: Polyline,
        extendOptions: Set<GeometryExtendOptions>
    ): Polyline =
        Polyline.Factory.convertToPublic(
            CoreGeometryEngine.extend(polyline.corePolyline,
                extender.corePolyline, extendOptions.coreGeometryExtendOptions)
        )!!

    /**
     * Gets a valued along the polyline for a point near the polyline.
     *
     * @param point A point near the polyline.
     * @param tolerance The tolerance for the point to be located on the polyline.
     * @return A value along the polyline from 0 to 1, where 1 is the polyline length.
     */
    public fun fractionAlong(
        line: Polyline,
        point: Point,
        tolerance: Double
    ): Double =
        CoreGeometryEngine.fractionAlong(
            line.corePolyline,
            point.corePoint, tolerance
        )

    /**
     * Generalizes the geometry by removing vertices based on the maximum deviation.
     *
     * @param maxDeviation The distance in world units of how much deviation from the original geometry
     * is acceptable. Larger values discard more detail. Smaller values retain more detail.
     * @param removeDegenerateParts If true, the result could potentially contain degenerate parts and self-intersections.
     * @return The generalized geometry.
     */
    @JvmName("generalizeOrNull")
    public fun generalizeOrNull(
        geometry: Geometry,
        maxDeviation: Double,
        removeDegenerateParts: Boolean
    ): Geometry? =
        runCatching { Geometry.Factory.convertToPublic(
            CoreGeometryEngine.generalize(
                geometry.coreGeometry,
                maxDeviation,
                removeDegenerateParts
            )
        )!! }.getOrNull()

    /**
     * Returns the largest common intersection of the `geometry1` and `geometry2`.
     *
     * @param geometry1 The first geometry.
     * @param geometry2 The geometry intersecting the `geometry1`.
     * @return The intersecting `Geometry` or null if intersection calculation failed.
     */
    @JvmName("intersectionOrNull")
    public fun intersectionOrNull(geometry1: Geometry, geometry2: Geometry): Geometry? =
        runCatching { Geometry.Factory.convertToPublic(
            CoreGeometryEngine.intersection(
                geometry1.coreGeometry,
                geometry2.coreGeometry
            )
        )!! }.getOrNull()

    /**
     * Indicates whether [geometry1] and [geometry2] intersect.
     *
     * @param geometry1 The first geometry.
     * @param geometry2 The geometry to intersect with `geometry1`.
     * @return `true` if the `geometry2` and `geometry1`
     * intersect; `false` otherwise.
     */
    public fun intersects(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.intersects(
            geometry1.coreGeometry,
            geometry2.coreGeometry
        )

    /**
     * Indicates whether the geometry is simple.
     *
     * Each type of geometry follows different rules to determine whether a geometry is simple. For example, a polygon is simple if
     * its rings only touch at a single point, do not have inner rings with areas, do not cross themselves,
     * have interior points consistent with all rings forming the outer boundary, etc. Non-simple geometries
     * are not accurately represented in OGC Simple Feature Access and thus might not perform well within
     * many tools.
     *
     * @return `true` if the geometry is simple; `false` otherwise.
     */
    public fun isSimple(geometry: Geometry): Boolean = CoreGeometryEngine.isSimple(geometry.coreGeometry)

    /**
     * Gets an interior point in the polygon, which can be used to center labels or do point-in-polygon
     * testing.
     *
     * @return The center point of the polygon or null if there is no interior point available.
     */
    @JvmName("labelPointOrNull")
    public fun labelPointOrNull(polygon: Polygon): Point? =
        runCatching { Point.Factory.convertToPublic(CoreGeometryEngine.labelPoint(polygon.corePolygon))!! }.getOrNull()

    /**
     * Gets the length of the geometry in the geometry's coordinate system
     *
     * @return The linear length of the geometry.
     */
    public fun length(geometry: Geometry): Double = CoreGeometryEngine.length(geometry.coreGeometry)

    /**
     * Gets the geodetic length of polyline geometry in the provided linear units.
     * Non [Polyline] geometries return zero.
     *
     * @param lengthUnit The [LinearUnit] of the returned length.
     * @param curveType The type of geodetic curve used to draw the lines between geodetic points.
     * @return The geodetic length of the `Polyline`.
     */
    public fun lengthGeodetic(
        geometry: Geometry,
        lengthUnit: LinearUnit?,
        curveType: GeodeticCurveType
    ): Double = CoreGeometryEngine.lengthGeodetic(
            geometry.coreGeometry,
            lengthUnit?.coreLinearUnit,
            curveType.coreGeodeticCurveType
        )

    /**
     * Moves the geometry an x and y distance in the geometry's coordinate system.
     *
     * @param deltaX The value by which the geometry will be moved on the x-axis.
     * @param deltaY The value by which the geometry will be moved on the y-axis.
     * @return The moved geometry.
     */
    public fun move(
        geometry: Geometry,
        deltaX: Double,
        deltaY: Double
    ): Geometry = Geometry.Factory.convertToPublic(
            CoreGeometryEngine.move(
                geometry.coreGeometry,
                deltaX,
                deltaY
            )
        )!!

    /**
     * Gets the `ProximityResult` of the nearest coordinate in the geometry to the `Point`.
     *
     * @param point The point to calculate the nearest coordinate on the `geometry`to.
     * @return The `ProximityResult`
     */
    public fun nearestCoordinate(geometry: Geometry, point: Point): ProximityResult =
        ProximityResult.Factory.convertToPublic(
            CoreGeometryEngine.nearestCoordinate(
                geometry.coreGeometry,
                point.corePoint
            )
        )!!

    /**
     * Gets the `ProximityResult` of the nearest coordinate in the geodesic geometry to the
     * provided `Point`.
     *
     * @param point The point to calculate the nearest coordinate on the geometry to.
     * @param maxDeviation The max deviation distance in meters.
     * @param deviationUnit The units of the [maxDeviation]. If [deviationUnit] is not provided,
     * the deviation unit is assumed to be [LinearUnit.meters]
     * @return The `ProximityResult`.
     */
    public fun nearestCoordinateGeodetic(
        geometry: Geometry,
        point: Point,
        maxDeviation: Double,
        deviationUnit: LinearUnit?
    ): ProximityResult =
        ProximityResult.Factory.convertToPublic(
            CoreGeometryEngine.nearestCoordinateGeodetic(
                geometry.coreGeometry,
                point.corePoint,
                maxDeviation,
                deviationUnit?.coreLinearUnit
            )
        )!!

    /**
     * Returns the `ProximityResult` of the nearest vertex in the geometry to the provided `Point`.
     *
     * @param point The point to find the nearest `Vertex` to.
     * @return `ProximityResult`.
     */
    public fun nearestVertex(geometry: Geometry, point: Point): ProximityResult =
        ProximityResult.Factory.convertToPublic(
            CoreGeometryEngine.nearestVertex(
                geometry.coreGeometry,
                point.corePoint
            )
        )!!

    /**
     * Gets a 2D geometry that is still within the [-180 180] degree range.
     *
     * Planar geometry can be possibly in the [-360 360] range.
     * If the geometry is planar and outside the [-360 360] range it is clipped.
     * If it is planar and between [-360 -180] or [180 360] it is normalized to fit in the [-180 180] range.
     *
     * If the [Geometry] is geodetic and beyond the [-180 180] range, it is normalized to fit into the [-180 180] range.
     */
    public fun normalizeCentralMeridian(geometry: Geometry): Geometry? = Geometry.Factory.convertToPublic(
        CoreGeometryEngine.normalizeCentralMeridian(geometry.coreGeometry)
    )

    /**
     * Offsets a geometry's boundary or route by the specified offset distance in the geometry's coordinate system units.
     *
     * @param distance The desired offset distance.
     *   >0: for right hand side offset relative to the geometry.  (Relative to geometry direction of flow.)
     *   <0: for left hand side offset relative to geometry.
     * @param offsetType The geometry offset type: see [GeometryOffsetType] for more information.
     * @param bevelRatio Specifies the maximum extension of offset geometry when mitered joins between adjacent segments are
     * used (as opposed to square or round joins). It occurs for geodesic and planar curve types.
     * @param flattenError Flatten error is the maximum distance (in the output spatial reference units) that the curves can be from one another. This can occur,
     * for example, when drawing Bezier or elliptic curves with a small number of segments:  one side of the curve might bulge more than the other side, and the
     * difference is the flattening error.
     * @return The offset geometry.
     */
    @JvmName("offsetOrNull")
    public fun offsetOrNull(
        geometry: Geometry,
        distance: Double,
        offsetType: GeometryOffsetType,
        bevelRatio: Double,
        flattenError: Double
    ): Geometry? =
        runCatching { Geometry.Factory.convertToPublic(
            CoreGeometryEngine.offset(
                geometry.coreGeometry,
                if (distance.isNaN()) 0.0 else distance, offsetType.coreGeometryOffsetType, bevelRatio, flattenError
            )
        )!! }.getOrNull()

    /**
     * Indicates whether the `geometry1` and `geometry2` overlap.
     * `MultiPoint` geometries overlap if they each
     * have some, but not all, points in common. The interior of `MultiPoint` geometries
     * intersect if at least one point is contained in both inputs.
     *
     * @param geometry1 The first geometry.
     * @param geometry2 The geometry intersecting the `geometry1`.
     * @return `true` if the two input geometries overlap each other;
     * `false` otherwise.
     */
    public fun overlaps(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.overlaps(
            geometry1.coreGeometry,
            geometry2.coreGeometry
        )

    /**
     * Tests if geometries are spatially related by the [relation].
     *
     * Relation is defined according the dimensionally extended nine-intersection matrix (DE-9IM).
     *
     * @param geometry1 The geometry to test.
     * @param geometry2 The geometry to test against.
     * @param relation The DE-9IM relation.
     * @return `true` if [geometry1] and [geometry2] have the specified [relation];
     * `false` otherwise.
     */
    public fun relate(
        geometry1: Geometry,
        geometry2: Geometry,
        relation: String
    ): Boolean = CoreGeometryEngine.relate(
        geometry1.coreGeometry,
        geometry2.coreGeometry,
        relation
    )

    /**
     * Reshapes the [geometry] using the [reshaper].
     *
     * Applies only to polygon & polyline geometries.
     *
     * Suppose you have a polyline and you want to redefine its shape by bending a part of it to
     * match what is specified by a shaping polyline.
     *
     * @param geometry The `Geometry` to reshape. Should be a polyline or polygon.
     * @param reshaper The `Polyline` to serve as the reshaping geometry. The start and endpoint
     * should be outside of the reshaped part of the input geometry.
     * @return The reshaped geometry.
     */
    public fun reshape(
        geometry: Multipart,
        reshaper: Polyline
    ): Multipart =
        Multipart.Factory.convertToPublic(
            CoreGeometryEngine.reshape(
                geometry.coreMultipart,
                reshaper.corePolyline
            ) as CoreMultipart
        )!!

    /**
     * Returns a geodesic sector (wedge)
     *
     * @param parameters The geodesic sector parameters.
     * @return The geodesic sector.
     */
    @JvmName("sectorGeodesicOrNull")
    public fun sectorGeodesicOrNull(parameters: GeodesicSectorParameters): Geometry? =
        runCatching { Geometry.Factory.convertToPublic(CoreGeometryEngine.sectorGeodesic(parameters.coreGeodesicSectorParameters))!! }.getOrNull()

    /**
     * Simplifies the geometry based on its geometry type.
     *
     * Simplification translates a set of geometry definitions to a normalized form.
     * For polycurves, this is equivalent to moving all vertices of the curves to a
     * strict topological order and ensuring that any paths across components are covered once.
     * For all other geometries, this is equivalent to resolving self-intersections,
     * adjusting the order of segments, and moving vertices as necessary.
     *
     * @return The simplified geometry.
     */
    @JvmName("simplifyOrNull")
    public fun <T : Geometry> simplifyOrNull(geometry: T): T? =
        runCatching { Geometry.Factory.convertToPublic(CoreGeometryEngine.simplify(geometry.coreGeometry))!! as T }
            .getOrNull()

    /**
     * Returns a geometry that is a result of the topologic symmetric difference of the `geometry1`
     * and `geometry2`. The symmetric difference between two geometries is the geometry that
     * remains when the intersecting part is removed from the union of the two geometries.
     * The result is of the same dimension as the input.
     *
     * @param geometry1 The first geometry.
     * @param geometry2 The geometry to intersect with this geometry.
     * @return The difference `Geometry` or null if operation failed.
     */
    @JvmName("symmetricDifferenceOrNull")
    public fun symmetricDifferenceOrNull(geometry1: Geometry, geometry2: Geometry): Geometry? =
        runCatching { Geometry.Factory.convertToPublic(
            CoreGeometryEngine.symmetricDifference(
                geometry1.coreGeometry,
                geometry2.coreGeometry
            )
        )!! }.getOrNull()

    /**
     * Indicates whether the `geometry1` and `geometry2` have at least one point in common,
     * but their interiors do not intersect.
     *
     * @param geometry1 The first geometry.
     * @param geometry2 The other geometry to touch.
     * @return `true` if the boundary of the geometry 1 intersects the interior or boundary of the geometry 2
     * and the interior of one geometry does not intersect any part of the other geometry;
     * `false` otherwise.
     */
    public fun touches(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.touches(
            geometry1.coreGeometry,
            geometry2.coreGeometry
        )

    /**
     * Returns a geometry indicating the areas that may have been created from partitioning the area
     * defined by the existing boundaries and new boundaries.
     *
     * @param existingBoundaries An `Iterable` of Polygon geometries which represent the boundaries
     * of existing areas.
     * @param newBoundaries An `Iterable` collection of Polyline geometries which
     * indicate the regions which will determine how the existing boundaries will be partitioned.
     * @return A list of 'Polygon' geometries, empty if the operation failed.
     */
    public fun tryAutoComplete(
        existingBoundaries: Iterable<Polygon>,
        newBoundaries: Iterable<Polyline>
    ): List<Polygon> =
        runCatching {
            // Both inputs are packed as GEOMETRY vectors, since Polygon and Polyline are both
            // geometries. The returned core collection is converted to a public List. getOrElse
            // returns an empty list on any Throwable, so an empty result may mean either "no
            // polygons" or "the operation failed".
            CoreGeometryEngine.autoComplete(
                existingBoundaries.createCoreVector(CoreElementType.GEOMETRY),
                newBoundaries.createCoreVector(CoreElementType.GEOMETRY)
            ).convertToPublic<Polygon>()
        }.getOrElse { emptyList() }

    /**
     * Calculates Euclidean buffer polygons around the input geometries.
     *
     * @param distances The buffer distances list
     * @param unionResult Set to `true`, will calculate unions between overlapping buffers, resulting
     * in a single buffer polygon. If `false`, the number of returned buffer polygons must
     * match the number of input geometries.
     * @return The generated Euclidean buffer list.
     */
    public fun tryBuffer(
        geometries: Iterable<Geometry>,
        distances: Iterable<Double>,
        unionResult: Boolean
    ): List<Polygon> =
        runCatching {
            // The distances are copied into a FLOAT64 vector exactly as given. NaN values here are
            // not replaced with 0.0, whereas bufferOrNull does replace its single distance. Both
            // collections are converted before the call, so an exception thrown while iterating
            // either one also ends in the empty list.
            CoreGeometryEngine.bufferCollection(
                geometries.createCoreVector(CoreElementType.GEOMETRY),
                distances.createCoreVector(CoreElementType.FLOAT64), unionResult
            ).convertToPublic<Polygon>()
        }.getOrElse { emptyList() }

    /**
     * Calculates geodesic buffer polygons around the input geometries.
     *
     * @param distances The buffer distance list
     * @param distanceUnit The distance units. Can be any [LinearUnit]. If [distanceUnit] is not provided,
     * the distance unit is assumed to be the same as the geometry coordinate system units.
     * @param maxDeviation The maximum deviation between the buffer and the densified geodesic. For example, with a
     * maximum deviation of 0.5 meters, the distance between the buffer and the geodesic
     * will not be greater than 0.5 meters.
     * @param unionResult Set to `true`, will calculate unions between overlapping buffers, resulting
     * in a single buffer polygon. If `false`, the number of returned buffer polygons must
     * match the number of input geometries.
     * @return The generated geodesic buffer list.
     */
    public fun tryBufferGeodetic(
        geometries: Iterable<Geometry>,
        distances: Iterable<Double>,
        distanceUnit: LinearUnit?,
        maxDeviation: Double,
        curveType: GeodeticCurveType,
        unionResult: Boolean
    ): List<Polygon> =
        runCatching {
            // As in tryBuffer, the distances go into a FLOAT64 vector unchanged, and NaN is not
            // replaced. A null distanceUnit is forwarded as null, which the documentation above
            // reads as the geometry's own coordinate units. Every failure maps to an empty list.
            CoreGeometryEngine.bufferGeodeticCollection(
                geometries.createCoreVector(CoreElementType.GEOMETRY),
                distances.createCoreVector(CoreElementType.FLOAT64),
                distanceUnit?.coreLinearUnit,
                maxDeviation,
                curveType.coreGeodeticCurveType,
                unionResult
            ).convertToPublic<Polygon>()
        }.getOrElse { emptyList() }

    /**
     * Returns a simplified representation of convex hull the all geometries.
     *
     * @param merge Specify `true` to create the smallest single convex hull that contains
     * all input `Geometry` geometries. Specify `false` to create a separate convex hull for
     * each input `Geometry`.
     * @return The convex hull collection.
     */
    public fun tryConvexHull(geometries: Iterable<Geometry>, merge: Boolean): List<Geometry> =
        runCatching {
            // merge is forwarded unchanged. With false, one hull per input is requested, so the
            // list size follows the input count. With true, a single hull is requested. An empty
            // list signals failure in either case.
            CoreGeometryEngine.convexHullCollection(
                geometries.createCoreVector(CoreElementType.GEOMETRY),
                merge
            ).convertToPublic<Geometry>()
        }.getOrElse { emptyList() }

    /**
     * Cuts the geometry into two pieces. The cutter must be a polyline.
     *
     * @param cutter The cutting `Polyline` geometry.
     * @return The list contains two geometries for the left and right side of the cut given the direction of the cutter line.
     */
    public fun tryCut(geometry: Geometry, cutter: Polyline): List<Geometry> =
        runCatching {
            // A failure yields an empty list instead of an exception. A caller expecting the two
            // sides of the cut must check the size, not assume two elements.
            CoreGeometryEngine.cut(
                geometry.coreGeometry,
                cutter.corePolyline
            ).convertToPublic<Geometry>()
        }.getOrElse { emptyList() }

    /**
     * Returns the intersection of input geometries.
     *
     * @param geometry1 The first geometry.
     * @param geometry2 The geometry to intersect with this geometry.
     * @return The common points between two geometries.
     */
    public fun tryIntersections(geometry1: Geometry, geometry2: Geometry): List<Geometry> =
        runCatching {
            // The returned core collection is converted to a public List. Any failure, whether in
            // the core call or in the conversion, yields an empty list. That is indistinguishable
            // from geometries that have no intersection.
            CoreGeometryEngine.intersections(
                geometry1.coreGeometry,
                geometry2.coreGeometry
            ).convertToPublic<Geometry>()
        }.getOrElse { emptyList() }

    /**
     * Moves the collection of points distance in the input azimuth and input linear unit
     * direction along geodesic paths.
     *
     * @param distanceUnit Specify the units for  [distance]. If  [distanceUnit] is not
     * specified, the distance is assumed to be in the unit of the input geometry coordinate system units.
     * @param azimuthUnit Specify the units for [azimuth]. If [azimuthUnit] is not specified, the
     * azimuth is assumed to be in radian.
     * @param curveType The desired geodetic curve type: see [GeodeticCurveType] for more information.
     * @return A list of points with the new geodetic locations.
     */
    public fun tryMoveGeodetic(
        pointCollection: Iterable<Point>,
        distance: Double,
        distanceUnit: LinearUnit?,
        azimuth: Double,
        azimuthUnit: AngularUnit?,
        curveType: GeodeticCurveType
    ): List<Point> =
        runCatching {
            // The points are packed as GEOMETRY elements, since Point is a Geometry. A NaN
            // distance is sent as 0.0, as in bufferOrNull and offsetOrNull. The azimuth,
            // maxDeviation-free arguments and units are passed through unchanged, so a NaN azimuth
            // reaches the core as NaN. Any failure, including one from the conversion back,
            // returns an empty list.
            CoreGeometryEngine.moveGeodetic(
                pointCollection.createCoreVector(CoreElementType.GEOMETRY),
                if (distance.isNaN()) 0.0 else distance,
                distanceUnit?.coreLinearUnit,
                azimuth,
                azimuthUnit?.coreAngularUnit,
                curveType.coreGeodeticCurveType
            ).convertToPublic<Point>()
        }.getOrElse { emptyList() }

    /**
     * Returns a geometry that is a result of the topologic union of the [geometry1] and [geometry2].
     *
     * @param geometry1 The geometry to be unioned
     * @param geometry2 The geometry to union with this geometry.
     * @return The unioned geometry.
     */
    public fun union(
        geometry1: Geometry,
        geometry2: Geometry
    ): Geometry? = Geometry.Factory.convertToPublic(
            CoreGeometryEngine.union(
                geometry1.coreGeometry,
                geometry2.coreGeometry
            )
        )

    /**
     * Returns the topologic union of the [geometries], or null if the operation failed.
     */
    @JvmName("unionOrNull")
    public fun unionOrNull(geometries: Iterable<Geometry>): Geometry? = runCatching { Geometry.Factory.convertToPublic(
        CoreGeometryEngine.unionCollection(
            geometries.createCoreVector(CoreElementType.GEOMETRY)
        )
    )!! }.getOrNull()

    /**
     * Indicates whether the `geometry1` is completely inside the `geometry2`.
     *
     * @param geometry1 The geometry to test.
     * @param geometry2 The geometry to compare with geometry1.
     * @return 'true' if the `geometry1` is completely inside the `geometry2`;
     * `false` otherwise.
     */
    public fun within(geometry1: Geometry, geometry2: Geometry): Boolean =
        CoreGeometryEngine.within(
            geometry1.coreGeometry,
            geometry2.coreGeometry
        )
}
