/*
 * Wraps a native map sublayer source, built either from a sublayer id or from an existing handle.
 * It reads and writes the source's geodatabase version and reads its sublayer id.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreMapSublayerSource extends CoreSublayerSource {


  public CoreMapSublayerSource() {
  }

  /**
   * The id goes straight to native code, and the handle it returns becomes this wrapper's mHandle.
   */
  public CoreMapSublayerSource(long id) {
    mHandle = nativeCreate(id);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreMapSublayerSource createCoreMapSublayerSourceFromHandle(final long handle) {
    CoreMapSublayerSource result = null;
    if (handle != 0) {
      result = new CoreMapSublayerSource();
      result.mHandle = handle;
    }
    return result;
  }

  public String getGeodatabaseVersion() {
    // Native code returns raw bytes, which are decoded as UTF-8; a null array stays null rather
    // than becoming an empty string.
    byte[] bytes = nativeGetGeodatabaseVersion(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setGeodatabaseVersion(String geodatabaseVersion) {
    nativeSetGeodatabaseVersion(getHandle(), geodatabaseVersion);
  }

  public long getMapSublayerId() {
    return nativeGetMapSublayerId(getHandle());
  }

  private static native long nativeCreate(long id);
  private static native byte[] nativeGetGeodatabaseVersion(long handle);
  private static native void nativeSetGeodatabaseVersion(long handle, String geodatabaseVersion);
  private static native long nativeGetMapSublayerId(long handle);
}
