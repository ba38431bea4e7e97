/*
 * Wraps a native map layer. To the content wrapper it extends, it adds the load cycle, layer
 * metadata such as name, id, scale range and opacity, and three event callbacks. createFromHandle
 * and clone read the native object type and return the matching layer subclass. For each callback,
 * native code receives a registration pointing at this wrapper and returns a callback handle.
 * Native events then call onDoneLoading, onLoadStatusChanged or onVisibilityChanged, which pass
 * them to a listener held only weakly. dispose removes all three registrations before the base
 * class destroys the layer handle.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public class CoreLayer extends CoreLayerContent implements CoreLoadable {

  /**
   * Native registration handle for the done-loading callback, where zero means none is registered.
   * The load-status and visibility handle fields below follow the same rule.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Held weakly so that the registration does not keep the listener alive. The caller must keep
   * its own reference, or events stop once the listener is collected.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;
  private long mVisibilityChangedCallbackHandle;
  private WeakReference<CoreVisibilityChangedCallbackListener> mVisibilityChangedCallbackListener;

  public CoreLayer() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLayer createCoreLayerFromHandle(final long handle) {
    CoreLayer result = null;
    if (handle != 0) {
      result = new CoreLayer();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CoreLayer.
   */
  public static CoreLayer createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // For example, a handle whose native type maps to FEATURELAYER becomes a CoreFeatureLayer. A
    // type with no case here falls back to a plain CoreLayer.
    switch (CoreLayerType.fromValue(nativeGetObjectType(handle))) {
      case UNKNOWNLAYER:
        return CoreUnknownLayer.createCoreUnknownLayerFromHandle(handle);
      case IMAGETILEDLAYER:
        return CoreImageTiledLayer.createCoreImageTiledLayerFromHandle(handle);
      case SERVICEIMAGETILEDLAYER:
        return CoreServiceImageTiledLayer.createCoreServiceImageTiledLayerFromHandle(handle);
      case ARCGISMAPIMAGELAYER:
        return CoreArcGISMapImageLayer.createCoreArcGISMapImageLayerFromHandle(handle);
      case ARCGISTILEDLAYER:
        return CoreArcGISTiledLayer.createCoreArcGISTiledLayerFromHandle(handle);
      case FEATURECOLLECTIONLAYER:
        return CoreFeatureCollectionLayer.createCoreFeatureCollectionLayerFromHandle(handle);
      case FEATURELAYER:
        return CoreFeatureLayer.createCoreFeatureLayerFromHandle(handle);
      case KMLLAYER:
        return CoreKMLLayer.createCoreKMLLayerFromHandle(handle);
      case RASTERLAYER:
        return CoreRasterLayer.createCoreRasterLayerFromHandle(handle);
      case UNSUPPORTEDLAYER:
        return CoreUnsupportedLayer.createCoreUnsupportedLayerFromHandle(handle);
      case MOBILEBASEMAPLAYER:
        return CoreMobileBasemapLayer.createCoreMobileBasemapLayerFromHandle(handle);
      case ARCGISVECTORTILEDLAYER:
        return CoreArcGISVectorTiledLayer.createCoreArcGISVectorTiledLayerFromHandle(handle);
      case ARCGISSCENELAYER:
        return CoreArcGISSceneLayer.createCoreArcGISSceneLayerFromHandle(handle);
      case WMTSLAYER:
        return CoreWMTSLayer.createCoreWMTSLayerFromHandle(handle);
      case OPENSTREETMAPLAYER:
        return CoreOpenStreetMapLayer.createCoreOpenStreetMapLayerFromHandle(handle);
      case WEBTILEDLAYER:
        return CoreWebTiledLayer.createCoreWebTiledLayerFromHandle(handle);
      case BINGMAPSLAYER:
        return CoreBingMapsLayer.createCoreBingMapsLayerFromHandle(handle);
      case ENCLAYER:
        return CoreENCLayer.createCoreENCLayerFromHandle(handle);
      case WMSLAYER:
        return CoreWMSLayer.createCoreWMSLayerFromHandle(handle);
      case INTEGRATEDMESHLAYER:
        return CoreIntegratedMeshLayer.createCoreIntegratedMeshLayerFromHandle(handle);
      case POINTCLOUDLAYER:
        return CorePointCloudLayer.createCorePointCloudLayerFromHandle(handle);
      case GROUPLAYER:
        return CoreGroupLayer.createCoreGroupLayerFromHandle(handle);
      case ANNOTATIONLAYER:
        return CoreAnnotationLayer.createCoreAnnotationLayerFromHandle(handle);
      case SUBTYPEFEATURELAYER:
        return CoreSubtypeFeatureLayer.createCoreSubtypeFeatureLayerFromHandle(handle);
      case DIMENSIONLAYER:
        return CoreDimensionLayer.createCoreDimensionLayerFromHandle(handle);
      case DYNAMICENTITYLAYER:
        return CoreDynamicEntityLayer.createCoreDynamicEntityLayerFromHandle(handle);
      default:
        return createCoreLayerFromHandle(handle);
    }
  }

  public CoreLayerType getObjectType() {
    return CoreLayerType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    // Any earlier registration is removed first, so a wrapper holds at most one done-loading
    // registration. Passing null only removes the old one.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Native code receives this wrapper, not the listener, and calls onDoneLoading on it. The
      // returned handle is kept so that the registration can be destroyed later.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onDoneLoading(long error) {
    // The error wrapper is built before the listener is checked, so it is created even when the
    // event is then dropped.
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(errorValue);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    // Same replace-then-register order as the done-loading callback. Null only clears the current
    // registration.
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onLoadStatusChanged(int loadStatus) {
    // The native int status is converted to the enum before dispatch.
    CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.loadStatusChanged(loadStatusValue);
    }
  }

  public CoreLayer clone() {
    // Built through createFromHandle, so the copy comes back as the subclass that matches its
    // native type, not always as a plain CoreLayer.
    return CoreLayer.createFromHandle(nativeClone(getHandle()));
  }

  public static long invalidId() {
    return nativeInvalidId();
  }

  public void setVisibilityChangedCallback(CoreVisibilityChangedCallbackListener visibilityChangedCallback) {
    // A new listener replaces the old registration, and null just removes it. Native code then
    // calls onVisibilityChanged on this wrapper.
    disposeVisibilityChangedCallback();
    if (visibilityChangedCallback != null) {
      mVisibilityChangedCallbackListener = new WeakReference<>(visibilityChangedCallback);
      mVisibilityChangedCallbackHandle = nativeSetVisibilityChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onVisibilityChanged() {
    CoreVisibilityChangedCallbackListener l = mVisibilityChangedCallbackListener != null ? mVisibilityChangedCallbackListener.get() : null;
    if (l != null) {
      l.visibilityChanged();
    }
  }

  public String getAttribution() {
    byte[] bytes = nativeGetAttribution(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setDescription(String description) {
    nativeSetDescription(getHandle(), description);
  }

  public CoreEnvelope getFullExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
  }

  public long getHash() {
    return nativeGetHash(getHandle());
  }

  public String getId() {
    byte[] bytes = nativeGetId(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setId(String id) {
    nativeSetId(getHandle(), id);
  }

  public boolean isIdentifyEnabled() {
    return nativeIsIdentifyEnabled(getHandle());
  }

  public CoreItem getItem() {
    return CoreItem.createFromHandle(nativeGetItem(getHandle()));
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public void setMaxScale(double maxScale) {
    // The value goes to native code as given. Nothing here compares it with the min scale.
    nativeSetMaxScale(getHandle(), maxScale);
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public void setMinScale(double minScale) {
    nativeSetMinScale(getHandle(), minScale);
  }

  public String getName() {
    // Overrides the inherited getName with this class's own native call.
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }

  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }

  public void setOpacity(float opacity) {
    nativeSetOpacity(getHandle(), opacity);
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  private void disposeDoneLoadingCallback() {
    // Runs only when a registration exists. The layer handle is passed along with the callback
    // handle, so this must happen while mHandle still holds the layer.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyLayerDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      // The listener is cleared too, so an event that still reaches onDoneLoading finds no
      // listener and is dropped.
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyLayerLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      // Same clearing as the done-loading case, so late status events are dropped.
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private void disposeVisibilityChangedCallback() {
    if (mVisibilityChangedCallbackHandle != 0) {
      nativeDestroyLayerVisibilityChangedCallback(mHandle, mVisibilityChangedCallbackHandle);
      mVisibilityChangedCallbackHandle = 0;
      // After this, onVisibilityChanged finds no listener and does nothing.
      mVisibilityChangedCallbackListener = null;
    }
  }

  private static native int nativeGetObjectType(long handle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroyLayerDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyLayerLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeInvalidId();
  private static native long nativeSetVisibilityChangedCallback(long handle, Object callback);
  private static native void nativeDestroyLayerVisibilityChangedCallback(long handle, long callbackHandle);
  private static native byte[] nativeGetAttribution(long handle);
  private static native byte[] nativeGetDescription(long handle);
  private static native void nativeSetDescription(long handle, String description);
  private static native long nativeGetFullExtent(long handle);
  private static native long nativeGetHash(long handle);
  private static native byte[] nativeGetId(long handle);
  private static native void nativeSetId(long handle, String id);
  private static native boolean nativeIsIdentifyEnabled(long handle);
  private static native long nativeGetItem(long handle);
  private static native double nativeGetMaxScale(long handle);
  private static native void nativeSetMaxScale(long handle, double maxScale);
  private static native long nativeClone(long handle);
  private static native float nativeGetOpacity(long handle);
  private static native void nativeSetOpacity(long handle, float opacity);
  private static native double nativeGetMinScale(long handle);
  private static native void nativeSetMinScale(long handle, double minScale);
  private static native byte[] nativeGetName(long handle);
  private static native void nativeSetName(long handle, String name);
  private static native long nativeGetSpatialReference(long handle);

  @Override
  public void dispose() {
    // Callbacks are removed before super.dispose, because that call zeroes mHandle and the
    // removals need the layer handle. The inherited close calls dispose virtually, so it also runs
    // these removals. The base finalizer calls its private disposeInner instead, so finalization
    // skips them.
    disposeDoneLoadingCallback();
    disposeLoadStatusChangedCallback();
    disposeVisibilityChangedCallback();
    super.dispose();
  }
}
