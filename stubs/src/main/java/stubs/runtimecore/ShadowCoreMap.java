/*
 * Stand-in for the native runtime core: the natives that make a CoreMap. A map is a
 * ShadowCoreGeoModel.ModelState of type map holding what it was made from: a spatial reference,
 * a basemap, a portal item or a URI. A basemap style makes an empty basemap.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sytenix.internal.jni.CoreMap")
public class ShadowCoreMap {
  // CoreGeoModelType code of a map
  static final int MAP = 0;

  /** A map; uri and basemapStyle are what it was made from, if it was. */
  public static final class MapState extends ShadowCoreGeoModel.ModelState {
    public String uri;
    public int basemapStyle = -1;
    public double minScale;
    public double maxScale;
    public double referenceScale;

    public MapState() {
      super(MAP);
    }
  }

  static MapState map(long handle) {
    return NativeObjects.get(handle);
  }

  @Implementation protected static long nativeCreate(long spatialReference) { MapState m = new MapState(); m.spatialReference = NativeObjects.get(spatialReference); return NativeObjects.handleOf(m); }
  @Implementation protected static long nativeCreate2(String uri) { MapState m = new MapState(); m.uri = uri; return NativeObjects.handleOf(m); }
  @Implementation protected static long nativeCreate3(long basemap) { MapState m = new MapState(); m.basemap = NativeObjects.get(basemap); return NativeObjects.handleOf(m); }
  @Implementation protected static long nativeCreate4(long item) { MapState m = new MapState(); m.item = NativeObjects.get(item); return NativeObjects.handleOf(m); }
  @Implementation protected static long nativeCreate5(int basemapStyle) { MapState m = new MapState(); m.basemapStyle = basemapStyle; return NativeObjects.handleOf(m); }
  @Implementation protected static double nativeGetMinScale(long handle) { return map(handle).minScale; }
  @Implementation protected static void nativeSetMinScale(long handle, double scale) { map(handle).minScale = scale; }
  @Implementation protected static double nativeGetMaxScale(long handle) { return map(handle).maxScale; }
  @Implementation protected static void nativeSetMaxScale(long handle, double scale) { map(handle).maxScale = scale; }
  @Implementation protected static double nativeGetReferenceScale(long handle) { return map(handle).referenceScale; }
  @Implementation protected static void nativeSetReferenceScale(long handle, double scale) { map(handle).referenceScale = scale; }
  @Implementation protected static long nativeClone(long handle) { return NativeObjects.handleOf(map(handle)); }
}
