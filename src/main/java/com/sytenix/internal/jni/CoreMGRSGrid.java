/*
 * Wraps a native grid handle and reads or sets its label unit, an enum carried across the native
 * boundary as an int.
 */
package com.sytenix.internal.jni;

public class CoreMGRSGrid extends CoreGrid {


  public CoreMGRSGrid() {
  }

  public static CoreMGRSGrid createCoreMGRSGridFromHandle(final long handle) {
    CoreMGRSGrid result = null;
    if (handle != 0) {
      result = new CoreMGRSGrid();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreMGRSGridLabelUnit getLabelUnit() {
    return CoreMGRSGridLabelUnit.fromValue(nativeGetLabelUnit(getHandle()));
  }

  /**
   * A null labelUnit throws NullPointerException from getValue before the native call.
   */
  public void setLabelUnit(CoreMGRSGridLabelUnit labelUnit) {
    nativeSetLabelUnit(getHandle(), labelUnit.getValue());
  }

  private static native int nativeGetLabelUnit(long handle);
  private static native void nativeSetLabelUnit(long handle, int labelUnit);
}
