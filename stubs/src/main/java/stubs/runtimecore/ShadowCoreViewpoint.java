/*
 * Stand-in for the native runtime core: the natives of CoreViewpoint. A viewpoint holds its target
 * geometry (a center point or a bounding geometry), target scale, rotation and type; it has no
 * camera and no JSON form.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.GeometryObjects.Shape;
import stubs.runtimecore.GeometryObjects.SpatialRef;

@Implements(className = "com.sytenix.internal.jni.CoreViewpoint")
public class ShadowCoreViewpoint {

  /** One viewpoint. */
  public static final class ViewpointState {
    public final Shape target;
    public final double scale;
    public final double rotation;
    public final int type;

    public ViewpointState(Shape target, double scale, double rotation, int type) {
      this.target = target;
      this.scale = scale;
      this.rotation = rotation;
      this.type = type;
    }
  }

  static ViewpointState viewpoint(long handle) {
    return NativeObjects.get(handle);
  }

  static long center(long point, double scale, double rotation) {
    return NativeObjects.handleOf(new ViewpointState(NativeObjects.get(point), scale, rotation, ShadowCoreGeoView.CENTER_AND_SCALE));
  }

  static long bounding(long geometry, double rotation) {
    return NativeObjects.handleOf(new ViewpointState(NativeObjects.get(geometry), Double.NaN, rotation, ShadowCoreGeoView.BOUNDING_GEOMETRY));
  }

  static long latLong(double latitude, double longitude, double scale) {
    Shape point = GeometryObjects.point(longitude, latitude, Double.NaN, Double.NaN, new SpatialRef(ShadowCoreSpatialReference.WGS84, 0, null));
    return NativeObjects.handleOf(new ViewpointState(point, scale, 0, ShadowCoreGeoView.CENTER_AND_SCALE));
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static long nativeCreate(long geometry, long camera) { return bounding(geometry, 0); }
  @Implementation protected static long nativeCreate2(long point, double scale, long camera) { return center(point, scale, 0); }
  @Implementation protected static long nativeCreate3(double latitude, double longitude, double scale, long camera) { return latLong(latitude, longitude, scale); }
  @Implementation protected static long nativeCreate4(double latitude, double longitude, double scale) { return latLong(latitude, longitude, scale); }
  @Implementation protected static long nativeCreate5(long geometry, double rotation, long camera) { return bounding(geometry, rotation); }
  @Implementation protected static long nativeCreate6(long geometry, double rotation) { return bounding(geometry, rotation); }
  @Implementation protected static long nativeCreate7(long geometry) { return bounding(geometry, 0); }
  @Implementation protected static long nativeCreate8(long point, double scale, double rotation, long camera) { return center(point, scale, rotation); }
  @Implementation protected static long nativeCreate9(long point, double scale, double rotation) { return center(point, scale, rotation); }
  @Implementation protected static long nativeCreate10(long point, double scale) { return center(point, scale, 0); }
  @Implementation protected static long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
  /**
   * In this stub, every camera argument to the nativeCreate methods is ignored and this getter
   * always answers 0, so a viewpoint made with a camera gives no camera back, unlike the native
   * core, where it would.
   */
  @Implementation protected static long nativeGetCamera(long handle) { return 0; }
  @Implementation protected static long nativeGetHash(long handle) { ViewpointState v = viewpoint(handle); return java.util.Objects.hash(v.target, v.scale, v.rotation, v.type); }
  @Implementation protected static double nativeGetRotation(long handle) { return viewpoint(handle).rotation; }
  @Implementation protected static long nativeGetTargetGeometry(long handle) { return NativeObjects.handleOf(viewpoint(handle).target); }
  @Implementation protected static double nativeGetTargetScale(long handle) { return viewpoint(handle).scale; }
  @Implementation protected static int nativeGetViewpointType(long handle) { return viewpoint(handle).type; }
}
