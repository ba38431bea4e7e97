/*
 * Wraps a native popup element that shows features related through one relationship id, with a
 * title, a description, a display count and order-by fields. Text getters decode UTF-8 bytes from
 * native while setters pass Java strings; handle storage and disposal come from CorePopupElement.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreRelationshipPopupElement extends CorePopupElement {


  /**
   * Leaves mHandle at 0 for the handle factory to fill in.
   */
  public CoreRelationshipPopupElement() {
  }

  public CoreRelationshipPopupElement(long relationshipId) {
    // The relationship id is fixed at creation; there is a getter for it but no setter.
    mHandle = nativeCreate(relationshipId);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreRelationshipPopupElement createCoreRelationshipPopupElementFromHandle(final long handle) {
    CoreRelationshipPopupElement result = null;
    if (handle != 0) {
      result = new CoreRelationshipPopupElement();
      result.mHandle = handle;
    }
    return result;
  }

  public String getDescription() {
    // A null byte array from native gives null, not an empty string.
    byte[] bytes = nativeGetDescription(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setDescription(String description) {
    nativeSetDescription(getHandle(), description);
  }

  /**
   * The display count passes as an int in both directions unchanged; no range check is made here.
   */
  public int getDisplayCount() {
    return nativeGetDisplayCount(getHandle());
  }

  public void setDisplayCount(int displayCount) {
    nativeSetDisplayCount(getHandle(), displayCount);
  }

  /**
   * Returns a new vector wrapper on each call.
   */
  public CoreVector getOrderByFields() {
    return CoreVector.createCoreVectorFromHandle(nativeGetOrderByFields(getHandle()));
  }

  public long getRelationshipId() {
    return nativeGetRelationshipId(getHandle());
  }

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setTitle(String title) {
    nativeSetTitle(getHandle(), title);
  }

  private static native long nativeCreate(long relationshipId);
  private static native byte[] nativeGetDescription(long handle);
  private static native void nativeSetDescription(long handle, String description);
  private static native int nativeGetDisplayCount(long handle);
  private static native void nativeSetDisplayCount(long handle, int displayCount);
  private static native long nativeGetOrderByFields(long handle);
  private static native long nativeGetRelationshipId(long handle);
  private static native byte[] nativeGetTitle(long handle);
  private static native void nativeSetTitle(long handle, String title);
}
