/*
 * Wraps a native text popup element whose handle, inherited from CorePopupElement, is created from
 * a string or adopted from an existing handle; getText and setText pass that handle to native
 * code.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreTextPopupElement extends CorePopupElement {


  public CoreTextPopupElement() {
  }

  public CoreTextPopupElement(String text) {
    mHandle = nativeCreate(text);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreTextPopupElement createCoreTextPopupElementFromHandle(final long handle) {
    CoreTextPopupElement result = null;
    if (handle != 0) {
      result = new CoreTextPopupElement();
      result.mHandle = handle;
    }
    return result;
  }

  public String getText() {
    byte[] bytes = nativeGetText(getHandle());
    // Native text arrives as a UTF-8 byte array; a null array gives a null String rather than an
    // empty one.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setText(String text) {
    nativeSetText(getHandle(), text);
  }

  private static native long nativeCreate(String text);
  private static native byte[] nativeGetText(long handle);
  private static native void nativeSetText(long handle, String text);
}
