/*
 * Wraps a native text marker symbol through a handle inherited from CoreMarkerSymbol. It exposes
 * text, font, colors, halo, outline, size and alignment as paired getters and setters, and each
 * one passes the handle to a native call. Colors cross the boundary as handles, so getters return
 * new CoreColor wrappers and setters send 0 for null. Enumerations cross as ints converted with
 * fromValue and getValue, and strings come back as UTF-8 bytes. clone asks native code for a copy
 * and wraps the returned handle in a separate symbol.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreTextSymbol extends CoreMarkerSymbol {


  public CoreTextSymbol() {
  }

  public CoreTextSymbol(String text, CoreColor color, float size, CoreHorizontalAlignment horizontalAlignment, CoreVerticalAlignment verticalAlignment) {
    // color may be null and is then passed as 0, but both alignments must be non-null because
    // getValue is called on them directly.
    mHandle = nativeCreate(text, (color != null ? color.getHandle() : 0), size, horizontalAlignment.getValue(), verticalAlignment.getValue());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreTextSymbol createCoreTextSymbolFromHandle(final long handle) {
    CoreTextSymbol result = null;
    if (handle != 0) {
      result = new CoreTextSymbol();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreTextSymbol clone() {
    // Returns a separate wrapper around the handle from nativeClone; a zero handle from the native
    // call yields null through the factory.
    return CoreTextSymbol.createCoreTextSymbolFromHandle(nativeClone(getHandle()));
  }

  public CoreColor getBackgroundColor() {
    // Each call builds a new CoreColor around the handle returned by native code, owned by the
    // caller under the factory's rule; it is null when no color handle comes back.
    return CoreColor.createCoreColorFromHandle(nativeGetBackgroundColor(getHandle()));
  }

  public void setBackgroundColor(CoreColor backgroundColor) {
    // A null color is sent as handle 0; every color setter in this class uses the same
    // null-to-zero mapping.
    nativeSetBackgroundColor(getHandle(), (backgroundColor != null ? backgroundColor.getHandle() : 0));
  }

  public CoreColor getColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
  }

  public void setColor(CoreColor color) {
    nativeSetColor(getHandle(), (color != null ? color.getHandle() : 0));
  }

  public CoreFontDecoration getFontDecoration() {
    return CoreFontDecoration.fromValue(nativeGetFontDecoration(getHandle()));
  }

  public void setFontDecoration(CoreFontDecoration fontDecoration) {
    // fontDecoration must be non-null, since its int value is read with getValue before the native
    // call; the same holds for the other enumeration setters.
    nativeSetFontDecoration(getHandle(), fontDecoration.getValue());
  }

  public String getFontFamily() {
    // The family name comes back as UTF-8 bytes and is decoded here; a null array is returned as a
    // null String.
    byte[] bytes = nativeGetFontFamily(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setFontFamily(String fontFamily) {
    nativeSetFontFamily(getHandle(), fontFamily);
  }

  public CoreFontStyle getFontStyle() {
    return CoreFontStyle.fromValue(nativeGetFontStyle(getHandle()));
  }

  public void setFontStyle(CoreFontStyle fontStyle) {
    nativeSetFontStyle(getHandle(), fontStyle.getValue());
  }

  public CoreFontWeight getFontWeight() {
    // The native int is mapped with CoreFontWeight.fromValue, as getFontStyle and
    // getFontDecoration do for their own enumerations.
    return CoreFontWeight.fromValue(nativeGetFontWeight(getHandle()));
  }

  public void setFontWeight(CoreFontWeight fontWeight) {
    nativeSetFontWeight(getHandle(), fontWeight.getValue());
  }

  public CoreColor getHaloColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetHaloColor(getHandle()));
  }

  public void setHaloColor(CoreColor haloColor) {
    nativeSetHaloColor(getHandle(), (haloColor != null ? haloColor.getHandle() : 0));
  }

  public float getHaloWidth() {
    // The width is a raw float with no range check on the Java side, and setHaloWidth likewise
    // forwards any value.
    return nativeGetHaloWidth(getHandle());
  }

  public void setHaloWidth(float haloWidth) {
    nativeSetHaloWidth(getHandle(), haloWidth);
  }

  public CoreHorizontalAlignment getHorizontalAlignment() {
    return CoreHorizontalAlignment.fromValue(nativeGetHorizontalAlignment(getHandle()));
  }

  public void setHorizontalAlignment(CoreHorizontalAlignment horizontalAlignment) {
    nativeSetHorizontalAlignment(getHandle(), horizontalAlignment.getValue());
  }

  public boolean getKerningEnabled() {
    // The kerning flag is read straight from native code; nothing is cached in the wrapper, so
    // every getter asks native code again.
    return nativeGetKerningEnabled(getHandle());
  }

  public void setKerningEnabled(boolean kerningEnabled) {
    nativeSetKerningEnabled(getHandle(), kerningEnabled);
  }

  public CoreColor getOutlineColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetOutlineColor(getHandle()));
  }

  public void setOutlineColor(CoreColor outlineColor) {
    nativeSetOutlineColor(getHandle(), (outlineColor != null ? outlineColor.getHandle() : 0));
  }

  public float getOutlineWidth() {
    return nativeGetOutlineWidth(getHandle());
  }

  public void setOutlineWidth(float outlineWidth) {
    nativeSetOutlineWidth(getHandle(), outlineWidth);
  }

  public float getSize() {
    return nativeGetSize(getHandle());
  }

  public void setSize(float size) {
    nativeSetSize(getHandle(), size);
  }

  public String getText() {
    // Decoded as UTF-8 like getFontFamily, while setText passes the Java String itself rather than
    // bytes.
    byte[] bytes = nativeGetText(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setText(String text) {
    nativeSetText(getHandle(), text);
  }

  public CoreVerticalAlignment getVerticalAlignment() {
    // The native int is turned back into CoreVerticalAlignment with fromValue;
    // setVerticalAlignment below sends getValue of a non-null argument.
    return CoreVerticalAlignment.fromValue(nativeGetVerticalAlignment(getHandle()));
  }

  public void setVerticalAlignment(CoreVerticalAlignment verticalAlignment) {
    nativeSetVerticalAlignment(getHandle(), verticalAlignment.getValue());
  }

  /**
   * Every native method here is static and receives the handle as a plain long; colors travel as
   * handles, enumerations as ints and returned strings as byte arrays.
   */
  private static native long nativeCreate(String text, long color, float size, int horizontalAlignment, int verticalAlignment);
  private static native long nativeClone(long handle);
  private static native long nativeGetBackgroundColor(long handle);
  private static native void nativeSetBackgroundColor(long handle, long backgroundColor);
  private static native long nativeGetColor(long handle);
  private static native void nativeSetColor(long handle, long color);
  private static native int nativeGetFontDecoration(long handle);
  private static native void nativeSetFontDecoration(long handle, int fontDecoration);
  private static native byte[] nativeGetFontFamily(long handle);
  private static native void nativeSetFontFamily(long handle, String fontFamily);
  private static native int nativeGetFontStyle(long handle);
  private static native void nativeSetFontStyle(long handle, int fontStyle);
  private static native int nativeGetFontWeight(long handle);
  private static native void nativeSetFontWeight(long handle, int fontWeight);
  private static native long nativeGetHaloColor(long handle);
  private static native void nativeSetHaloColor(long handle, long haloColor);
  private static native float nativeGetHaloWidth(long handle);
  private static native void nativeSetHaloWidth(long handle, float haloWidth);
  private static native int nativeGetHorizontalAlignment(long handle);
  private static native void nativeSetHorizontalAlignment(long handle, int horizontalAlignment);
  private static native boolean nativeGetKerningEnabled(long handle);
  private static native void nativeSetKerningEnabled(long handle, boolean kerningEnabled);
  private static native long nativeGetOutlineColor(long handle);
  private static native void nativeSetOutlineColor(long handle, long outlineColor);
  private static native float nativeGetOutlineWidth(long handle);
  private static native void nativeSetOutlineWidth(long handle, float outlineWidth);
  private static native float nativeGetSize(long handle);
  private static native void nativeSetSize(long handle, float size);
  private static native byte[] nativeGetText(long handle);
  private static native void nativeSetText(long handle, String text);
  private static native int nativeGetVerticalAlignment(long handle);
  private static native void nativeSetVerticalAlignment(long handle, int verticalAlignment);
}
