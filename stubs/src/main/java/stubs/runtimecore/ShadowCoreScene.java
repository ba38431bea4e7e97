/*
 * Stand-in for the native runtime core: the natives that make a CoreScene. A scene is a
 * ShadowCoreGeoModel.ModelState of type scene holding what it was made from: a basemap or a
 * portal item. A basemap style, tiling scheme or URI makes a scene with no basemap.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sytenix.internal.jni.CoreScene")
public class ShadowCoreScene {
  // CoreGeoModelType code of a scene
  static final int SCENE = 1;

  static long scene(Object basemap, Object item) {
    ShadowCoreGeoModel.ModelState scene = new ShadowCoreGeoModel.ModelState(SCENE);
    scene.basemap = basemap;
    scene.item = item;
    return NativeObjects.handleOf(scene);
  }

  @Implementation protected static long nativeCreate(long basemap) { return scene(NativeObjects.get(basemap), null); }
  @Implementation protected static long nativeCreate2(int basemapStyle) { return scene(null, null); }
  @Implementation protected static long nativeCreate3(long item) { return scene(null, NativeObjects.get(item)); }
  @Implementation protected static long nativeCreate4(int sceneViewTilingScheme) { return scene(null, null); }
  @Implementation protected static long nativeCreate5(String uri) { return scene(null, null); }
}
