/*
 * Wraps a native simple line symbol described by a line style, a color, a width, and a marker
 * style and placement. The constructor converts each enum to its int value and a null color to
 * handle 0 before making one native create call. Each enum property has a getter that maps the
 * native int back through fromValue and a setter that sends getValue(). clone and
 * toMultilayerSymbol return new wrappers over handles that native code creates. mHandle comes from
 * CoreLineSymbol.
 */
package com.sytenix.internal.jni;

public class CoreSimpleLineSymbol extends CoreLineSymbol {


  public CoreSimpleLineSymbol() {
  }

  public CoreSimpleLineSymbol(CoreSimpleLineSymbolStyle simpleLineSymbolStyle, CoreColor color, float width, CoreSimpleLineSymbolMarkerStyle simpleLineSymbolMarkerStyle, CoreSimpleLineSymbolMarkerPlacement simpleLineSymbolMarkerPlacement) {
    // All three enum arguments must be non-null, since getValue is called on each; the width is
    // passed as given, with no range check here.
    mHandle = nativeCreate(simpleLineSymbolStyle.getValue(), (color != null ? color.getHandle() : 0), width, simpleLineSymbolMarkerStyle.getValue(), simpleLineSymbolMarkerPlacement.getValue());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSimpleLineSymbol createCoreSimpleLineSymbolFromHandle(final long handle) {
    CoreSimpleLineSymbol result = null;
    if (handle != 0) {
      result = new CoreSimpleLineSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreSimpleLineSymbol clone() {
    // A zero handle from native code gives null through the factory.
    return CoreSimpleLineSymbol.createCoreSimpleLineSymbolFromHandle(nativeClone(getHandle()));
  }

  public CoreMultilayerPolylineSymbol toMultilayerSymbol() {
    // The result is a separate polyline multilayer symbol wrapper, not this object.
    return CoreMultilayerPolylineSymbol.createCoreMultilayerPolylineSymbolFromHandle(nativeToMultilayerSymbol(getHandle()));
  }

  public CoreSimpleLineSymbolMarkerPlacement getMarkerPlacement() {
    // Native int codes become enum constants through fromValue.
    return CoreSimpleLineSymbolMarkerPlacement.fromValue(nativeGetMarkerPlacement(getHandle()));
  }

  public void setMarkerPlacement(CoreSimpleLineSymbolMarkerPlacement markerPlacement) {
    // Sends the placement's int code; a null placement throws NullPointerException.
    nativeSetMarkerPlacement(getHandle(), markerPlacement.getValue());
  }

  public CoreSimpleLineSymbolMarkerStyle getMarkerStyle() {
    return CoreSimpleLineSymbolMarkerStyle.fromValue(nativeGetMarkerStyle(getHandle()));
  }

  public void setMarkerStyle(CoreSimpleLineSymbolMarkerStyle markerStyle) {
    // Uses the same int-code conversion as the placement setter; a null value throws before the
    // native call.
    nativeSetMarkerStyle(getHandle(), markerStyle.getValue());
  }

  public CoreSimpleLineSymbolStyle getStyle() {
    // The native int is mapped back to a CoreSimpleLineSymbolStyle.
    return CoreSimpleLineSymbolStyle.fromValue(nativeGetStyle(getHandle()));
  }

  public void setStyle(CoreSimpleLineSymbolStyle style) {
    // Changes the line style of this native symbol in place.
    nativeSetStyle(getHandle(), style.getValue());
  }

  private static native long nativeCreate(int simpleLineSymbolStyle, long color, float width, int simpleLineSymbolMarkerStyle, int simpleLineSymbolMarkerPlacement);
  private static native long nativeClone(long handle);
  private static native long nativeToMultilayerSymbol(long handle);
  private static native int nativeGetMarkerPlacement(long handle);
  private static native void nativeSetMarkerPlacement(long handle, int markerPlacement);
  private static native int nativeGetMarkerStyle(long handle);
  private static native void nativeSetMarkerStyle(long handle, int markerStyle);
  private static native int nativeGetStyle(long handle);
  private static native void nativeSetStyle(long handle, int style);
}
