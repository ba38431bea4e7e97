/*
 * Wraps a native renderer that holds one symbol, a label and a description. The symbol is passed
 * in and read back as a handle: null is sent as 0, and the returned handle is built into a
 * CoreSymbol by createFromHandle. Description and label come back from native code as byte arrays
 * decoded as UTF-8, while the setters pass Java strings directly. mHandle comes from CoreRenderer.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreSimpleRenderer extends CoreRenderer {


  public CoreSimpleRenderer() {
  }

  public CoreSimpleRenderer(CoreSymbol symbol) {
    // A null symbol is passed as handle 0.
    mHandle = nativeCreate((symbol != null ? symbol.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSimpleRenderer createCoreSimpleRendererFromHandle(final long handle) {
    CoreSimpleRenderer result = null;
    if (handle != 0) {
      result = new CoreSimpleRenderer();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreSimpleRenderer clone() {
    return CoreSimpleRenderer.createCoreSimpleRendererFromHandle(nativeClone(getHandle()));
  }

  public String getDescription() {
    // Native code returns raw bytes; null stays null, and anything else is decoded as UTF-8, so
    // for example the bytes C3 A9 become é.
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setDescription(String description) {
    // The setter sends a Java String rather than bytes, so the encoding is handled across the
    // native boundary.
    nativeSetDescription(getHandle(), description);
  }

  public String getLabel() {
    // Decoded in the same way as the description: null stays null, and anything else is read as
    // UTF-8.
    byte[] bytes = nativeGetLabel(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setLabel(String label) {
    nativeSetLabel(getHandle(), label);
  }

  public CoreSymbol getSymbol() {
    // The returned handle is turned into a CoreSymbol by createFromHandle.
    return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
  }

  public void setSymbol(CoreSymbol symbol) {
    // A null symbol is sent as 0.
    nativeSetSymbol(getHandle(), (symbol != null ? symbol.getHandle() : 0));
  }

  private static native long nativeCreate(long symbol);
  private static native long nativeClone(long handle);
  private static native byte[] nativeGetDescription(long handle);
  private static native void nativeSetDescription(long handle, String description);
  private static native byte[] nativeGetLabel(long handle);
  private static native void nativeSetLabel(long handle, String label);
  private static native long nativeGetSymbol(long handle);
  private static native void nativeSetSymbol(long handle, long symbol);
}
