/*
 * Wraps a native KML ground overlay node whose handle field comes from CoreKMLNode. Each property
 * getter and setter goes straight to native code with no Java-side caching. Numbers pass through
 * unchanged and enums cross as ints. Object properties cross as handles: null is sent as 0, and
 * returned handles are wrapped in new Java objects on every call.
 */
package com.sytenix.internal.jni;

public class CoreKMLGroundOverlay extends CoreKMLNode {


  public CoreKMLGroundOverlay() {
  }

  public CoreKMLGroundOverlay(CoreGeometry geometry, CoreKMLIcon kmlIcon) {
    // A null geometry or icon is sent as 0 in its slot; either may be null independently.
    mHandle = nativeCreate((geometry != null ? geometry.getHandle() : 0), (kmlIcon != null ? kmlIcon.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLGroundOverlay createCoreKMLGroundOverlayFromHandle(final long handle) {
    CoreKMLGroundOverlay result = null;
    if (handle != 0) {
      result = new CoreKMLGroundOverlay();
      result.mHandle = handle;
    }
    return result;
  }

  public double getAltitude() {
    return nativeGetAltitude(getHandle());
  }

  public void setAltitude(double altitude) {
    nativeSetAltitude(getHandle(), altitude);
  }

  public CoreKMLAltitudeMode getAltitudeMode() {
    return CoreKMLAltitudeMode.fromValue(nativeGetAltitudeMode(getHandle()));
  }

  public void setAltitudeMode(CoreKMLAltitudeMode altitudeMode) {
    // A null altitudeMode throws NullPointerException at getValue before the native call.
    nativeSetAltitudeMode(getHandle(), altitudeMode.getValue());
  }

  public CoreColor getColor() {
    // Each call builds a new CoreColor from the returned handle, so two calls give two distinct
    // wrappers.
    return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
  }

  public void setColor(CoreColor color) {
    // A disposed color has handle 0 and is therefore sent exactly like null.
    nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0));
  }

  public int getDrawOrder() {
    return nativeGetDrawOrder(getHandle());
  }

  public void setDrawOrder(int drawOrder) {
    // The int draw order is passed unchanged; no range is checked on the Java side.
    nativeSetDrawOrder(getHandle(), drawOrder);
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public void setGeometry(CoreGeometry geometry) {
    nativeSetGeometry(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  public CoreKMLIcon getIcon() {
    // Like getColor, this wraps a fresh handle in a new CoreKMLIcon on each call.
    return CoreKMLIcon.createCoreKMLIconFromHandle(nativeGetIcon(getHandle()));
  }

  public void setIcon(CoreKMLIcon icon) {
    // Only the icon's handle is passed, so an icon disposed beforehand arrives as 0, the same as
    // null.
    nativeSetIcon(getHandle(), (icon != null ? icon.getHandle() : 0));
  }

  public double getRotation() {
    return nativeGetRotation(getHandle());
  }

  public void setRotation(double rotation) {
    // The rotation double is passed unchanged; its units and range are left to native code.
    nativeSetRotation(getHandle(), rotation);
  }

  private static native long nativeCreate(long geometry, long kmlIcon);
  private static native double nativeGetAltitude(long handle);
  private static native void nativeSetAltitude(long handle, double altitude);
  private static native int nativeGetAltitudeMode(long handle);
  private static native void nativeSetAltitudeMode(long handle, int altitudeMode);
  private static native long nativeGetColor(long handle);
  private static native void nativeSetColor(long handle, long color);
  private static native int nativeGetDrawOrder(long handle);
  private static native void nativeSetDrawOrder(long handle, int drawOrder);
  private static native long nativeGetGeometry(long handle);
  private static native void nativeSetGeometry(long handle, long geometry);
  private static native long nativeGetIcon(long handle);
  private static native void nativeSetIcon(long handle, long icon);
  private static native double nativeGetRotation(long handle);
  private static native void nativeSetRotation(long handle, double rotation);
}
