/*
 * Wraps a native KML screen-overlay node and adds an icon, a color, a draw order, a rotation angle
 * and four image-coordinate properties to what CoreKMLNode provides. Every getter passes
 * getHandle() to a static native method and either returns the primitive directly or wraps the
 * returned handle in a new wrapper. Every object setter sends the argument's handle, or 0 for
 * null.
 */
package com.sytenix.internal.jni;

public class CoreKMLScreenOverlay extends CoreKMLNode {


  public CoreKMLScreenOverlay() {
  }

  public CoreKMLScreenOverlay(CoreKMLIcon kmlIcon) {
    // A null icon is passed to the native constructor as handle 0.
    mHandle = nativeCreate((kmlIcon != null ? kmlIcon.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLScreenOverlay createCoreKMLScreenOverlayFromHandle(final long handle) {
    CoreKMLScreenOverlay result = null;
    if (handle != 0) {
      result = new CoreKMLScreenOverlay();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreColor getColor() {
    // Each call builds a new CoreColor wrapper from the returned handle, so a second call gives a
    // separate Java object.
    return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
  }

  public void setColor(CoreColor color) {
    nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0));
  }

  public int getDrawOrder() {
    return nativeGetDrawOrder(getHandle());
  }

  public void setDrawOrder(int drawOrder) {
    // The int is forwarded unchanged; no range check is done in Java.
    nativeSetDrawOrder(getHandle(), drawOrder);
  }

  public CoreKMLIcon getIcon() {
    return CoreKMLIcon.createCoreKMLIconFromHandle(nativeGetIcon(getHandle()));
  }

  public void setIcon(CoreKMLIcon icon) {
    // Uses the same handle-or-0 convention as the constructor, so the icon can be replaced after
    // creation.
    nativeSetIcon(getHandle(), (icon != null ? icon.getHandle() : 0));
  }

  public CoreKMLImageCoordinate getOverlayCoordinate() {
    // The overlay, rotation, screen and size coordinates share one wrapper type, so only the
    // getter used tells them apart.
    return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetOverlayCoordinate(getHandle()));
  }

  public void setOverlayCoordinate(CoreKMLImageCoordinate overlayCoordinate) {
    // A null coordinate is sent as handle 0, as in each coordinate setter below.
    nativeSetOverlayCoordinate(getHandle(), (overlayCoordinate != null ? overlayCoordinate.getHandle() : 0));
  }

  public double getRotation() {
    return nativeGetRotation(getHandle());
  }

  public void setRotation(double rotation) {
    // The rotation is a double passed through as given; its unit and valid range are left to
    // native code.
    nativeSetRotation(getHandle(), rotation);
  }

  public CoreKMLImageCoordinate getRotationCoordinate() {
    return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetRotationCoordinate(getHandle()));
  }

  public void setRotationCoordinate(CoreKMLImageCoordinate rotationCoordinate) {
    nativeSetRotationCoordinate(getHandle(), (rotationCoordinate != null ? rotationCoordinate.getHandle() : 0));
  }

  public CoreKMLImageCoordinate getScreenCoordinate() {
    return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetScreenCoordinate(getHandle()));
  }

  public void setScreenCoordinate(CoreKMLImageCoordinate screenCoordinate) {
    nativeSetScreenCoordinate(getHandle(), (screenCoordinate != null ? screenCoordinate.getHandle() : 0));
  }

  public CoreKMLImageCoordinate getSize() {
    return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetSize(getHandle()));
  }

  public void setSize(CoreKMLImageCoordinate size) {
    nativeSetSize(getHandle(), (size != null ? size.getHandle() : 0));
  }

  private static native long nativeCreate(long kmlIcon);
  private static native long nativeGetColor(long handle);
  private static native void nativeSetColor(long handle, long color);
  private static native int nativeGetDrawOrder(long handle);
  private static native void nativeSetDrawOrder(long handle, int drawOrder);
  private static native long nativeGetIcon(long handle);
  private static native void nativeSetIcon(long handle, long icon);
  private static native long nativeGetOverlayCoordinate(long handle);
  private static native void nativeSetOverlayCoordinate(long handle, long overlayCoordinate);
  private static native double nativeGetRotation(long handle);
  private static native void nativeSetRotation(long handle, double rotation);
  private static native long nativeGetRotationCoordinate(long handle);
  private static native void nativeSetRotationCoordinate(long handle, long rotationCoordinate);
  private static native long nativeGetScreenCoordinate(long handle);
  private static native void nativeSetScreenCoordinate(long handle, long screenCoordinate);
  private static native long nativeGetSize(long handle);
  private static native void nativeSetSize(long handle, long size);
}
