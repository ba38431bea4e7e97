/*
 * Wraps a native marker scene symbol and reads and writes its 3D placement and size. This covers
 * the anchor position, colour, heading, pitch, roll, depth, height and width. Every accessor
 * forwards this wrapper's handle to a static native method. The anchor position crosses as an int
 * and the colour as a handle.
 */
package com.sytenix.internal.jni;

public class CoreMarkerSceneSymbol extends CoreSymbol {


  public CoreMarkerSceneSymbol() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreMarkerSceneSymbol createCoreMarkerSceneSymbolFromHandle(final long handle) {
    CoreMarkerSceneSymbol result = null;
    if (handle != 0) {
      result = new CoreMarkerSceneSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Wraps whatever handle nativeClone returns through the factory above, so a 0 handle gives null
   * rather than a symbol. The declared return type is this class, so callers need no cast.
   */
  public CoreMarkerSceneSymbol clone() {
    return CoreMarkerSceneSymbol.createCoreMarkerSceneSymbolFromHandle(nativeClone(getHandle()));
  }

  public CoreSceneSymbolAnchorPosition getAnchorPosition() {
    // The stored int is turned back into an enum constant by fromValue.
    return CoreSceneSymbolAnchorPosition.fromValue(nativeGetAnchorPosition(getHandle()));
  }

  public void setAnchorPosition(CoreSceneSymbolAnchorPosition anchorPosition) {
    // A null anchor position throws NullPointerException here, before any native call is made.
    nativeSetAnchorPosition(getHandle(), anchorPosition.getValue());
  }

  public CoreColor getColor() {
    // The colour's native handle is wrapped through CoreColor's factory on each call.
    return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
  }

  public void setColor(CoreColor color) {
    // A null colour is sent as handle 0 rather than throwing.
    nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0));
  }

  public double getDepth() {
    return nativeGetDepth(getHandle());
  }

  public void setDepth(double depth) {
    nativeSetDepth(getHandle(), depth);
  }

  /**
   * Heading, pitch and roll are floats, while depth, height and width are doubles. The native
   * signatures use the same widths, so no widening or narrowing happens in these accessors.
   */
  public float getHeading() {
    return nativeGetHeading(getHandle());
  }

  public void setHeading(float heading) {
    nativeSetHeading(getHandle(), heading);
  }

  public double getHeight() {
    return nativeGetHeight(getHandle());
  }

  public void setHeight(double height) {
    nativeSetHeight(getHandle(), height);
  }

  public float getPitch() {
    return nativeGetPitch(getHandle());
  }

  public void setPitch(float pitch) {
    nativeSetPitch(getHandle(), pitch);
  }

  public float getRoll() {
    return nativeGetRoll(getHandle());
  }

  public void setRoll(float roll) {
    nativeSetRoll(getHandle(), roll);
  }

  public double getWidth() {
    return nativeGetWidth(getHandle());
  }

  public void setWidth(double width) {
    nativeSetWidth(getHandle(), width);
  }

  private static native long nativeClone(long handle);
  private static native int nativeGetAnchorPosition(long handle);
  private static native void nativeSetAnchorPosition(long handle, int anchorPosition);
  private static native long nativeGetColor(long handle);
  private static native void nativeSetColor(long handle, long color);
  private static native double nativeGetDepth(long handle);
  private static native void nativeSetDepth(long handle, double depth);
  private static native float nativeGetHeading(long handle);
  private static native void nativeSetHeading(long handle, float heading);
  private static native double nativeGetHeight(long handle);
  private static native void nativeSetHeight(long handle, double height);
  private static native float nativeGetPitch(long handle);
  private static native void nativeSetPitch(long handle, float pitch);
  private static native float nativeGetRoll(long handle);
  private static native void nativeSetRoll(long handle, float roll);
  private static native double nativeGetWidth(long handle);
  private static native void nativeSetWidth(long handle, double width);
}
