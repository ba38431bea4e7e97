/*
 * Popup-element wrapper for the unsupported type; it adds only a factory that wraps a non-zero
 * handle and returns null for 0.
 */
package com.sytenix.internal.jni;

public class CoreUnsupportedPopupElement extends CorePopupElement {


  public CoreUnsupportedPopupElement() {
  }

  public static CoreUnsupportedPopupElement createCoreUnsupportedPopupElementFromHandle(final long handle) {
    CoreUnsupportedPopupElement result = null;
    if (handle != 0) {
      result = new CoreUnsupportedPopupElement();
      result.mHandle = handle;
    }
    return result;
  }

}
