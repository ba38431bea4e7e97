/*
 * Wraps native min-max stretch parameters. The two-vector constructor passes the vectors' handles
 * to native creation, and each getter wraps the handle native code returns in a new CoreArray.
 */
package com.sytenix.internal.jni;

public class CoreMinMaxStretchParameters extends CoreStretchParameters {


  public CoreMinMaxStretchParameters() {
  }

  public CoreMinMaxStretchParameters(CoreVector vector, CoreVector vector2) {
    // Each null vector is sent as a zero handle, so a missing argument reaches native code instead
    // of raising an exception here.
    mHandle = nativeCreate((vector != null ? vector.getHandle() : 0), (vector2 != null ? vector2.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreMinMaxStretchParameters createCoreMinMaxStretchParametersFromHandle(final long handle) {
    CoreMinMaxStretchParameters result = null;
    if (handle != 0) {
      result = new CoreMinMaxStretchParameters();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreArray getMaxValues() {
    return CoreArray.createCoreArrayFromHandle(nativeGetMaxValues(getHandle()));
  }

  public CoreArray getMinValues() {
    return CoreArray.createCoreArrayFromHandle(nativeGetMinValues(getHandle()));
  }

  private static native long nativeCreate(long vector, long vector2);
  private static native long nativeGetMaxValues(long handle);
  private static native long nativeGetMinValues(long handle);
}
