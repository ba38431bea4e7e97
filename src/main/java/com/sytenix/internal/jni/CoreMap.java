/*
 * Wraps a native map model reached through the inherited mHandle and adds JSON conversion,
 * cloning, scale and extent limits, background color, offline settings and utility network access.
 * Five constructors create native maps from a spatial reference, a URI string, a basemap, an item
 * or a basemap style. The factory, fromJSON and clone adopt handles returned by native code.
 * Strings from toJSON and getURI arrive as UTF-8 byte arrays and are decoded here.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreMap extends CoreGeoModel implements CoreJSONSerializable {


  public CoreMap() {
  }

  public CoreMap(CoreSpatialReference spatialReference) {
    mHandle = nativeCreate((spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public CoreMap(String uri) {
    // The String overload is the URI form, and nativeCreate2 receives the string unchanged.
    mHandle = nativeCreate2(uri);
  }

  public CoreMap(CoreBasemap basemap) {
    mHandle = nativeCreate3((basemap != null ? basemap.getHandle() : 0));
  }

  public CoreMap(CoreItem item) {
    mHandle = nativeCreate4((item != null ? item.getHandle() : 0));
  }

  public CoreMap(CoreBasemapStyle basemapStyle) {
    // Unlike the other constructors, this one has no null check, so a null basemapStyle throws
    // NullPointerException at getValue before native code is called.
    mHandle = nativeCreate5(basemapStyle.getValue());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreMap createCoreMapFromHandle(final long handle) {
    CoreMap result = null;
    if (handle != 0) {
      result = new CoreMap();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public String toJSON() {
    // Decoding as UTF-8 keeps non-ASCII text intact. A null array from native code gives null
    // rather than an exception.
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public static CoreMap fromJSON(String json) {
    // createCoreMapFromHandle turns 0 into null, so fromJSON returns null when native parsing
    // yields no handle.
    return CoreMap.createCoreMapFromHandle(nativeFromJSON(json));
  }

  public boolean canSaveWithoutForce() {
    // Returns the native answer unchanged, with no Java-side state involved.
    return nativeCanSaveWithoutForce(getHandle());
  }

  public CoreMap clone() {
    // Wraps the handle from nativeClone in a new CoreMap, or returns null if native code returns
    // 0.
    return CoreMap.createCoreMapFromHandle(nativeClone(getHandle()));
  }

  public CoreColor getBackgroundColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetBackgroundColor(getHandle()));
  }

  public CoreEnvelope getMaxExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetMaxExtent(getHandle()));
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public CoreTask getNamedTraceConfigurationsFromUtilityNetworkAsync(CoreUtilityNetwork utilityNetwork) {
    // Starts a native asynchronous operation and returns it as a CoreTask. A null utility network
    // is sent as 0.
    return CoreTask.createCoreTaskFromHandle(nativeGetNamedTraceConfigurationsFromUtilityNetworkAsync(getHandle(), (utilityNetwork != null ? utilityNetwork.getHandle() : 0)));
  }

  public CoreOfflineSettings getOfflineSettings() {
    return CoreOfflineSettings.createCoreOfflineSettingsFromHandle(nativeGetOfflineSettings(getHandle()));
  }

  public double getReferenceScale() {
    return nativeGetReferenceScale(getHandle());
  }

  public String getURI() {
    // Uses the same UTF-8 decoding as toJSON, and null stays null.
    byte[] bytes = nativeGetURI(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setBackgroundColor(CoreColor backgroundColor) {
    // A null color is sent as handle 0, and the same rule holds for setMaxExtent.
    nativeSetBackgroundColor(getHandle(), (backgroundColor != null ? backgroundColor.getHandle() : 0));
  }

  public void setMaxExtent(CoreEnvelope maxExtent) {
    nativeSetMaxExtent(getHandle(), (maxExtent != null ? maxExtent.getHandle() : 0));
  }

  public void setMaxScale(double maxScale) {
    // Scale values go to native code unchanged, and no order between the minimum and maximum scale
    // is enforced here.
    nativeSetMaxScale(getHandle(), maxScale);
  }

  public void setMinScale(double minScale) {
    nativeSetMinScale(getHandle(), minScale);
  }

  public void setReferenceScale(double referenceScale) {
    nativeSetReferenceScale(getHandle(), referenceScale);
  }

  public CoreMapSourceType getSourceType() {
    // The native int is mapped through CoreMapSourceType.fromValue.
    return CoreMapSourceType.fromValue(nativeGetSourceType(getHandle()));
  }

  public CoreVector getUtilityNetworks() {
    return CoreVector.createCoreVectorFromHandle(nativeGetUtilityNetworks(getHandle()));
  }

  private static native long nativeCreate(long spatialReference);
  private static native long nativeCreate2(String uri);
  private static native long nativeCreate3(long basemap);
  private static native long nativeCreate4(long item);
  private static native long nativeCreate5(int basemapStyle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeFromJSON(String json);
  private static native boolean nativeCanSaveWithoutForce(long handle);
  private static native long nativeClone(long handle);
  private static native long nativeGetBackgroundColor(long handle);
  private static native long nativeGetMaxExtent(long handle);
  private static native double nativeGetMaxScale(long handle);
  private static native double nativeGetMinScale(long handle);
  private static native long nativeGetNamedTraceConfigurationsFromUtilityNetworkAsync(long handle, long utilityNetwork);
  private static native long nativeGetOfflineSettings(long handle);
  private static native double nativeGetReferenceScale(long handle);
  private static native byte[] nativeGetURI(long handle);
  private static native void nativeSetBackgroundColor(long handle, long backgroundColor);
  private static native void nativeSetMaxExtent(long handle, long maxExtent);
  private static native void nativeSetMaxScale(long handle, double maxScale);
  private static native void nativeSetMinScale(long handle, double minScale);
  private static native void nativeSetReferenceScale(long handle, double referenceScale);
  private static native int nativeGetSourceType(long handle);
  private static native long nativeGetUtilityNetworks(long handle);
}
