/*
 * Describes a sublayer source that names a data source within a workspace, with a geodatabase
 * version that can be read and set. The constructor creates the native object in the inherited
 * mHandle. Getters decode native UTF-8 bytes, and setGeodatabaseVersion writes a Java String
 * straight to native.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreTableSublayerSource extends CoreSublayerSource {


  /**
   * Leaves mHandle unset for the factory.
   */
  public CoreTableSublayerSource() {
  }

  public CoreTableSublayerSource(String workspaceId, String dataSourceName) {
    mHandle = nativeCreate(workspaceId, dataSourceName);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreTableSublayerSource createCoreTableSublayerSourceFromHandle(final long handle) {
    CoreTableSublayerSource result = null;
    if (handle != 0) {
      result = new CoreTableSublayerSource();
      result.mHandle = handle;
    }
    return result;
  }

  public String getDataSourceName() {
    byte[] bytes = nativeGetDataSourceName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreVector getFields() {
    // Returns a new CoreVector wrapper on each call, or null for 0.
    return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
  }

  public String getGeodatabaseVersion() {
    byte[] bytes = nativeGetGeodatabaseVersion(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setGeodatabaseVersion(String geodatabaseVersion) {
    // Sent as a Java String, while the getter reads bytes and decodes them as UTF-8.
    nativeSetGeodatabaseVersion(getHandle(), geodatabaseVersion);
  }

  public String getWorkspaceId() {
    byte[] bytes = nativeGetWorkspaceId(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeCreate(String workspaceId, String dataSourceName);
  private static native byte[] nativeGetDataSourceName(long handle);
  private static native long nativeGetFields(long handle);
  private static native byte[] nativeGetGeodatabaseVersion(long handle);
  private static native void nativeSetGeodatabaseVersion(long handle, String geodatabaseVersion);
  private static native byte[] nativeGetWorkspaceId(long handle);
}
