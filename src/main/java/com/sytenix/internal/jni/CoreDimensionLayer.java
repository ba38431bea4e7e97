/*
 * Exposes a native dimension layer to Java by forwarding each call to a static native function
 * with the layer handle as its first argument. Constructors build the native layer from a feature
 * table, from an item and layer id, or from a URI, and store the handle that comes back. Argument
 * objects travel as their handles, with null sent as 0, and enums travel as their int values.
 * Results come back as handles wrapped by each type's factory, as ints mapped through fromValue,
 * or as UTF-8 byte arrays decoded into strings.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreDimensionLayer extends CoreLayer {


  /**
   * Sets no handle; createCoreDimensionLayerFromHandle assigns mHandle right after calling it.
   */
  public CoreDimensionLayer() {
  }

  public CoreDimensionLayer(CoreArcGISFeatureTable arcGISFeatureTable) {
    // A null table reaches native code as handle 0 instead of failing here.
    mHandle = nativeCreate((arcGISFeatureTable != null ? arcGISFeatureTable.getHandle() : 0));
  }

  public CoreDimensionLayer(CoreItem item, long layerId) {
    // A null item is sent as handle 0; layerId is passed through unchanged.
    mHandle = nativeCreate2((item != null ? item.getHandle() : 0), layerId);
  }

  public CoreDimensionLayer(String uri) {
    // The URI goes down as a Java String, while getURI reads it back as UTF-8 bytes.
    mHandle = nativeCreate3(uri);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreDimensionLayer createCoreDimensionLayerFromHandle(final long handle) {
    CoreDimensionLayer result = null;
    if (handle != 0) {
      result = new CoreDimensionLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public void clearSelection() {
    nativeClearSelection(getHandle());
  }

  public CoreDimensionLayer clone() {
    // The copy gets its own handle from nativeClone and its own wrapper, so each wrapper holds its
    // own handle; a zero handle from native code gives null.
    return CoreDimensionLayer.createCoreDimensionLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreLabelBarrierWeight getBarrierWeight() {
    // The native int becomes an enum through CoreLabelBarrierWeight.fromValue; setBarrierWeight
    // sends it back with getValue.
    return CoreLabelBarrierWeight.fromValue(nativeGetBarrierWeight(getHandle()));
  }

  public String getDefinitionExpression() {
    // Native text arrives as a UTF-8 byte array. A null array is returned as null; otherwise the
    // array is decoded, so the bytes 0x61 0x3D 0x31 give "a=1".
    byte[] bytes = nativeGetDefinitionExpression(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreArcGISFeatureTable getFeatureTable() {
    // Nothing is cached here, so each call asks native code for the table handle again.
    return CoreArcGISFeatureTable.createCoreArcGISFeatureTableFromHandle(nativeGetFeatureTable(getHandle()));
  }

  public long getLayerId() {
    return nativeGetLayerId(getHandle());
  }

  public double getReferenceScale() {
    return nativeGetReferenceScale(getHandle());
  }

  public CoreTask getSelectedFeaturesAsync() {
    // Returns a task wrapper at once; the selected features come from that native task, not from
    // this method.
    return CoreTask.createCoreTaskFromHandle(nativeGetSelectedFeaturesAsync(getHandle()));
  }

  public String getURI() {
    byte[] bytes = nativeGetURI(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void resetFeaturesVisible() {
    nativeResetFeaturesVisible(getHandle());
  }

  public void selectFeature(CoreFeature feature) {
    // A null feature is sent as handle 0; the visibility and unselect calls below follow the same
    // null-to-0 rule.
    nativeSelectFeature(getHandle(), (feature != null ? feature.getHandle() : 0));
  }

  public void selectFeatures(CoreArray array) {
    nativeSelectFeatures(getHandle(), (array != null ? array.getHandle() : 0));
  }

  public CoreTask selectFeaturesAsync(CoreQueryParameters queryParameters, CoreSelectionMode selectionMode) {
    // queryParameters may be null and is sent as 0, but selectionMode must not be null: calling
    // getValue on null throws NullPointerException before any native call.
    return CoreTask.createCoreTaskFromHandle(nativeSelectFeaturesAsync(getHandle(), (queryParameters != null ? queryParameters.getHandle() : 0), selectionMode.getValue()));
  }

  public void setBarrierWeight(CoreLabelBarrierWeight barrierWeight) {
    // A null barrierWeight throws NullPointerException here, before native code is reached.
    nativeSetBarrierWeight(getHandle(), barrierWeight.getValue());
  }

  public void setDefinitionExpression(String definitionExpression) {
    // Unlike getDefinitionExpression, the setter passes a Java String, not bytes.
    nativeSetDefinitionExpression(getHandle(), definitionExpression);
  }

  public void setFeatureVisible(CoreFeature featureVisible, boolean visible) {
    nativeSetFeatureVisible(getHandle(), (featureVisible != null ? featureVisible.getHandle() : 0), visible);
  }

  public void setFeaturesVisible(CoreArray featuresVisible, boolean visible) {
    // The whole array goes to native code in one call, and visible is passed through as given.
    nativeSetFeaturesVisible(getHandle(), (featuresVisible != null ? featuresVisible.getHandle() : 0), visible);
  }

  public void unselectFeature(CoreFeature feature) {
    nativeUnselectFeature(getHandle(), (feature != null ? feature.getHandle() : 0));
  }

  public void unselectFeatures(CoreArray array) {
    nativeUnselectFeatures(getHandle(), (array != null ? array.getHandle() : 0));
  }

  /**
   * Every native function is static and takes handles as longs; the three create functions return
   * the new handle that the constructors store.
   */
  private static native long nativeCreate(long arcGISFeatureTable);
  private static native long nativeCreate2(long item, long layerId);
  private static native long nativeCreate3(String uri);
  private static native void nativeClearSelection(long handle);
  private static native long nativeClone(long handle);
  private static native int nativeGetBarrierWeight(long handle);
  private static native byte[] nativeGetDefinitionExpression(long handle);
  private static native long nativeGetFeatureTable(long handle);
  private static native long nativeGetLayerId(long handle);
  private static native double nativeGetReferenceScale(long handle);
  private static native long nativeGetSelectedFeaturesAsync(long handle);
  private static native byte[] nativeGetURI(long handle);
  private static native void nativeResetFeaturesVisible(long handle);
  private static native void nativeSelectFeature(long handle, long feature);
  private static native void nativeSelectFeatures(long handle, long array);
  private static native long nativeSelectFeaturesAsync(long handle, long queryParameters, int selectionMode);
  private static native void nativeSetBarrierWeight(long handle, int barrierWeight);
  private static native void nativeSetDefinitionExpression(long handle, String definitionExpression);
  private static native void nativeSetFeatureVisible(long handle, long featureVisible, boolean visible);
  private static native void nativeSetFeaturesVisible(long handle, long featuresVisible, boolean visible);
  private static native void nativeUnselectFeature(long handle, long feature);
  private static native void nativeUnselectFeatures(long handle, long array);
}
