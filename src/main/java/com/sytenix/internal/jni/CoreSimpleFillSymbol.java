/*
 * Wraps a native simple fill symbol built from a style, a color and an outline line symbol.
 * Getters and setters pass getHandle() and enum int codes to static native calls. clone and
 * toMultilayerSymbol ask native code for a new object and wrap its handle in a new Java instance.
 * mHandle is inherited from CoreFillSymbol.
 */
package com.sytenix.internal.jni;

public class CoreSimpleFillSymbol extends CoreFillSymbol {


  public CoreSimpleFillSymbol() {
  }

  public CoreSimpleFillSymbol(CoreSimpleFillSymbolStyle simpleFillSymbolStyle, CoreColor color, CoreLineSymbol outline) {
    // A null color or outline is sent as handle 0, while a null style throws NullPointerException
    // at getValue.
    mHandle = nativeCreate(simpleFillSymbolStyle.getValue(), (color != null ? color.getHandle() : 0), (outline != null ? outline.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSimpleFillSymbol createCoreSimpleFillSymbolFromHandle(final long handle) {
    CoreSimpleFillSymbol result = null;
    if (handle != 0) {
      result = new CoreSimpleFillSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreSimpleFillSymbol clone() {
    // The copy gets its own native handle and its own wrapper; a zero handle gives null.
    return CoreSimpleFillSymbol.createCoreSimpleFillSymbolFromHandle(nativeClone(getHandle()));
  }

  public CoreMultilayerPolygonSymbol toMultilayerSymbol() {
    // Returns a new multilayer polygon symbol wrapper over the handle that native code returns.
    return CoreMultilayerPolygonSymbol.createCoreMultilayerPolygonSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
  }

  public CoreSimpleFillSymbolStyle getStyle() {
    // The native int code is mapped back to the style enum by fromValue.
    return CoreSimpleFillSymbolStyle.fromValue(nativeGetStyle(getHandle()));
  }

  public void setStyle(CoreSimpleFillSymbolStyle style) {
    // The enum reaches native code as its int value; a null style throws before the call.
    nativeSetStyle(getHandle(), style.getValue());
  }

  private static native long nativeCreate(int simpleFillSymbolStyle, long color, long outline);
  private static native long nativeClone(long handle);
  private static native long nativeToMultilayerSymbol(long handle);
  private static native int nativeGetStyle(long handle);
  private static native void nativeSetStyle(long handle, int style);
}
