/*
 * Wraps a native elevation source that is built from an item, a tile cache or a URI string. Each
 * constructor stores the new native handle in the inherited mHandle, and the getters wrap the
 * handles that native code returns.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreArcGISTiledElevationSource extends CoreElevationSource {


  public CoreArcGISTiledElevationSource() {
  }

  public CoreArcGISTiledElevationSource(CoreItem item) {
    // A null item is passed to native code as handle 0.
    mHandle = nativeCreate((item != null ? item.getHandle() : 0));
  }

  public CoreArcGISTiledElevationSource(CoreTileCache tileCache) {
    // A null tile cache is sent as handle 0.
    mHandle = nativeCreate2((tileCache != null ? tileCache.getHandle() : 0));
  }

  public CoreArcGISTiledElevationSource(String uri) {
    // The URI goes to native code as a Java String, while getUri reads it back as UTF-8 bytes.
    mHandle = nativeCreate3(uri);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreArcGISTiledElevationSource createCoreArcGISTiledElevationSourceFromHandle(final long handle) {
    CoreArcGISTiledElevationSource result = null;
    if (handle != 0) {
      result = new CoreArcGISTiledElevationSource();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreItem getItem() {
    return CoreItem.createFromHandle(nativeGetItem(getHandle()));
  }

  public CoreTileCache getTileCache() {
    return CoreTileCache.createCoreTileCacheFromHandle(nativeGetTileCache(getHandle()));
  }

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeCreate(long item);
  private static native long nativeCreate2(long tileCache);
  private static native long nativeCreate3(String uri);
  private static native long nativeGetItem(long handle);
  private static native long nativeGetTileCache(long handle);
  private static native byte[] nativeGetUri(long handle);
}
