/*
 * Wraps a native popup element that shows fields, either built from an array handle or adopted
 * from an existing one. Text properties come back from native code as UTF-8 byte arrays and are
 * decoded here, while setters pass Java strings straight through. Fields, formatted values and
 * labels come back as vector and array wrappers.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreFieldsPopupElement extends CorePopupElement {


  public CoreFieldsPopupElement() {
  }

  public CoreFieldsPopupElement(CoreArray array) {
    // A null array is sent as a zero handle, and the resulting native handle is stored in the
    // mHandle inherited from CorePopupElement.
    mHandle = nativeCreate((array != null ? array.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreFieldsPopupElement createCoreFieldsPopupElementFromHandle(final long handle) {
    CoreFieldsPopupElement result = null;
    if (handle != 0) {
      result = new CoreFieldsPopupElement();
      result.mHandle = handle;
    }
    return result;
  }

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    // A null byte array passes through as null; any other is decoded as UTF-8, so non-ASCII text
    // survives the native boundary.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setDescription(String description) {
    nativeSetDescription(getHandle(), description);
  }

  public CoreVector getFields() {
    // Fields come back as a CoreVector, unlike the formatted values and labels, which are
    // CoreArray wrappers.
    return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
  }

  public CoreArray getFormattedValues() {
    return CoreArray.createCoreArrayFromHandle(nativeGetFormattedValues(getHandle()));
  }

  public CoreArray getLabels() {
    return CoreArray.createCoreArrayFromHandle(nativeGetLabels(getHandle()));
  }

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setTitle(String title) {
    nativeSetTitle(getHandle(), title);
  }

  private static native long nativeCreate(long array);
  private static native byte[] nativeGetDescription(long handle);
  private static native void nativeSetDescription(long handle, String description);
  private static native long nativeGetFields(long handle);
  private static native long nativeGetFormattedValues(long handle);
  private static native long nativeGetLabels(long handle);
  private static native byte[] nativeGetTitle(long handle);
  private static native void nativeSetTitle(long handle, String title);
}
