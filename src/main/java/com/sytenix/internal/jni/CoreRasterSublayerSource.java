/*
 * Wraps a native raster sublayer source identified by a workspace id and a data source name. It
 * reads both back as strings and returns the fields as a vector wrapper; handle storage and
 * disposal come from CoreSublayerSource.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreRasterSublayerSource extends CoreSublayerSource {


  public CoreRasterSublayerSource() {
  }

  public CoreRasterSublayerSource(String workspaceId, String dataSourceName) {
    // Strings go to native as Java strings, but the getters below read them back as bytes.
    mHandle = nativeCreate(workspaceId, dataSourceName);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreRasterSublayerSource createCoreRasterSublayerSourceFromHandle(final long handle) {
    CoreRasterSublayerSource result = null;
    if (handle != 0) {
      result = new CoreRasterSublayerSource();
      result.mHandle = handle;
    }
    return result;
  }

  public String getDataSourceName() {
    // The native side returns UTF-8 bytes; a null array gives a null string rather than an empty
    // one.
    byte[] bytes = nativeGetDataSourceName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreVector getFields() {
    return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
  }

  public String getWorkspaceId() {
    byte[] bytes = nativeGetWorkspaceId(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeCreate(String workspaceId, String dataSourceName);
  private static native byte[] nativeGetDataSourceName(long handle);
  private static native long nativeGetFields(long handle);
  private static native byte[] nativeGetWorkspaceId(long handle);
}
