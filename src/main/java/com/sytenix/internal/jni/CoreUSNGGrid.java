/*
 * Wraps a native USNG grid through the inherited handle, adding a factory and a label-unit
 * property whose enum is stored in native code as an int.
 */
package com.sytenix.internal.jni;

public class CoreUSNGGrid extends CoreGrid {


  public CoreUSNGGrid() {
  }

  public static CoreUSNGGrid createCoreUSNGGridFromHandle(final long handle) {
    CoreUSNGGrid result = null;
    if (handle != 0) {
      result = new CoreUSNGGrid();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Converts the int from native code back to the enum with fromValue.
   */
  public CoreUSNGGridLabelUnit getLabelUnit() {
    return CoreUSNGGridLabelUnit.fromValue(nativeGetLabelUnit(getHandle()));
  }

  public void setLabelUnit(CoreUSNGGridLabelUnit labelUnit) {
    // labelUnit must not be null, since getValue is called on it directly.
    nativeSetLabelUnit(getHandle(), labelUnit.getValue());
  }

  private static native int nativeGetLabelUnit(long handle);
  private static native void nativeSetLabelUnit(long handle, int labelUnit);
}
