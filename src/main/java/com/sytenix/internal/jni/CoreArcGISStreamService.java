package com.sytenix.internal.jni;


import java.nio.charset.StandardCharsets;

/**
 * A dynamic entity data source that reads an ArcGIS stream service.
 */
public class CoreArcGISStreamService extends CoreDynamicEntityDataSource {


  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreArcGISStreamService() {
  }

  public CoreArcGISStreamService(final String url) {
    mHandle = nativeCreate((url != null ? url.getBytes(StandardCharsets.UTF_8) : null));
  }

  public String getURL() {
    byte[] bytes = nativeGetURL(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreArcGISStreamService createCoreArcGISStreamServiceFromHandle(final long handle) {
    CoreArcGISStreamService result = null;
    if (handle != 0) {
      result = new CoreArcGISStreamService();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(byte[] url);
  private static native byte[] nativeGetURL(long handle);
}
