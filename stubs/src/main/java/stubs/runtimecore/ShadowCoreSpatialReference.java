/*
 * Stand-in for the native runtime core: the natives of CoreSpatialReference. A spatial reference
 * holds its WKID (and vertical WKID) or its well-known text; it has no projection engine.
 */
package stubs.runtimecore;

import java.nio.charset.StandardCharsets;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.GeometryObjects.SpatialRef;

@Implements(className = "com.sytenix.internal.jni.CoreSpatialReference")
public class ShadowCoreSpatialReference {
  static final int WGS84 = 4326, WEB_MERCATOR = 3857;

  static SpatialRef ref(long handle) {
    return NativeObjects.get(handle);
  }

  static String text(byte[] bytes) {
    return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static long nativeCreate(int wkid) { return NativeObjects.handleOf(new SpatialRef(wkid, 0, null)); }
  @Implementation protected static long nativeCreate2(int wkid, int verticalWKID) { return NativeObjects.handleOf(new SpatialRef(wkid, verticalWKID, null)); }
  @Implementation protected static long nativeCreate3(byte[] wkText) { return NativeObjects.handleOf(new SpatialRef(0, 0, text(wkText))); }
  /**
   * The vertical well-known text is ignored in this stub, so the reference gets vertical WKID 0
   * and reports no vertical coordinate system, whereas a spatial reference made with vertical text
   * has one.
   */
  @Implementation protected static long nativeCreate4(byte[] wkText, byte[] verticalWKText) { return NativeObjects.handleOf(new SpatialRef(0, 0, text(wkText))); }
  @Implementation protected static long nativeWGS84() { return nativeCreate(WGS84); }
  @Implementation protected static long nativeWebMercator() { return nativeCreate(WEB_MERCATOR); }
  @Implementation protected static int nativeGetWKID(long handle) { return ref(handle).wkid; }
  @Implementation protected static int nativeGetVerticalWKID(long handle) { return ref(handle).verticalWkid; }
  @Implementation protected static byte[] nativeGetWKText(long handle) { String t = ref(handle).wkText; return t == null ? new byte[0] : t.getBytes(StandardCharsets.UTF_8); }
  @Implementation protected static boolean nativeGetHasVertical(long handle) { return ref(handle).verticalWkid != 0; }
  /**
   * Only WKID 4326 counts as geographic here, where any geographic coordinate system is geographic
   * in a real spatial reference; a reference made from well-known text has WKID 0 here, so it is
   * neither geographic nor projected.
   */
  @Implementation protected static boolean nativeGetIsGeographic(long handle) { return ref(handle).wkid == WGS84; }
  @Implementation protected static boolean nativeGetIsProjected(long handle) { return ref(handle).wkid != WGS84 && ref(handle).wkid != 0; }
  @Implementation protected static boolean nativeGetIsPannable(long handle) { return ref(handle).wkid == WGS84 || ref(handle).wkid == WEB_MERCATOR; }
  @Implementation protected static long nativeGetHash(long handle) { return ref(handle).hashCode(); }
  @Implementation protected static boolean nativeEquals(long handle, long other) { SpatialRef o = ref(other); return o != null && ref(handle).equals(o); }
}
