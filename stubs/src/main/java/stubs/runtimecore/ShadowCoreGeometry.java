/*
 * Stand-in for the native runtime core: the natives that CoreGeometry and its subclasses share.
 * Each geometry handle stands for a GeometryObjects.Shape; its JSON form is GeometryJson's.
 */
package stubs.runtimecore;

import java.nio.charset.StandardCharsets;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.GeometryObjects.Shape;

@Implements(className = "com.sytenix.internal.jni.CoreGeometry")
public class ShadowCoreGeometry {

  static Shape shape(long handle) {
    return NativeObjects.get(handle);
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static int nativeGetObjectType(long handle) { return shape(handle).type; }
  @Implementation protected static int nativeGetObjectType2(long handle) { return shape(handle).type; }
  @Implementation protected static boolean nativeGetHasZ(long handle) { return shape(handle).hasZ; }
  @Implementation protected static boolean nativeGetHasM(long handle) { return shape(handle).hasM; }
  /**
   * Fixed false in this stub, whatever geometry the handle stands for.
   */
  @Implementation protected static boolean nativeGetHasCurves(long handle) { return false; }
  @Implementation protected static boolean nativeGetIsEmpty(long handle) { return shape(handle).vertices.isEmpty(); }
  @Implementation protected static long nativeGetSpatialReference(long handle) { return NativeObjects.handleOf(shape(handle).spatialReference); }
  @Implementation protected static long nativeGetExtent(long handle) { return NativeObjects.handleOf(GeometryObjects.extent(shape(handle))); }
  @Implementation protected static long nativeGetHash(long handle) { return shape(handle).hashCode(); }
  @Implementation protected static boolean nativeEquals(long handle, long other) { Shape o = shape(other); return o != null && shape(handle).equals(o); }
  @Implementation protected static byte[] nativeToJSON(long handle) { return GeometryJson.toJson(shape(handle)).getBytes(StandardCharsets.UTF_8); }
  @Implementation protected static long nativeFromJSON(byte[] json) { return nativeFromJSONWithSpatialReference(json, 0); }
  @Implementation protected static long nativeFromJSONWithSpatialReference(byte[] json, long spatialReference) {
    return json == null ? 0 : NativeObjects.handleOf(GeometryJson.fromJson(new String(json, StandardCharsets.UTF_8), NativeObjects.get(spatialReference)));
  }
}
