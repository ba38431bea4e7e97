/*
 * Wraps a native grid handle and reads or sets its label format, an enum that crosses the native
 * boundary as an int.
 */
package com.sytenix.internal.jni;

public class CoreLatitudeLongitudeGrid extends CoreGrid {


  public CoreLatitudeLongitudeGrid() {
  }

  /**
   * A zero handle yields null; any other handle is stored on the new wrapper as is.
   */
  public static CoreLatitudeLongitudeGrid createCoreLatitudeLongitudeGridFromHandle(final long handle) {
    CoreLatitudeLongitudeGrid result = null;
    if (handle != 0) {
      result = new CoreLatitudeLongitudeGrid();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * A null labelFormat throws NullPointerException from getValue before the native call is made.
   */
  public void setLabelFormat(CoreLatitudeLongitudeGridLabelFormat labelFormat) {
    nativeSetLabelFormat(getHandle(), labelFormat.getValue());
  }

  public CoreLatitudeLongitudeGridLabelFormat getLabelFormat() {
    return CoreLatitudeLongitudeGridLabelFormat.fromValue(nativeGetLabelFormat(getHandle()));
  }

  private static native void nativeSetLabelFormat(long handle, int labelFormat);
  private static native int nativeGetLabelFormat(long handle);
}
