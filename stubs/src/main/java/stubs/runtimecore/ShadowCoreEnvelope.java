/*
 * Stand-in for the native runtime core: the natives of CoreEnvelope, a shape whose two vertices
 * are its minimum and maximum corners.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.GeometryObjects.Shape;
import stubs.runtimecore.GeometryObjects.SpatialRef;
import stubs.runtimecore.GeometryObjects.Vertex;

@Implements(className = "com.sytenix.internal.jni.CoreEnvelope")
public class ShadowCoreEnvelope {
  static final double NONE = Double.NaN;

  static long create(double xMin, double yMin, double xMax, double yMax, double zMin, double zMax, double mMin, double mMax, long spatialReference) {
    return NativeObjects.handleOf(GeometryObjects.envelope(xMin, yMin, xMax, yMax, zMin, zMax, mMin, mMax, NativeObjects.<SpatialRef>get(spatialReference)));
  }

  static Vertex min(long handle) { return ShadowCoreGeometry.shape(handle).vertices.get(0); }
  static Vertex max(long handle) { return ShadowCoreGeometry.shape(handle).vertices.get(1); }

  @Implementation protected static long nativeCreate(long min, long max) {
    Shape a = NativeObjects.get(min);
    Shape b = NativeObjects.get(max);
    Vertex p = a.vertices.get(0);
    Vertex q = b.vertices.get(0);
    return NativeObjects.handleOf(GeometryObjects.envelope(p.x, p.y, q.x, q.y, p.z, q.z, p.m, q.m, a.spatialReference));
  }

  @Implementation protected static long nativeCreate2(long center, double width, double height) { return nativeCreate3(center, width, height, NONE); }

  @Implementation protected static long nativeCreate3(long center, double width, double height, double depth) {
    Shape c = NativeObjects.get(center);
    Vertex v = c.vertices.get(0);
    return NativeObjects.handleOf(GeometryObjects.envelope(v.x - width / 2, v.y - height / 2, v.x + width / 2, v.y + height / 2,
        v.z - depth / 2, v.z + depth / 2, NONE, NONE, c.spatialReference));
  }

  @Implementation protected static long nativeCreate4(double xMin, double yMin, double xMax, double yMax, long spatialReference) { return create(xMin, yMin, xMax, yMax, NONE, NONE, NONE, NONE, spatialReference); }
  @Implementation protected static long nativeCreate5(double xMin, double yMin, double xMax, double yMax, double zMin, double zMax, long spatialReference) { return create(xMin, yMin, xMax, yMax, zMin, zMax, NONE, NONE, spatialReference); }
  @Implementation protected static long nativeCreateWithMSpatialReference(double xMin, double yMin, double xMax, double yMax, double mMin, double mMax, long spatialReference) { return create(xMin, yMin, xMax, yMax, NONE, NONE, mMin, mMax, spatialReference); }
  @Implementation protected static long nativeCreateWithZMSpatialReference(double xMin, double yMin, double xMax, double yMax, double zMin, double zMax, double mMin, double mMax, long spatialReference) { return create(xMin, yMin, xMax, yMax, zMin, zMax, mMin, mMax, spatialReference); }

  @Implementation protected static long nativeGetCenter(long handle) {
    Vertex a = min(handle), b = max(handle);
    Shape s = ShadowCoreGeometry.shape(handle);
    return NativeObjects.handleOf(GeometryObjects.point((a.x + b.x) / 2, (a.y + b.y) / 2, (a.z + b.z) / 2, NONE, s.spatialReference));
  }

  @Implementation protected static double nativeGetWidth(long handle) { return max(handle).x - min(handle).x; }
  @Implementation protected static double nativeGetHeight(long handle) { return max(handle).y - min(handle).y; }
  @Implementation protected static double nativeGetDepth(long handle) { return max(handle).z - min(handle).z; }
  @Implementation protected static double nativeGetXMin(long handle) { return min(handle).x; }
  @Implementation protected static double nativeGetYMin(long handle) { return min(handle).y; }
  @Implementation protected static double nativeGetZMin(long handle) { return min(handle).z; }
  @Implementation protected static double nativeGetMMin(long handle) { return min(handle).m; }
  @Implementation protected static double nativeGetXMax(long handle) { return max(handle).x; }
  @Implementation protected static double nativeGetYMax(long handle) { return max(handle).y; }
  @Implementation protected static double nativeGetZMax(long handle) { return max(handle).z; }
  @Implementation protected static double nativeGetMMax(long handle) { return max(handle).m; }
}
