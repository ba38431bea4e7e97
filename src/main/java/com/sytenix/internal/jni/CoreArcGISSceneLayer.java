/*
 * Wraps a native scene layer handle held in the inherited mHandle field: the public constructors
 * create the native layer from an item or a URI, and the static factory adopts a handle the native
 * side already made. Each getter and setter forwards getHandle() to a static native method. On the
 * way in, wrapper arguments become their handles, with null sent as 0. On the way out, returned
 * handles, ints or UTF-8 byte arrays are wrapped or decoded. A request-required listener is held
 * weakly and registered natively, and that registration is removed through
 * disposeRequestRequiredCallback before a new one is set and when the layer is disposed.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

/**
 * A scene layer backed by a native handle, created from an item or a URI.
 */
public class CoreArcGISSceneLayer extends CoreLayer implements CoreAPIKeyResource,CoreFloorAware,CoreRemoteResource {

    /**
     * Creates no native layer, so the factory can give the instance an existing native handle.
     */
    private CoreArcGISSceneLayer() { }

    public CoreArcGISSceneLayer(CoreItem item) {
        // A null item is passed to native code as handle 0.
        long itemHandle = (item != null) ? item.getHandle() : 0L;
        long handle = nativeCreateWithItem(itemHandle);
        mHandle = handle;
    }

    public CoreArcGISSceneLayer(String uri) {
        mHandle = nativeCreateWithURI(uri);
    }

    /**
     * Wraps an existing native handle, or returns null for a zero handle.
     */
    public static CoreArcGISSceneLayer createCoreArcGISSceneLayerFromHandle(long handle) {
        // Zero means there is no native object, so no wrapper is built: handle 0 returns null,
        // while handle 42 yields a layer whose mHandle is 42.
        CoreArcGISSceneLayer ret = (handle != 0L) ? new CoreArcGISSceneLayer() : null;
        if( ret != null ) {
            long oldHandle = ret.mHandle;
            // If the fresh instance already holds a handle from the base class, it is destroyed
            // first, so the wrapper ends up owning only the adopted handle.
            if( oldHandle != 0L ) { CoreLayer.nativeDestroy(oldHandle); }
            ret.mHandle = handle;
        }
        return ret;
    }

    private static native long nativeCreateWithItem(long itemHandle);
    private static native long nativeCreateWithURI(String uri);
    private static native void nativeClearSelection(long handle);
    private static native byte[] nativeGetAPIKey(long handle);
    private static native double nativeGetAltitudeOffset(long handle);
    private static native long nativeGetAltitudeUnit(long handle);
    private static native int nativeGetDataType(long handle);
    private static native long nativeGetFeatureTable(long handle);
    private static native long nativeGetFloorDefinition(long handle);
    private static native boolean nativeGetLabelsEnabled(long handle);
    private static native long nativeGetPolygonFilter(long handle);
    private static native long nativeGetSelectedFeatures(long handle);
    private static native int nativeGetSurfacePlacement(long handle);
    private static native byte[] nativeGetURI(long handle);
    private static native void nativeResetFeaturesVisible(long handle);
    private static native void nativeSelectFeature(long handle, long featureHandle);
    private static native void nativeSelectFeatures(long handle, long vectorHandle);
    private static native void nativeSetAPIKey(long handle, String apiKey);
    private static native void nativeSetAltitudeOffset(long handle, double altitudeOffset);
    private static native void nativeSetAltitudeUnit(long handle, long unitHandle);
    private static native void nativeSetFeatureVisible(long handle, long featureHandle, boolean visible);
    private static native void nativeSetFeaturesVisible(long handle, long vectorHandle, boolean visible);
    private static native void nativeSetFloorDefinition(long handle, long definitionHandle);
    private static native void nativeSetLabelsEnabled(long handle, boolean enabled);
    private static native void nativeSetPolygonFilter(long handle, long filterHandle);
    private static native void nativeSetSurfacePlacement(long handle, int placement);
    private static native void nativeUnselectFeature(long handle, long featureHandle);
    private static native void nativeUnselectFeatures(long handle, long vectorHandle);

    public void clearSelection() {
        nativeClearSelection(getHandle());
    }

    @Override
    public String getAPIKey() {
        byte[] jniRet = nativeGetAPIKey(getHandle());
        // Native code returns UTF-8 bytes; a null array becomes a null key rather than an empty
        // string.
        String ret = (jniRet != null) ? new String(jniRet, StandardCharsets.UTF_8) : null;
        return ret;
    }

    public double getAltitudeOffset() {
        double ret = nativeGetAltitudeOffset(getHandle());
        return ret;
    }

    public CoreLinearUnit getAltitudeUnit() {
        // The native call returns a unit handle, which the unit factory wraps.
        CoreLinearUnit ret = CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetAltitudeUnit(getHandle()));
        return ret;
    }

    /**
     * Returns the data type of the layer.
     *
     * @return CoreSceneLayerDataType
     */
    public CoreSceneLayerDataType getDataType() {
        CoreSceneLayerDataType ret = CoreSceneLayerDataType.fromValue(nativeGetDataType(getHandle()));
        return ret;
    }

    public CoreFeatureTable getFeatureTable() {
        CoreFeatureTable ret = CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
        return ret;
    }

    @Override
    public CoreLayerFloorDefinition getFloorDefinition() {
        CoreLayerFloorDefinition ret = CoreLayerFloorDefinition.createCoreLayerFloorDefinitionFromHandle(nativeGetFloorDefinition(getHandle()));
        return ret;
    }

    public boolean getLabelsEnabled() {
        boolean ret = nativeGetLabelsEnabled(getHandle());
        return ret;
    }

    /**
     * Returns the polygon filter on the layer.
     *
     * @return CoreSceneLayerPolygonFilter
     */
    public CoreSceneLayerPolygonFilter getPolygonFilter() {
        CoreSceneLayerPolygonFilter ret = CoreSceneLayerPolygonFilter.createCoreSceneLayerPolygonFilterFromHandle(nativeGetPolygonFilter(getHandle()));
        return ret;
    }

    /**
     * The selected features come back as a task wrapped from a native handle, not as a ready list.
     */
    public CoreTask getSelectedFeatures() {
        CoreTask ret = CoreTask.createCoreTaskFromHandle(nativeGetSelectedFeatures(getHandle()));
        return ret;
    }

    /**
     * Returns the surface placement setting of this layer.
     *
     * @return CoreSurfacePlacement
     */
    public CoreSurfacePlacement getSurfacePlacement() {
        CoreSurfacePlacement ret = CoreSurfacePlacement.fromValue(nativeGetSurfacePlacement(getHandle()));
        return ret;
    }

    /**
     * Get the layer's URI, or null if the native side returns none.
     */
    public String getURI() {
        byte[] jniRet = nativeGetURI(getHandle());
        String ret = (jniRet != null) ? new String(jniRet, StandardCharsets.UTF_8) : null;
        return ret;
    }

    public void resetFeaturesVisible() {
        nativeResetFeaturesVisible(getHandle());
    }

    public void selectFeature(CoreFeature feature) {
        // A null feature is sent as handle 0; every wrapper argument in the methods below follows
        // the same null-to-zero rule.
        long featureHandle = (feature != null) ? feature.getHandle() : 0L;
        nativeSelectFeature(getHandle(), featureHandle);
    }

    public void selectFeatures(CoreVector features) {
        long vectorHandle = (features != null) ? features.getHandle() : 0L;
        nativeSelectFeatures(getHandle(), vectorHandle);
    }

    @Override
    public void setAPIKey(String apiKey) {
        nativeSetAPIKey(getHandle(), apiKey);
    }

    public void setAltitudeOffset(double altitudeOffset) {
        nativeSetAltitudeOffset(getHandle(), altitudeOffset);
    }

    public void setAltitudeUnit(CoreLinearUnit unit) {
        long unitHandle = (unit != null) ? unit.getHandle() : 0L;
        nativeSetAltitudeUnit(getHandle(), unitHandle);
    }

    public void setFeatureVisible(CoreFeature feature, boolean visible) {
        long featureHandle = (feature != null) ? feature.getHandle() : 0L;
        nativeSetFeatureVisible(getHandle(), featureHandle, visible);
    }

    public void setFeaturesVisible(CoreVector features, boolean visible) {
        long vectorHandle = (features != null) ? features.getHandle() : 0L;
        nativeSetFeaturesVisible(getHandle(), vectorHandle, visible);
    }

    @Override
    public void setFloorDefinition(CoreLayerFloorDefinition definition) {
        long definitionHandle = (definition != null) ? definition.getHandle() : 0L;
        nativeSetFloorDefinition(getHandle(), definitionHandle);
    }

    public void setLabelsEnabled(boolean enabled) {
        nativeSetLabelsEnabled(getHandle(), enabled);
    }

    /**
     * Sets the polygon filter.
     */
    public void setPolygonFilter(CoreSceneLayerPolygonFilter filter) {
        long filterHandle = (filter != null) ? filter.getHandle() : 0L;
        nativeSetPolygonFilter(getHandle(), filterHandle);
    }

    /**
     * Sets the surface placement setting of this layer.
     */
    public void setSurfacePlacement(CoreSurfacePlacement placement) {
        // The enum is sent as its int value, so a null placement throws NullPointerException here
        // instead of reaching native code as 0.
        nativeSetSurfacePlacement(getHandle(), placement.getValue());
    }

    public void unselectFeature(CoreFeature feature) {
        long featureHandle = (feature != null) ? feature.getHandle() : 0L;
        nativeUnselectFeature(getHandle(), featureHandle);
    }

    public void unselectFeatures(CoreVector features) {
        long vectorHandle = (features != null) ? features.getHandle() : 0L;
        nativeUnselectFeatures(getHandle(), vectorHandle);
    }


  /**
   * Native registration id for the listener; 0 means none is registered, and
   * disposeRequestRequiredCallback checks for that.
   */
  private long mRequestRequiredCallbackHandle;
  /**
   * Held weakly so the layer does not keep the listener alive; once the listener is collected,
   * incoming requests are disposed instead of delivered.
   */
  private WeakReference<CoreRequestRequiredCallbackListener> mRequestRequiredCallbackListener;

  @Override
  public void setRequestRequiredCallback(CoreRequestRequiredCallbackListener callback) {
    // Removes any earlier registration first, so a layer has at most one native callback; passing
    // null therefore only clears it.
    disposeRequestRequiredCallback();
    if (callback != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(callback);
      // Registers this object rather than the listener, so native code calls onRequestRequired,
      // which finds the listener through the weak reference.
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(mHandle, this);
    }
  }

  /**
   * Called by native code. Without a live listener the request is disposed here, so it is never
   * left without an owner.
   */
  public void onRequestRequired(long requestHandle) {
    CoreRequest request = CoreRequest.createFromHandle(requestHandle);
    // Null when no listener was set, when it was cleared, or when it was garbage-collected.
    CoreRequestRequiredCallbackListener l = mRequestRequiredCallbackListener != null ? mRequestRequiredCallbackListener.get() : null;
    if (l != null) {
      // The request goes to the listener, and this method does not dispose it.
      l.requestRequired(request);
    } else if (request != null) {
      request.dispose();
    }
  }

  @Override
  public void dispose() {
    // Unregisters the native callback before the base class disposes the layer.
    disposeRequestRequiredCallback();
    super.dispose();
  }

  private void disposeRequestRequiredCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      // Removing the native callback needs both the layer handle and the registration id.
      nativeDestroyArcGISSceneLayerRequestRequiredCallback(mHandle, mRequestRequiredCallbackHandle);
      // Zeroing the id makes a second call do nothing, for example when a listener was replaced
      // and the layer is then disposed.
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private static native long nativeSetRequestRequiredCallback(long handle, Object callback);
  private static native void nativeDestroyArcGISSceneLayerRequestRequiredCallback(long handle, long callbackHandle);
}
