/*
 * Wraps a native attachments popup element built with a display type, and reads or sets its
 * description, title and display type through native code. Getters decode UTF-8 bytes returned by
 * native code, while setters pass the Java String directly. fetchAttachmentsAsync returns a native
 * task as a CoreTask, and getAttachments wraps the current native array.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreAttachmentsPopupElement extends CorePopupElement {


  /**
   * Leaves mHandle at 0; the FromHandle factory sets it.
   */
  public CoreAttachmentsPopupElement() {
  }

  public CoreAttachmentsPopupElement(CorePopupAttachmentsDisplayType popupAttachmentsDisplayType) {
    // popupAttachmentsDisplayType must not be null, since its value is read here.
    mHandle = nativeCreate(popupAttachmentsDisplayType.getValue());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreAttachmentsPopupElement createCoreAttachmentsPopupElementFromHandle(final long handle) {
    CoreAttachmentsPopupElement result = null;
    if (handle != 0) {
      result = new CoreAttachmentsPopupElement();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreTask fetchAttachmentsAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeFetchAttachmentsAsync(getHandle()));
  }

  public CoreArray getAttachments() {
    // Wraps the result as a plain CoreArray through createCoreArrayFromHandle, without the native
    // type check that CoreArray.createFromHandle performs.
    return CoreArray.createCoreArrayFromHandle(nativeGetAttachments(getHandle()));
  }

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    // Null bytes give null; otherwise they are decoded as UTF-8.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setDescription(String description) {
    // The description goes to native code as a Java String, not as UTF-8 bytes.
    nativeSetDescription(getHandle(), description);
  }

  public CorePopupAttachmentsDisplayType getDisplayType() {
    return CorePopupAttachmentsDisplayType.fromValue(nativeGetDisplayType(getHandle()));
  }

  public void setDisplayType(CorePopupAttachmentsDisplayType displayType) {
    // displayType must not be null, since its value is read here.
    nativeSetDisplayType(getHandle(), displayType.getValue());
  }

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setTitle(String title) {
    nativeSetTitle(getHandle(), title);
  }

  private static native long nativeCreate(int popupAttachmentsDisplayType);
  private static native long nativeFetchAttachmentsAsync(long handle);
  private static native long nativeGetAttachments(long handle);
  private static native byte[] nativeGetDescription(long handle);
  private static native void nativeSetDescription(long handle, String description);
  private static native int nativeGetDisplayType(long handle);
  private static native void nativeSetDisplayType(long handle, int displayType);
  private static native byte[] nativeGetTitle(long handle);
  private static native void nativeSetTitle(long handle, String title);
}
