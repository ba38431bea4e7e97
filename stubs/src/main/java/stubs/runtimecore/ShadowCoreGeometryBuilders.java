/*
 * Stand-in for the native runtime core: the natives of the multipart geometry builders
 * (CoreGeometryBuilder, CoreMultipartBuilder, CorePolygonBuilder, CorePolylineBuilder,
 * CoreMultipointBuilder). A builder handle stands for a GeometryObjects.Shape of the geometry type
 * it builds (the builder type codes are the geometry type codes), single-part, whose vertices the
 * builder adds to; toGeometry gives a copy as a geometry of that type.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.GeometryObjects.Shape;
import stubs.runtimecore.GeometryObjects.SpatialRef;
import stubs.runtimecore.GeometryObjects.Vertex;

public final class ShadowCoreGeometryBuilders {
  static final double NONE = Double.NaN;

  private ShadowCoreGeometryBuilders() {
  }

  static Shape builder(long handle) {
    return NativeObjects.get(handle);
  }

  /** An empty builder of the geometry type, in the spatial reference. */
  static long create(int type, long spatialReference) {
    return NativeObjects.handleOf(new Shape(type, false, false, NativeObjects.<SpatialRef>get(spatialReference)));
  }

  /** A builder of the geometry type holding the geometry's vertices and spatial reference. */
  static long createFrom(int type, long geometry) {
    Shape shape = NativeObjects.get(geometry);
    Shape builder = new Shape(type, false, false, shape == null ? null : shape.spatialReference);
    if (shape != null) builder.vertices.addAll(shape.vertices);
    return NativeObjects.handleOf(builder);
  }

  static long add(long handle, Vertex vertex) {
    builder(handle).vertices.add(vertex);
    return builder(handle).vertices.size() - 1;
  }

  @Implements(className = "com.sytenix.internal.jni.CoreGeometryBuilder")
  public static class ShadowCoreGeometryBuilder {
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static int nativeGetObjectType(long handle) { return builder(handle).type; }
    @Implementation protected static int nativeGetObjectType2(long handle) { return builder(handle).type; }
    @Implementation protected static long nativeCreateFromGeometry(long geometry) { Shape shape = NativeObjects.get(geometry); return shape == null ? 0 : createFrom(shape.type, geometry); }
    @Implementation protected static long nativeCreateFromGeometryTypeAndSpatialReference(int geometryType, long spatialReference) { return create(geometryType, spatialReference); }
    @Implementation protected static long nativeToGeometry(long handle) { return NativeObjects.handleOf(GeometryObjects.fromPoints(builder(handle).type, builder(handle))); }
    @Implementation protected static long nativeGetExtent(long handle) { return NativeObjects.handleOf(GeometryObjects.extent(GeometryObjects.fromPoints(builder(handle).type, builder(handle)))); }
    /**
     * Fixed false in this stub, whatever vertices the builder holds.
     */
    @Implementation protected static boolean nativeGetHasCurves(long handle) { return false; }
    @Implementation protected static boolean nativeGetHasZ(long handle) { return GeometryObjects.fromPoints(builder(handle).type, builder(handle)).hasZ; }
    @Implementation protected static boolean nativeGetHasM(long handle) { return GeometryObjects.fromPoints(builder(handle).type, builder(handle)).hasM; }
    @Implementation protected static boolean nativeGetIsEmpty(long handle) { return builder(handle).vertices.isEmpty(); }
    @Implementation protected static long nativeGetSpatialReference(long handle) { return NativeObjects.handleOf(builder(handle).spatialReference); }
    @Implementation protected static void nativeReplaceGeometry(long handle, long geometry) {
      Shape shape = NativeObjects.get(geometry);
      builder(handle).vertices.clear();
      if (shape != null) builder(handle).vertices.addAll(shape.vertices);
    }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreMultipartBuilder")
  public static class ShadowCoreMultipartBuilder {
    /**
     * Only the point's first vertex is added; the point's spatial reference is neither compared
     * with the builder's nor used to project the vertex.
     */
    @Implementation protected static long nativeAddPoint(long handle, long point) { return add(handle, ShadowCoreGeometry.shape(point).vertices.get(0)); }
    @Implementation protected static long nativeAddPointXY(long handle, double x, double y) { return add(handle, new Vertex(x, y, NONE, NONE)); }
    @Implementation protected static long nativeAddPointXYZ(long handle, double x, double y, double z) { return add(handle, new Vertex(x, y, z, NONE)); }
  }

  @Implements(className = "com.sytenix.internal.jni.CorePolygonBuilder")
  public static class ShadowCorePolygonBuilder {
    @Implementation protected static long nativeCreate(long polygon) { return createFrom(GeometryObjects.POLYGON, polygon); }
    @Implementation protected static long nativeCreate2(long spatialReference) { return create(GeometryObjects.POLYGON, spatialReference); }
    @Implementation protected static long nativeToPolyline(long handle) { return NativeObjects.handleOf(GeometryObjects.fromPoints(GeometryObjects.POLYLINE, builder(handle))); }
  }

  @Implements(className = "com.sytenix.internal.jni.CorePolylineBuilder")
  public static class ShadowCorePolylineBuilder {
    @Implementation protected static long nativeCreate(long polyline) { return createFrom(GeometryObjects.POLYLINE, polyline); }
    @Implementation protected static long nativeCreate2(long spatialReference) { return create(GeometryObjects.POLYLINE, spatialReference); }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreMultipointBuilder")
  public static class ShadowCoreMultipointBuilder {
    @Implementation protected static long nativeCreate(long multipoint) { return createFrom(GeometryObjects.MULTIPOINT, multipoint); }
    @Implementation protected static long nativeCreate2(long spatialReference) { return create(GeometryObjects.MULTIPOINT, spatialReference); }
    /** The builder's own points: what is added to the collection is added to the builder. */
    @Implementation protected static long nativeGetPoints(long handle) { return NativeObjects.handleOf(builder(handle)); }
    @Implementation protected static void nativeSetPoints(long handle, long points) { builder(handle).vertices.clear(); builder(handle).vertices.addAll(builder(points).vertices); }
  }
}
