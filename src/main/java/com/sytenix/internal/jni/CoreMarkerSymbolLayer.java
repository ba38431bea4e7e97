/*
 * Wraps a native marker symbol layer and reads and writes its anchor, heading, x and y offsets,
 * and size. Every value except the anchor is a double. Each accessor forwards this wrapper's
 * handle to a static native method, and the anchor crosses as its own handle.
 */
package com.sytenix.internal.jni;

public class CoreMarkerSymbolLayer extends CoreSymbolLayer {


  public CoreMarkerSymbolLayer() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreMarkerSymbolLayer createCoreMarkerSymbolLayerFromHandle(final long handle) {
    CoreMarkerSymbolLayer result = null;
    if (handle != 0) {
      result = new CoreMarkerSymbolLayer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreMarkerSymbolLayer clone() {
    // A 0 handle from nativeClone gives null instead of a copy.
    return CoreMarkerSymbolLayer.createCoreMarkerSymbolLayerFromHandle(nativeClone(getHandle()));
  }

  public CoreSymbolAnchor getAnchor() {
    // The anchor is a separate native object, and its handle is wrapped by CoreSymbolAnchor's
    // factory on each call.
    return CoreSymbolAnchor.createCoreSymbolAnchorFromHandle(nativeGetAnchor(getHandle()));
  }

  public void setAnchor(CoreSymbolAnchor anchor) {
    // A null anchor is sent as handle 0 rather than throwing.
    nativeSetAnchor(getHandle(), (anchor != null ? anchor.getHandle() : 0));
  }

  /**
   * In CoreMarkerSymbol the offsets are floats, but here heading, offsets and size are all
   * doubles, and they cross to native code as doubles.
   */
  public double getHeading() {
    return nativeGetHeading(getHandle());
  }

  public void setHeading(double heading) {
    nativeSetHeading(getHandle(), heading);
  }

  public double getOffsetX() {
    return nativeGetOffsetX(getHandle());
  }

  public void setOffsetX(double offsetX) {
    nativeSetOffsetX(getHandle(), offsetX);
  }

  public double getOffsetY() {
    return nativeGetOffsetY(getHandle());
  }

  public void setOffsetY(double offsetY) {
    nativeSetOffsetY(getHandle(), offsetY);
  }

  public double getSize() {
    return nativeGetSize(getHandle());
  }

  public void setSize(double size) {
    nativeSetSize(getHandle(), size);
  }

  private static native long nativeClone(long handle);
  private static native long nativeGetAnchor(long handle);
  private static native void nativeSetAnchor(long handle, long anchor);
  private static native double nativeGetHeading(long handle);
  private static native void nativeSetHeading(long handle, double heading);
  private static native double nativeGetOffsetX(long handle);
  private static native void nativeSetOffsetX(long handle, double offsetX);
  private static native double nativeGetOffsetY(long handle);
  private static native void nativeSetOffsetY(long handle, double offsetY);
  private static native double nativeGetSize(long handle);
  private static native void nativeSetSize(long handle, double size);
}
