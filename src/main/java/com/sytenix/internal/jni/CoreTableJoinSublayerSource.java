/*
 * Describes a sublayer source that joins two other sublayer sources on a left field and a right
 * field with a join type. The constructor hands both sources to native by handle, with null
 * becoming 0, and stores the new native object in the inherited mHandle. Getters read the join
 * back: names as UTF-8 bytes decoded here, and sources and fields as new wrappers.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreTableJoinSublayerSource extends CoreSublayerSource {


  /**
   * Leaves mHandle unset for the factory to fill.
   */
  public CoreTableJoinSublayerSource() {
  }

  public CoreTableJoinSublayerSource(String leftFieldName, CoreSublayerSource sublayerSource, String rightFieldName, CoreSublayerSource sublayerSource2, CoreJoinType joinType) {
    // joinType must not be null, since getValue is called on it before the native call.
    mHandle = nativeCreate(leftFieldName, (sublayerSource != null ? sublayerSource.getHandle() : 0), rightFieldName, (sublayerSource2 != null ? sublayerSource2.getHandle() : 0), joinType.getValue());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreTableJoinSublayerSource createCoreTableJoinSublayerSourceFromHandle(final long handle) {
    CoreTableJoinSublayerSource result = null;
    if (handle != 0) {
      result = new CoreTableJoinSublayerSource();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreVector getFields() {
    return CoreVector.createCoreVectorFromHandle(nativeGetFields(getHandle()));
  }

  public CoreJoinType getJoinType() {
    // The native int is turned back into a CoreJoinType by fromValue.
    return CoreJoinType.fromValue(nativeGetJoinType(getHandle()));
  }

  public String getLeftFieldName() {
    byte[] bytes = nativeGetLeftFieldName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreSublayerSource getLeftSublayerSource() {
    // Wrapped with CoreSublayerSource.createFromHandle on each call, so repeated calls give
    // separate wrapper objects.
    return CoreSublayerSource.createFromHandle(nativeGetLeftSublayerSource(getHandle()));
  }

  public String getRightFieldName() {
    byte[] bytes = nativeGetRightFieldName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreSublayerSource getRightSublayerSource() {
    return CoreSublayerSource.createFromHandle(nativeGetRightSublayerSource(getHandle()));
  }

  private static native long nativeCreate(String leftFieldName, long sublayerSource, String rightFieldName, long sublayerSource2, int joinType);
  private static native long nativeGetFields(long handle);
  private static native int nativeGetJoinType(long handle);
  private static native byte[] nativeGetLeftFieldName(long handle);
  private static native long nativeGetLeftSublayerSource(long handle);
  private static native byte[] nativeGetRightFieldName(long handle);
  private static native long nativeGetRightSublayerSource(long handle);
}
