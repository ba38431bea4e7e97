/*
 * Exposes the native core's geometry operations as static Java methods, plus a wrapper that owns
 * one native engine handle. Every operation turns each wrapper argument into its raw handle, using
 * 0 for null, and turns enum arguments into their int value. It then calls the matching private
 * native method and wraps a returned handle with the result type's factory; doubles and booleans
 * come back unchanged. The static operations use no instance state, so an engine object matters
 * only for its handle's lifetime. A factory adopts the handle, and close, dispose or the finalizer
 * destroy it once through the AtomicBoolean guard.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Geometry operations of the native core.
 */
public class CoreGeometryEngine implements Closeable {

  static {
    // Runs once when the class is initialized, which happens before any static method here, and so
    // before any native call of this class, can execute.
    ArcGISEnvironment.initialize();
  }

  /**
   * Raw pointer to the native engine; 0 means none was adopted or it was already destroyed.
   * Protected so the factory can set it after construction.
   */
  protected long mHandle;
  /**
   * Flips from false to true at most once; disposeInner checks it so the native destroy runs at
   * most once per wrapper.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreGeometryEngine() {
  }

  public static double area(final CoreGeometry geometry) {
    // A null geometry is sent as handle 0; the double from the native call is passed back
    // unchanged.
    return nativeArea((geometry != null ? geometry.getHandle() : 0));
  }

  public static double areaGeodetic(final CoreGeometry geometry, final CoreAreaUnit unit, final CoreGeodeticCurveType curveType) {
    // Null geometry or unit becomes 0, but curveType is dereferenced for getValue, so a null
    // curveType throws NullPointerException before the native call is made.
    return nativeAreaGeodetic((geometry != null ? geometry.getHandle() : 0), (unit != null ? unit.getHandle() : 0), curveType.getValue());
  }

  public static CoreArray autoComplete(final CoreVector existingBoundaries, final CoreVector newBoundaries) {
    // Both boundary sets travel as vector handles; the result handle is wrapped by
    // CoreArray.createFromHandle rather than by a geometry factory.
    return CoreArray.createFromHandle(nativeAutoComplete((existingBoundaries != null ? existingBoundaries.getHandle() : 0), (newBoundaries != null ? newBoundaries.getHandle() : 0)));
  }

  public static CoreGeometry boundary(final CoreGeometry geometry) {
    // The result is a new wrapper around whatever handle the native call returns.
    return CoreGeometry.createFromHandle(nativeBoundary((geometry != null ? geometry.getHandle() : 0)));
  }

  public static CoreGeometry buffer(final CoreGeometry geometry, final double distance) {
    // distance is forwarded as a raw double with no unit; compare bufferGeodetic, which also sends
    // a linear unit handle.
    return CoreGeometry.createFromHandle(nativeBuffer((geometry != null ? geometry.getHandle() : 0), distance));
  }

  public static CoreArray bufferCollection(final CoreVector geometries, final CoreVector distances, final boolean unionResult) {
    // The geometries and distances vectors are sent as two separate handles and unionResult as a
    // Java boolean; this method neither pairs nor checks them.
    return CoreArray.createFromHandle(nativeBufferCollection((geometries != null ? geometries.getHandle() : 0), (distances != null ? distances.getHandle() : 0), unionResult));
  }

  public static CoreGeometry bufferGeodetic(final CoreGeometry geometry, final double distance, final CoreLinearUnit distanceUnit, final double maxDeviation, final CoreGeodeticCurveType curveType) {
    // Argument order must match nativeBufferGeodetic: geometry, distance, unit handle,
    // maxDeviation, then the curve type's int value.
    return CoreGeometry.createFromHandle(nativeBufferGeodetic((geometry != null ? geometry.getHandle() : 0), distance, (distanceUnit != null ? distanceUnit.getHandle() : 0), maxDeviation, curveType.getValue()));
  }

  public static CoreArray bufferGeodeticCollection(final CoreVector geometries, final CoreVector distances, final CoreLinearUnit distanceUnit, final double maxDeviation, final CoreGeodeticCurveType curveType, final boolean unionResult) {
    // Same shape as bufferGeodetic but for vectors; the extra unionResult flag goes last, matching
    // the native signature.
    return CoreArray.createFromHandle(nativeBufferGeodeticCollection((geometries != null ? geometries.getHandle() : 0), (distances != null ? distances.getHandle() : 0), (distanceUnit != null ? distanceUnit.getHandle() : 0), maxDeviation, curveType.getValue(), unionResult));
  }

  public static CoreGeometry clip(final CoreGeometry geometry, final CoreEnvelope envelope) {
    // The clip area must be a CoreEnvelope wrapper; a null one is sent as 0 like any other wrapper
    // argument.
    return CoreGeometry.createFromHandle(nativeClip((geometry != null ? geometry.getHandle() : 0), (envelope != null ? envelope.getHandle() : 0)));
  }

  public static CoreEnvelope combineExtents(final CoreGeometry geometry1, final CoreGeometry geometry2) {
    // Extents come back as a CoreEnvelope, built with that class's own factory rather than
    // CoreGeometry.createFromHandle.
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCombineExtents((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0)));
  }

  public static CoreEnvelope combineExtentsCollection(final CoreVector geometries) {
    // All geometries go in one vector handle; an empty or null vector gets no special handling
    // here.
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeCombineExtentsCollection((geometries != null ? geometries.getHandle() : 0)));
  }

  public static boolean contains(final CoreGeometry geometry1, final CoreGeometry geometry2) {
    // geometry1 and geometry2 reach the native call in the order given; the wrapper never swaps or
    // checks them.
    return nativeContains((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0));
  }

  public static CoreGeometry convexHull(final CoreGeometry geometry) {
    return CoreGeometry.createFromHandle(nativeConvexHull((geometry != null ? geometry.getHandle() : 0)));
  }

  public static CoreArray convexHullCollection(final CoreVector geometries, final boolean merge) {
    // merge is forwarded unchanged, and the result is wrapped as a CoreArray whatever its value.
    return CoreArray.createFromHandle(nativeConvexHullCollection((geometries != null ? geometries.getHandle() : 0), merge));
  }

  public static CorePoint createPointAlong(final CorePolyline polyline, final double distance) {
    // The parameter type limits callers to polylines at compile time; distance is forwarded
    // unchanged.
    return CorePoint.createCorePointFromHandle(nativeCreatePointAlong((polyline != null ? polyline.getHandle() : 0), distance));
  }

  public static boolean crosses(final CoreGeometry geometry1, final CoreGeometry geometry2) {
    return nativeCrosses((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0));
  }

  public static CoreArray cut(final CoreGeometry geometry, final CorePolyline cutter) {
    // The handle is wrapped as a CoreArray rather than a single geometry; the cutter must be a
    // CorePolyline.
    return CoreArray.createFromHandle(nativeCut((geometry != null ? geometry.getHandle() : 0), (cutter != null ? cutter.getHandle() : 0)));
  }

  public static CoreGeometry densify(final CoreGeometry geometry, final double maxSegmentLength) {
    return CoreGeometry.createFromHandle(nativeDensify((geometry != null ? geometry.getHandle() : 0), maxSegmentLength));
  }

  public static CoreGeometry densifyGeodetic(final CoreGeometry geometry, final double maxSegmentLength, final CoreLinearUnit lengthUnit, final CoreGeodeticCurveType curveType) {
    // Like densify, but with a length unit and curve type; a null curveType throws
    // NullPointerException at getValue.
    return CoreGeometry.createFromHandle(nativeDensifyGeodetic((geometry != null ? geometry.getHandle() : 0), maxSegmentLength, (lengthUnit != null ? lengthUnit.getHandle() : 0), curveType.getValue()));
  }

  public static CoreGeometry difference(final CoreGeometry geometry1, final CoreGeometry geometry2) {
    return CoreGeometry.createFromHandle(nativeDifference((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0)));
  }

  public static boolean disjoint(final CoreGeometry geometry1, final CoreGeometry geometry2) {
    return nativeDisjoint((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0));
  }

  public static double distance(final CoreGeometry geometry1, final CoreGeometry geometry2) {
    // Planar distance returns a bare double, while distanceGeodetic returns a result object.
    return nativeDistance((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0));
  }

  public static CoreGeodeticDistanceResult distanceGeodetic(final CorePoint point1, final CorePoint point2, final CoreLinearUnit distanceUnit, final CoreAngularUnit azimuthUnit, final CoreGeodeticCurveType curveType) {
    // Takes two points rather than general geometries, and two unit handles, one for distance and
    // one for azimuth; the result object is built from the returned handle.
    return CoreGeodeticDistanceResult.createCoreGeodeticDistanceResultFromHandle(nativeDistanceGeodetic((point1 != null ? point1.getHandle() : 0), (point2 != null ? point2.getHandle() : 0), (distanceUnit != null ? distanceUnit.getHandle() : 0), (azimuthUnit != null ? azimuthUnit.getHandle() : 0), curveType.getValue()));
  }

  public static CoreGeometry ellipseGeodesic(final CoreGeodesicEllipseParameters parameters) {
    // All ellipse settings arrive in one parameters wrapper, so a null one sends 0 and nothing
    // else.
    return CoreGeometry.createFromHandle(nativeEllipseGeodesic((parameters != null ? parameters.getHandle() : 0)));
  }

  public static boolean equals(final CoreGeometry geometry1, final CoreGeometry geometry2) {
    // Being static with two parameters, this overloads rather than overrides
    // Object.equals(Object); calling equals with one argument on an engine instance still uses
    // Object's identity check.
    return nativeEquals((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0));
  }

  public static CorePolyline extend(final CorePolyline polyline, final CorePolyline extender, final int extendOptions) {
    // extendOptions is a plain int passed through as is, not an enum converted with getValue, so
    // callers must supply the native value directly.
    return CorePolyline.createCorePolylineFromHandle(nativeExtend((polyline != null ? polyline.getHandle() : 0), (extender != null ? extender.getHandle() : 0), extendOptions));
  }

  public static double fractionAlong(final CorePolyline line, final CorePoint point, final double tolerance) {
    // tolerance is forwarded unchanged, and the double result is returned without any range check.
    return nativeFractionAlong((line != null ? line.getHandle() : 0), (point != null ? point.getHandle() : 0), tolerance);
  }

  public static CoreGeometry generalize(final CoreGeometry geometry, final double maxDeviation, final boolean removeDegenerateParts) {
    // removeDegenerateParts is forwarded as a Java boolean and maxDeviation as a raw double.
    return CoreGeometry.createFromHandle(nativeGeneralize((geometry != null ? geometry.getHandle() : 0), maxDeviation, removeDegenerateParts));
  }

  public static CoreGeometry intersection(final CoreGeometry geometry1, final CoreGeometry geometry2) {
    // Returns a single geometry; intersections below returns a CoreArray instead.
    return CoreGeometry.createFromHandle(nativeIntersection((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0)));
  }

  public static CoreArray intersections(final CoreGeometry geometry1, final CoreGeometry geometry2) {
    return CoreArray.createFromHandle(nativeIntersections((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0)));
  }

  public static boolean intersects(final CoreGeometry geometry1, final CoreGeometry geometry2) {
    return nativeIntersects((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0));
  }

  public static boolean isSimple(final CoreGeometry geometry) {
    return nativeIsSimple((geometry != null ? geometry.getHandle() : 0));
  }

  public static CorePoint labelPoint(final CorePolygon polygon) {
    // Accepts only a CorePolygon, and the result is wrapped as a CorePoint.
    return CorePoint.createCorePointFromHandle(nativeLabelPoint((polygon != null ? polygon.getHandle() : 0)));
  }

  public static double length(final CoreGeometry geometry) {
    return nativeLength((geometry != null ? geometry.getHandle() : 0));
  }

  public static double lengthGeodetic(final CoreGeometry geometry, final CoreLinearUnit lengthUnit, final CoreGeodeticCurveType curveType) {
    // Geodetic length needs a unit handle and a curve type; the planar length above takes the
    // geometry alone.
    return nativeLengthGeodetic((geometry != null ? geometry.getHandle() : 0), (lengthUnit != null ? lengthUnit.getHandle() : 0), curveType.getValue());
  }

  public static CoreGeometry move(final CoreGeometry geometry, final double deltaX, final double deltaY) {
    // deltaX and deltaY are forwarded in that order, unchanged.
    return CoreGeometry.createFromHandle(nativeMove((geometry != null ? geometry.getHandle() : 0), deltaX, deltaY));
  }

  public static CoreArray moveGeodetic(final CoreVector points, final double distance, final CoreLinearUnit distanceUnit, final double azimuth, final CoreAngularUnit azimuthUnit, final CoreGeodeticCurveType curveType) {
    // Works on a vector of points rather than one geometry and returns a CoreArray; distance and
    // azimuth each travel with their own unit handle.
    return CoreArray.createFromHandle(nativeMoveGeodetic((points != null ? points.getHandle() : 0), distance, (distanceUnit != null ? distanceUnit.getHandle() : 0), azimuth, (azimuthUnit != null ? azimuthUnit.getHandle() : 0), curveType.getValue()));
  }

  public static CoreProximityResult nearestCoordinate(final CoreGeometry geometry, final CorePoint point) {
    // The result is built with CoreProximityResult's own factory; nearestVertex below returns the
    // same type.
    return CoreProximityResult.createCoreProximityResultFromHandle(nativeNearestCoordinate((geometry != null ? geometry.getHandle() : 0), (point != null ? point.getHandle() : 0)));
  }

  public static CoreProximityResult nearestCoordinateGeodetic(final CoreGeometry geometry, final CorePoint point, final double maxDeviation, final CoreLinearUnit deviationUnit) {
    // Adds maxDeviation and its unit to the nearestCoordinate inputs; a null unit is sent as 0.
    return CoreProximityResult.createCoreProximityResultFromHandle(nativeNearestCoordinateGeodetic((geometry != null ? geometry.getHandle() : 0), (point != null ? point.getHandle() : 0), maxDeviation, (deviationUnit != null ? deviationUnit.getHandle() : 0)));
  }

  public static CoreProximityResult nearestVertex(final CoreGeometry geometry, final CorePoint point) {
    return CoreProximityResult.createCoreProximityResultFromHandle(nativeNearestVertex((geometry != null ? geometry.getHandle() : 0), (point != null ? point.getHandle() : 0)));
  }

  public static CoreGeometry normalizeCentralMeridian(final CoreGeometry geometry) {
    return CoreGeometry.createFromHandle(nativeNormalizeCentralMeridian((geometry != null ? geometry.getHandle() : 0)));
  }

  public static CoreGeometry offset(final CoreGeometry geometry, final double distance, final CoreGeometryOffsetType offsetType, final double bevelRatio, final double flattenError) {
    // offsetType is converted with getValue, so it must be non-null; bevelRatio and flattenError
    // are forwarded unchanged.
    return CoreGeometry.createFromHandle(nativeOffset((geometry != null ? geometry.getHandle() : 0), distance, offsetType.getValue(), bevelRatio, flattenError));
  }

  public static boolean overlaps(final CoreGeometry geometry1, final CoreGeometry geometry2) {
    return nativeOverlaps((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0));
  }

  public static CoreGeometry project(final CoreGeometry geometry, final CoreSpatialReference spatialReference) {
    // The target spatial reference is sent by handle, and null becomes 0.
    return CoreGeometry.createFromHandle(nativeProject((geometry != null ? geometry.getHandle() : 0), (spatialReference != null ? spatialReference.getHandle() : 0)));
  }

  public static CoreGeometry projectWithTransformation(final CoreGeometry geometry, final CoreSpatialReference outputSpatialReference, final CoreDatumTransformation datumTransformation) {
    // A null datumTransformation is sent as 0 like any absent wrapper; no default is chosen here.
    return CoreGeometry.createFromHandle(nativeProjectWithTransformation((geometry != null ? geometry.getHandle() : 0), (outputSpatialReference != null ? outputSpatialReference.getHandle() : 0), (datumTransformation != null ? datumTransformation.getHandle() : 0)));
  }

  public static boolean relate(final CoreGeometry geometry1, final CoreGeometry geometry2, final String relation) {
    // The relation string is encoded as UTF-8 bytes, so a character such as é takes two bytes; a
    // null string is passed as a null array rather than 0.
    return nativeRelate((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0), (relation != null ? relation.getBytes(StandardCharsets.UTF_8) : null));
  }

  public static CoreGeometry removeM(final CoreGeometry geometry) {
    return CoreGeometry.createFromHandle(nativeRemoveM((geometry != null ? geometry.getHandle() : 0)));
  }

  public static CoreGeometry removeZ(final CoreGeometry geometry) {
    return CoreGeometry.createFromHandle(nativeRemoveZ((geometry != null ? geometry.getHandle() : 0)));
  }

  public static CoreGeometry removeZAndM(final CoreGeometry geometry) {
    // removeM, removeZ and removeZAndM each take only the geometry and wrap the returned handle.
    return CoreGeometry.createFromHandle(nativeRemoveZAndM((geometry != null ? geometry.getHandle() : 0)));
  }

  public static CoreGeometry reshape(final CoreMultipart geometry, final CorePolyline reshaper) {
    // The input is typed CoreMultipart and the reshaper CorePolyline, but the result comes back as
    // a general CoreGeometry.
    return CoreGeometry.createFromHandle(nativeReshape((geometry != null ? geometry.getHandle() : 0), (reshaper != null ? reshaper.getHandle() : 0)));
  }

  public static CoreGeometry rotate(final CoreGeometry geometry, final double angle, final CorePoint origin) {
    // angle is forwarded unchanged; a null origin becomes 0, and this method picks no default
    // origin.
    return CoreGeometry.createFromHandle(nativeRotate((geometry != null ? geometry.getHandle() : 0), angle, (origin != null ? origin.getHandle() : 0)));
  }

  public static CoreGeometry scale(final CoreGeometry geometry, final double scaleX, final double scaleY, final CorePoint origin) {
    // scaleX and scaleY go separately, so unequal values pass through as given; origin is handled
    // as in rotate.
    return CoreGeometry.createFromHandle(nativeScale((geometry != null ? geometry.getHandle() : 0), scaleX, scaleY, (origin != null ? origin.getHandle() : 0)));
  }

  public static CoreGeometry sectorGeodesic(final CoreGeodesicSectorParameters parameters) {
    // As with ellipseGeodesic, every sector setting travels in one parameters wrapper.
    return CoreGeometry.createFromHandle(nativeSectorGeodesic((parameters != null ? parameters.getHandle() : 0)));
  }

  public static CoreGeometry setM(final CoreGeometry geometry, final double m) {
    return CoreGeometry.createFromHandle(nativeSetM((geometry != null ? geometry.getHandle() : 0), m));
  }

  public static CoreGeometry setZ(final CoreGeometry geometry, final double z) {
    return CoreGeometry.createFromHandle(nativeSetZ((geometry != null ? geometry.getHandle() : 0), z));
  }

  public static CoreGeometry setZAndM(final CoreGeometry geometry, final double z, final double m) {
    // Sends both values in one call; setZ and setM above send one each.
    return CoreGeometry.createFromHandle(nativeSetZAndM((geometry != null ? geometry.getHandle() : 0), z, m));
  }

  public static CoreGeometry simplify(final CoreGeometry geometry) {
    return CoreGeometry.createFromHandle(nativeSimplify((geometry != null ? geometry.getHandle() : 0)));
  }

  public static CoreGeometry symmetricDifference(final CoreGeometry geometry1, final CoreGeometry geometry2) {
    return CoreGeometry.createFromHandle(nativeSymmetricDifference((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0)));
  }

  public static boolean touches(final CoreGeometry geometry1, final CoreGeometry geometry2) {
    return nativeTouches((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0));
  }

  public static CoreGeometry union(final CoreGeometry geometry1, final CoreGeometry geometry2) {
    return CoreGeometry.createFromHandle(nativeUnion((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0)));
  }

  public static CoreGeometry unionCollection(final CoreVector geometries) {
    // Unlike union, this takes one vector of geometries and returns a single geometry rather than
    // an array.
    return CoreGeometry.createFromHandle(nativeUnionCollection((geometries != null ? geometries.getHandle() : 0)));
  }

  public static boolean within(final CoreGeometry geometry1, final CoreGeometry geometry2) {
    return nativeWithin((geometry1 != null ? geometry1.getHandle() : 0), (geometry2 != null ? geometry2.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreGeometryEngine createCoreGeometryEngineFromHandle(final long handle) {
    CoreGeometryEngine result = null;
    if (handle != 0) {
      // The protected constructor creates no native object, so the adopted handle is the only one
      // this wrapper holds.
      result = new CoreGeometryEngine();
      // Each wrapper destroys its handle on its own, so a handle should be adopted by one wrapper
      // only.
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Returns 0 once the wrapper has been disposed.
   */
  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    // Lets try-with-resources dispose the wrapper when the block exits.
    dispose();
  }

  public void dispose() {
    // The finalizer calls disposeInner directly, so an override of dispose in a subclass would not
    // run during finalization.
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // A wrapper that never adopted a handle still has 0 here and skips the native destroy.
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      // Cleared even when the handle was already 0, so getHandle reports 0 after disposal.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeometryEngine.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Public, unlike every other native here, so other classes can destroy a raw engine handle.
   */
  public static native void nativeDestroy(long handle);
  /**
   * Natives receive wrapper arguments as raw long handles, 0 for null, and enums as int values;
   * those returning long give back a new handle for a Java factory to wrap.
   */
  private static native double nativeArea(long geometry);
  private static native double nativeAreaGeodetic(long geometry, long unit, int curveType);
  private static native long nativeAutoComplete(long existingBoundaries, long newBoundaries);
  private static native long nativeBoundary(long geometry);
  private static native long nativeBuffer(long geometry, double distance);
  private static native long nativeBufferCollection(long geometries, long distances, boolean unionResult);
  private static native long nativeBufferGeodetic(long geometry, double distance, long distanceUnit, double maxDeviation, int curveType);
  private static native long nativeBufferGeodeticCollection(long geometries, long distances, long distanceUnit, double maxDeviation, int curveType, boolean unionResult);
  private static native long nativeClip(long geometry, long envelope);
  private static native long nativeCombineExtents(long geometry1, long geometry2);
  private static native long nativeCombineExtentsCollection(long geometries);
  private static native boolean nativeContains(long geometry1, long geometry2);
  private static native long nativeConvexHull(long geometry);
  private static native long nativeConvexHullCollection(long geometries, boolean merge);
  private static native long nativeCreatePointAlong(long polyline, double distance);
  private static native boolean nativeCrosses(long geometry1, long geometry2);
  private static native long nativeCut(long geometry, long cutter);
  private static native long nativeDensify(long geometry, double maxSegmentLength);
  private static native long nativeDensifyGeodetic(long geometry, double maxSegmentLength, long lengthUnit, int curveType);
  private static native long nativeDifference(long geometry1, long geometry2);
  private static native boolean nativeDisjoint(long geometry1, long geometry2);
  private static native double nativeDistance(long geometry1, long geometry2);
  private static native long nativeDistanceGeodetic(long point1, long point2, long distanceUnit, long azimuthUnit, int curveType);
  private static native long nativeEllipseGeodesic(long parameters);
  private static native boolean nativeEquals(long geometry1, long geometry2);
  /**
   * Receives extendOptions exactly as the caller passed it to extend.
   */
  private static native long nativeExtend(long polyline, long extender, int extendOptions);
  private static native double nativeFractionAlong(long line, long point, double tolerance);
  private static native long nativeGeneralize(long geometry, double maxDeviation, boolean removeDegenerateParts);
  private static native long nativeIntersection(long geometry1, long geometry2);
  private static native long nativeIntersections(long geometry1, long geometry2);
  private static native boolean nativeIntersects(long geometry1, long geometry2);
  private static native boolean nativeIsSimple(long geometry);
  private static native long nativeLabelPoint(long polygon);
  private static native double nativeLength(long geometry);
  private static native double nativeLengthGeodetic(long geometry, long lengthUnit, int curveType);
  private static native long nativeMove(long geometry, double deltaX, double deltaY);
  private static native long nativeMoveGeodetic(long points, double distance, long distanceUnit, double azimuth, long azimuthUnit, int curveType);
  private static native long nativeNearestCoordinate(long geometry, long point);
  private static native long nativeNearestCoordinateGeodetic(long geometry, long point, double maxDeviation, long deviationUnit);
  private static native long nativeNearestVertex(long geometry, long point);
  private static native long nativeNormalizeCentralMeridian(long geometry);
  private static native long nativeOffset(long geometry, double distance, int offsetType, double bevelRatio, double flattenError);
  private static native boolean nativeOverlaps(long geometry1, long geometry2);
  private static native long nativeProject(long geometry, long spatialReference);
  private static native long nativeProjectWithTransformation(long geometry, long outputSpatialReference, long datumTransformation);
  /**
   * Receives the relation as UTF-8 bytes, or null when no string was given.
   */
  private static native boolean nativeRelate(long geometry1, long geometry2, byte[] relation);
  private static native long nativeRemoveM(long geometry);
  private static native long nativeRemoveZ(long geometry);
  private static native long nativeRemoveZAndM(long geometry);
  private static native long nativeReshape(long geometry, long reshaper);
  private static native long nativeRotate(long geometry, double angle, long origin);
  private static native long nativeScale(long geometry, double scaleX, double scaleY, long origin);
  private static native long nativeSectorGeodesic(long parameters);
  private static native long nativeSetM(long geometry, double m);
  private static native long nativeSetZ(long geometry, double z);
  private static native long nativeSetZAndM(long geometry, double z, double m);
  private static native long nativeSimplify(long geometry);
  private static native long nativeSymmetricDifference(long geometry1, long geometry2);
  private static native boolean nativeTouches(long geometry1, long geometry2);
  private static native long nativeUnion(long geometry1, long geometry2);
  private static native long nativeUnionCollection(long geometries);
  private static native boolean nativeWithin(long geometry1, long geometry2);
}
