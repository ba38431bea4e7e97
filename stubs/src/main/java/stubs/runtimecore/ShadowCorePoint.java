/*
 * Stand-in for the native runtime core: the natives of CorePoint, a shape with one vertex.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sytenix.internal.jni.CorePoint")
public class ShadowCorePoint {
  static final double NONE = Double.NaN;

  static GeometryObjects.Vertex vertex(long handle) {
    return ShadowCoreGeometry.shape(handle).vertices.get(0);
  }

  @Implementation protected static long nativeCreate(double x, double y, long spatialReference) { return NativeObjects.handleOf(GeometryObjects.point(x, y, NONE, NONE, spatialReference)); }
  @Implementation protected static long nativeCreate2(double x, double y, double z, long spatialReference) { return NativeObjects.handleOf(GeometryObjects.point(x, y, z, NONE, spatialReference)); }
  @Implementation protected static long nativeCreateWithMSpatialReference(double x, double y, double m, long spatialReference) { return NativeObjects.handleOf(GeometryObjects.point(x, y, NONE, m, spatialReference)); }
  @Implementation protected static long nativeCreateWithZMSpatialReference(double x, double y, double z, double m, long spatialReference) { return NativeObjects.handleOf(GeometryObjects.point(x, y, z, m, spatialReference)); }
  @Implementation protected static double nativeGetX(long handle) { return vertex(handle).x; }
  @Implementation protected static double nativeGetY(long handle) { return vertex(handle).y; }
  @Implementation protected static double nativeGetZ(long handle) { return vertex(handle).z; }
  @Implementation protected static double nativeGetM(long handle) { return vertex(handle).m; }
}
