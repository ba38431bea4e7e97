/*
 * Stand-in for the native runtime core: the natives of CoreMutablePointCollection and
 * CoreImmutablePointCollection, which hold points as the vertices of a GeometryObjects.Shape of
 * type 0, and of CoreMultipoint, CorePolyline and CorePolygon made from them (single-part).
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.GeometryObjects.Shape;
import stubs.runtimecore.GeometryObjects.SpatialRef;
import stubs.runtimecore.GeometryObjects.Vertex;

public final class ShadowCorePointCollections {
  private ShadowCorePointCollections() {
  }

  static Shape points(long handle) {
    return NativeObjects.get(handle);
  }

  static long pointAt(Shape points, long index) {
    Vertex v = points.vertices.get((int) index);
    return NativeObjects.handleOf(GeometryObjects.point(v.x, v.y, v.z, v.m, points.spatialReference));
  }

  static Vertex vertexOf(long point) {
    return ShadowCoreGeometry.shape(point).vertices.get(0);
  }

  @Implements(className = "com.sytenix.internal.jni.CoreMutablePointCollection")
  public static class ShadowCoreMutablePointCollection {
    static final double NONE = Double.NaN;

    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static long nativeCreate(long spatialReference) { return NativeObjects.handleOf(new Shape(0, false, false, NativeObjects.<SpatialRef>get(spatialReference))); }
    @Implementation protected static long nativeGetSize(long handle) { return points(handle).vertices.size(); }
    @Implementation protected static boolean nativeGetIsEmpty(long handle) { return points(handle).vertices.isEmpty(); }
    @Implementation protected static long nativeGetPoint(long handle, long index) { return pointAt(points(handle), index); }
    @Implementation protected static void nativeSetPoint(long handle, long index, long point) { points(handle).vertices.set((int) index, vertexOf(point)); }
    @Implementation protected static long nativeAddPoint(long handle, long point) { points(handle).vertices.add(vertexOf(point)); return points(handle).vertices.size() - 1; }
    @Implementation protected static void nativeAddPoints(long handle, long points) { points(handle).vertices.addAll(points(points).vertices); }
    @Implementation protected static void nativeAddPointsFromImmutable(long handle, long points) { points(handle).vertices.addAll(points(points).vertices); }
    @Implementation protected static long nativeAddPointXY(long handle, double x, double y) { points(handle).vertices.add(new Vertex(x, y, NONE, NONE)); return points(handle).vertices.size() - 1; }
    @Implementation protected static long nativeAddPointXYZ(long handle, double x, double y, double z) { points(handle).vertices.add(new Vertex(x, y, z, NONE)); return points(handle).vertices.size() - 1; }
    @Implementation protected static void nativeInsertPoint(long handle, long index, long point) { points(handle).vertices.add((int) index, vertexOf(point)); }
    @Implementation protected static void nativeInsertPointXY(long handle, long index, double x, double y) { points(handle).vertices.add((int) index, new Vertex(x, y, NONE, NONE)); }
    @Implementation protected static void nativeInsertPointXYZ(long handle, long index, double x, double y, double z) { points(handle).vertices.add((int) index, new Vertex(x, y, z, NONE)); }
    @Implementation protected static void nativeRemovePoint(long handle, long index) { points(handle).vertices.remove((int) index); }
    @Implementation protected static void nativeRemoveAll(long handle) { points(handle).vertices.clear(); }
    @Implementation protected static long nativeIndexOf(long handle, long point) { return points(handle).vertices.indexOf(vertexOf(point)); }
    @Implementation protected static long nativeGetSpatialReference(long handle) { return NativeObjects.handleOf(points(handle).spatialReference); }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreImmutablePointCollection")
  public static class ShadowCoreImmutablePointCollection {
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static long nativeGetSize(long handle) { return points(handle).vertices.size(); }
    @Implementation protected static boolean nativeGetIsEmpty(long handle) { return points(handle).vertices.isEmpty(); }
    @Implementation protected static long nativeGetPoint(long handle, long index) { return pointAt(points(handle), index); }
    @Implementation protected static long nativeIndexOf(long handle, long point) { return points(handle).vertices.indexOf(vertexOf(point)); }
    @Implementation protected static long nativeGetSpatialReference(long handle) { return NativeObjects.handleOf(points(handle).spatialReference); }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreMultipoint")
  public static class ShadowCoreMultipoint {
    @Implementation protected static long nativeCreate(long points) { return NativeObjects.handleOf(GeometryObjects.fromPoints(GeometryObjects.MULTIPOINT, points(points))); }
    /** The multipoint's own vertices, read-only through CoreImmutablePointCollection. */
    @Implementation protected static long nativeGetPoints(long handle) { return NativeObjects.handleOf(ShadowCoreGeometry.shape(handle)); }
  }

  @Implements(className = "com.sytenix.internal.jni.CorePolyline")
  public static class ShadowCorePolyline {
    @Implementation protected static long nativeCreate2(long points) { return NativeObjects.handleOf(GeometryObjects.fromPoints(GeometryObjects.POLYLINE, points(points))); }
  }

  @Implements(className = "com.sytenix.internal.jni.CorePolygon")
  public static class ShadowCorePolygon {
    @Implementation protected static long nativeCreate2(long points) { return NativeObjects.handleOf(GeometryObjects.fromPoints(GeometryObjects.POLYGON, points(points))); }
    @Implementation protected static long nativeToPolyline(long handle) { return NativeObjects.handleOf(GeometryObjects.fromPoints(GeometryObjects.POLYLINE, ShadowCoreGeometry.shape(handle))); }
  }
}
