/*
 * Describes a sublayer source built from a SQL query against a workspace id, plus an array passed
 * at construction. The native object is created in the constructor and kept in the inherited
 * mHandle. Geometry type and spatial reference can be changed later through setters. Strings read
 * back arrive as UTF-8 bytes and are decoded here, with null bytes giving null.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreTableQuerySublayerSource extends CoreSublayerSource {


  public CoreTableQuerySublayerSource() {
  }

  public CoreTableQuerySublayerSource(String workspaceId, String sqlQuery, CoreArray array) {
    // A null array is sent as handle 0; the two strings go to native as they are.
    mHandle = nativeCreate(workspaceId, sqlQuery, (array != null ? array.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreTableQuerySublayerSource createCoreTableQuerySublayerSourceFromHandle(final long handle) {
    CoreTableQuerySublayerSource result = null;
    if (handle != 0) {
      result = new CoreTableQuerySublayerSource();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreVector getFields() {
    return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
  }

  public CoreGeometryType getGeometryType() {
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }

  public void setGeometryType(CoreGeometryType geometryType) {
    // geometryType must not be null, since getValue is called on it.
    nativeSetGeometryType(getHandle(), geometryType.getValue());
  }

  public CoreArray getObjectIdFieldNames() {
    // Returns a new CoreArray wrapper, or null if native returns 0.
    return CoreArray.createCoreArrayFromHandle(nativeGetObjectIdFieldNames(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public void setSpatialReference(CoreSpatialReference spatialReference) {
    // Null is sent as handle 0.
    nativeSetSpatialReference(getHandle(), (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public String getSqlQuery() {
    byte[] bytes = nativeGetSqlQuery(getHandle());
    // Decoded as UTF-8; a null byte array gives null.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getWorkspaceId() {
    byte[] bytes = nativeGetWorkspaceId(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeCreate(String workspaceId, String sqlQuery, long array);
  private static native long nativeGetFields(long handle);
  private static native int nativeGetGeometryType(long handle);
  private static native void nativeSetGeometryType(long handle, int geometryType);
  private static native long nativeGetObjectIdFieldNames(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native void nativeSetSpatialReference(long handle, long spatialReference);
  private static native byte[] nativeGetSqlQuery(long handle);
  private static native byte[] nativeGetWorkspaceId(long handle);
}
