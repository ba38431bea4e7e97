/*
 * Wraps a native KML icon style on the handle inherited from CoreKMLColorStyle, with heading, hot
 * spot, icon and scale properties read and written straight through native calls. Object
 * properties cross as handles: null or disposed wrappers send 0, and getters wrap each returned
 * handle in a new Java object.
 */
package com.sytenix.internal.jni;

public class CoreKMLIconStyle extends CoreKMLColorStyle {


  public CoreKMLIconStyle() {
  }

  public CoreKMLIconStyle(CoreKMLIcon kmlIcon, double scale) {
    // A null icon is sent as 0, and the scale double is passed unchanged.
    mHandle = nativeCreate((kmlIcon != null ? kmlIcon.getHandle() : 0), scale);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLIconStyle createCoreKMLIconStyleFromHandle(final long handle) {
    CoreKMLIconStyle result = null;
    if (handle != 0) {
      result = new CoreKMLIconStyle();
      result.mHandle = handle;
    }
    return result;
  }

  public double getHeading() {
    return nativeGetHeading(getHandle());
  }

  public void setHeading(double heading) {
    nativeSetHeading(getHandle(), heading);
  }

  public CoreKMLImageCoordinate getHotSpot() {
    // Each call returns a new CoreKMLImageCoordinate owning the returned handle, or null when that
    // handle is 0.
    return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetHotSpot(getHandle()));
  }

  public void setHotSpot(CoreKMLImageCoordinate hotSpot) {
    // Only the coordinate's handle is passed, so a disposed coordinate is sent as 0, like null.
    nativeSetHotSpot(getHandle(), (hotSpot != null ? hotSpot.getHandle() : 0));
  }

  public CoreKMLIcon getIcon() {
    return CoreKMLIcon.createCoreKMLIconFromHandle(nativeGetIcon(getHandle()));
  }

  public void setIcon(CoreKMLIcon icon) {
    // Same handle rule as setHotSpot: null or disposed icons become 0.
    nativeSetIcon(getHandle(), (icon != null ? icon.getHandle() : 0));
  }

  public double getScale() {
    return nativeGetScale(getHandle());
  }

  public void setScale(double scale) {
    nativeSetScale(getHandle(), scale);
  }

  private static native long nativeCreate(long kmlIcon, double scale);
  private static native double nativeGetHeading(long handle);
  private static native void nativeSetHeading(long handle, double heading);
  private static native long nativeGetHotSpot(long handle);
  private static native void nativeSetHotSpot(long handle, long hotSpot);
  private static native long nativeGetIcon(long handle);
  private static native void nativeSetIcon(long handle, long icon);
  private static native double nativeGetScale(long handle);
  private static native void nativeSetScale(long handle, double scale);
}
