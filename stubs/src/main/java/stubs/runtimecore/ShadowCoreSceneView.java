/*
 * Stand-in for the native runtime core: the native that makes a CoreSceneView. A scene view is a
 * ShadowCoreGeoView.ViewState that draws nothing; its other natives answer with defaults.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.sytenix.internal.jni.CoreSceneView")
public class ShadowCoreSceneView {

  @Implementation
  protected static long nativeCreate(int width, int height, float density, int pulseThread) {
    ShadowCoreGeoView.ViewState view = new ShadowCoreGeoView.ViewState();
    view.width = width;
    view.height = height;
    view.density = density;
    return NativeObjects.handleOf(view);
  }

  @Implementation protected static long nativeGetScene(long handle) { return NativeObjects.handleOf(ShadowCoreGeoView.view(handle).model); }
  @Implementation protected static void nativeSetScene(long handle, long scene) { ShadowCoreGeoView.view(handle).show(NativeObjects.get(scene)); }
}
