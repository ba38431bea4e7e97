/*
 * Stand-in for the native runtime core: the natives of CoreLayer on the LayerState of
 * ShadowCoreLayerContent. There is nothing to fetch, so loading succeeds at once.
 */
package stubs.runtimecore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.ShadowCoreLayerContent.LayerState;

/**
 * Each native looks up its state through ShadowCoreLayerContent.layer, so CoreLayer and
 * CoreLayerContent calls on one handle read and write the same LayerState, and nativeClone hands
 * back that same state rather than a copy. The first load sets Loaded, then fires the load-status
 * callbacks and then the done-loading ones; a later load fires only done-loading. Name, id and
 * description are returned as UTF-8 bytes, and setting any of them to null stores an empty string.
 */
@Implements(className = "com.sytenix.internal.jni.CoreLayer")
public class ShadowCoreLayer {

  static LayerState layer(long handle) {
    return ShadowCoreLayerContent.layer(handle);
  }

  @Implementation protected static int nativeGetObjectType(long handle) { return layer(handle).type; }
  @Implementation protected static int nativeGetLoadStatus(long handle) { return layer(handle).loadStatus; }
  @Implementation protected static long nativeGetLoadError(long handle) { return 0; }
  @Implementation protected static void nativeRetryLoad(long handle) { nativeLoad(handle); }
  @Implementation protected static void nativeCancelLoad(long handle) { }

  @Implementation
  protected static void nativeLoad(long handle) {
    LayerState layer = layer(handle);
    // A loaded layer reports done again, as the core does for every load call.
    if (layer.loadStatus == ShadowCoreGeoModel.LOADED) {
      ShadowCoreGeoModel.call(layer.doneLoadingListener, "onDoneLoading", long.class, 0L);
      return;
    }
    layer.loadStatus = ShadowCoreGeoModel.LOADED;
    ShadowCoreGeoModel.call(layer.loadStatusChangedListener, "onLoadStatusChanged", int.class, ShadowCoreGeoModel.LOADED);
    ShadowCoreGeoModel.call(layer.doneLoadingListener, "onDoneLoading", long.class, 0L);
  }

  @Implementation protected static long nativeSetDoneLoadingCallback(long handle, Object callback) { return layer(handle).doneLoadingListener.add(callback); }
  @Implementation protected static void nativeDestroyLayerDoneLoadingCallback(long handle, long callbackHandle) { layer(handle).doneLoadingListener.remove(callbackHandle); }
  @Implementation protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) { return layer(handle).loadStatusChangedListener.add(callback); }
  @Implementation protected static void nativeDestroyLayerLoadStatusChangedCallback(long handle, long callbackHandle) { layer(handle).loadStatusChangedListener.remove(callbackHandle); }
  @Implementation protected static long nativeSetVisibilityChangedCallback(long handle, Object callback) { layer(handle).visibilityChangedListener = callback; return handle; }
  @Implementation protected static void nativeDestroyLayerVisibilityChangedCallback(long handle, long callbackHandle) { layer(handle).visibilityChangedListener = null; }
  @Implementation protected static byte[] nativeGetAttribution(long handle) { return new byte[0]; }
  @Implementation protected static byte[] nativeGetDescription(long handle) { return ShadowCoreLayerContent.bytes(layer(handle).description); }
  @Implementation protected static void nativeSetDescription(long handle, String description) { layer(handle).description = description == null ? "" : description; }
  @Implementation protected static long nativeGetHash(long handle) { return NativeObjects.instanceId(handle); }
  @Implementation protected static byte[] nativeGetId(long handle) { return ShadowCoreLayerContent.bytes(layer(handle).id); }
  @Implementation protected static void nativeSetId(long handle, String id) { layer(handle).id = id == null ? "" : id; }
  @Implementation protected static boolean nativeIsIdentifyEnabled(long handle) { return true; }
  @Implementation protected static long nativeGetItem(long handle) { return NativeObjects.handleOf(layer(handle).item); }
  @Implementation protected static double nativeGetMaxScale(long handle) { return layer(handle).maxScale; }
  @Implementation protected static void nativeSetMaxScale(long handle, double scale) { layer(handle).maxScale = scale; }
  @Implementation protected static double nativeGetMinScale(long handle) { return layer(handle).minScale; }
  @Implementation protected static void nativeSetMinScale(long handle, double scale) { layer(handle).minScale = scale; }
  @Implementation protected static long nativeClone(long handle) { return NativeObjects.handleOf(layer(handle)); }
  @Implementation protected static float nativeGetOpacity(long handle) { return layer(handle).opacity; }
  @Implementation protected static void nativeSetOpacity(long handle, float opacity) { layer(handle).opacity = opacity; }
  @Implementation protected static byte[] nativeGetName(long handle) { return ShadowCoreLayerContent.bytes(layer(handle).name); }
  @Implementation protected static void nativeSetName(long handle, String name) { layer(handle).name = name == null ? "" : name; }
}
