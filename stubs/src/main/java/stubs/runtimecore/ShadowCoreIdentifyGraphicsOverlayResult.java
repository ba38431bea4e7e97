/*
 * Stand-in for the native runtime core: the natives of CoreIdentifyGraphicsOverlayResult, the
 * graphics of one overlay found at a screen point. It has no pop-ups and no error.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.NativeObjects.ElementList;

@Implements(className = "com.sytenix.internal.jni.CoreIdentifyGraphicsOverlayResult")
public class ShadowCoreIdentifyGraphicsOverlayResult {
  static final int POPUP = 85;

  /** One result. */
  public static final class ResultState {
    public final Object overlay;
    public final ElementList graphics;

    public ResultState(Object overlay, ElementList graphics) {
      this.overlay = overlay;
      this.graphics = graphics;
    }
  }

  static ResultState result(long handle) {
    return NativeObjects.get(handle);
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
  @Implementation protected static long nativeGetError(long handle) { return 0; }
  @Implementation protected static long nativeGetGraphics(long handle) { return NativeObjects.handleOf(result(handle).graphics); }
  @Implementation protected static long nativeGetGraphicsOverlay(long handle) { return NativeObjects.handleOf(result(handle).overlay); }
  @Implementation protected static long nativeGetPopups(long handle) { return NativeObjects.handleOf(new ElementList(POPUP)); }
}
