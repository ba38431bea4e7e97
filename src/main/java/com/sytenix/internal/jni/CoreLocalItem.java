/*
 * Wraps a native local item with its path, type, original portal item id and portal URL. Text read
 * from native arrives as UTF-8 bytes and is decoded here, while the setters pass Java strings
 * straight to native. Updating the item properties runs as an asynchronous native task.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreLocalItem extends CoreItem {


  /**
   * Sets no handle itself; createCoreLocalItemFromHandle assigns it.
   */
  public CoreLocalItem() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLocalItem createCoreLocalItemFromHandle(final long handle) {
    CoreLocalItem result = null;
    if (handle != 0) {
      result = new CoreLocalItem();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreTask updateItemPropertiesAsync() {
    // Returns the native task wrapped as a CoreTask, or null if native gives handle 0.
    return CoreTask.createCoreTaskFromHandle(nativeUpdateItemPropertiesAsync(getHandle()));
  }

  public String getOriginalPortalItemId() {
    byte[] bytes = nativeGetOriginalPortalItemId(getHandle());
    // A null byte array from native gives a null string rather than an empty one; the path and
    // portal URL getters decode the same way.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setOriginalPortalItemId(String originalPortalItemId) {
    nativeSetOriginalPortalItemId(getHandle(), originalPortalItemId);
  }

  public String getPath() {
    byte[] bytes = nativeGetPath(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setPath(String path) {
    nativeSetPath(getHandle(), path);
  }

  public String getPortalURL() {
    byte[] bytes = nativeGetPortalURL(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreLocalItemType getType() {
    return CoreLocalItemType.fromValue(nativeGetType(getHandle()));
  }

  public void setType(CoreLocalItemType type) {
    // A null type throws NullPointerException from getValue before the native call.
    nativeSetType(getHandle(), type.getValue());
  }

  private static native long nativeUpdateItemPropertiesAsync(long handle);
  private static native byte[] nativeGetOriginalPortalItemId(long handle);
  private static native void nativeSetOriginalPortalItemId(long handle, String originalPortalItemId);
  private static native byte[] nativeGetPath(long handle);
  private static native void nativeSetPath(long handle, String path);
  private static native byte[] nativeGetPortalURL(long handle);
  private static native int nativeGetType(long handle);
  private static native void nativeSetType(long handle, int type);
}
