/*
 * Wraps a native simple 2D marker symbol made from a style, a color and a float size. Properties
 * are read and written through static native calls keyed by getHandle(). Color and outline travel
 * as object handles, with null sent as 0; size travels as a float, and style as an int enum code.
 * clone and toMultilayerSymbol return new wrappers over objects that native code creates. mHandle
 * comes from CoreMarkerSymbol.
 */
package com.sytenix.internal.jni;

public class CoreSimpleMarkerSymbol extends CoreMarkerSymbol {


  public CoreSimpleMarkerSymbol() {
  }

  public CoreSimpleMarkerSymbol(CoreSimpleMarkerSymbolStyle simpleMarkerSymbolStyle, CoreColor color, float size) {
    // A null color goes to native code as 0; a null style throws at getValue.
    mHandle = nativeCreate(simpleMarkerSymbolStyle.getValue(), (color != null ? color.getHandle() : 0), size);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSimpleMarkerSymbol createCoreSimpleMarkerSymbolFromHandle(final long handle) {
    CoreSimpleMarkerSymbol result = null;
    if (handle != 0) {
      result = new CoreSimpleMarkerSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreSimpleMarkerSymbol clone() {
    // The copy has its own handle and wrapper; a zero handle yields null.
    return CoreSimpleMarkerSymbol.createCoreSimpleMarkerSymbolFromHandle(nativeClone(getHandle()));
  }

  public CoreMultilayerPointSymbol toMultilayerSymbol() {
    return CoreMultilayerPointSymbol.createCoreMultilayerPointSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
  }

  public CoreColor getColor() {
    // Each call wraps the returned handle in a new CoreColor.
    return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
  }

  public void setColor(CoreColor color) {
    // Passing null sends handle 0 to native code.
    nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0));
  }

  public CoreSimpleLineSymbol getOutline() {
    // The outline is read as a simple line symbol; a zero handle yields null through
    // CoreSimpleLineSymbol's factory.
    return CoreSimpleLineSymbol.createCoreSimpleLineSymbolFromHandle(nativeGetOutline(getHandle()));
  }

  public void setOutline(CoreSimpleLineSymbol outline) {
    // A null outline is sent as 0.
    nativeSetOutline(getHandle(), (outline != null ? outline.getHandle() : 0));
  }

  public float getSize() {
    return nativeGetSize(getHandle());
  }

  public void setSize(float size) {
    // The float is passed unchanged; no range check is done here.
    nativeSetSize(getHandle(), size);
  }

  public CoreSimpleMarkerSymbolStyle getStyle() {
    return CoreSimpleMarkerSymbolStyle.fromValue(nativeGetStyle(getHandle()));
  }

  public void setStyle(CoreSimpleMarkerSymbolStyle style) {
    // The enum reaches native code as its int value.
    nativeSetStyle(getHandle(), style.getValue());
  }

  private static native long nativeCreate(int simpleMarkerSymbolStyle, long color, float size);
  private static native long nativeClone(long handle);
  private static native long nativeToMultilayerSymbol(long handle);
  private static native long nativeGetColor(long handle);
  private static native void nativeSetColor(long handle, long color);
  private static native long nativeGetOutline(long handle);
  private static native void nativeSetOutline(long handle, long outline);
  private static native float nativeGetSize(long handle);
  private static native void nativeSetSize(long handle, float size);
  private static native int nativeGetStyle(long handle);
  private static native void nativeSetStyle(long handle, int style);
}
