/*
 * Keeps two doubles, min and max, in a native object. The two-argument constructor creates that
 * object, the factory wraps a handle that already exists, and both getters read the values back
 * through the handle.
 */
package com.sytenix.internal.jni;

public class CorePercentClipStretchParameters extends CoreStretchParameters {


  /**
   * Leaves mHandle unset, because the factory fills it in after construction.
   */
  public CorePercentClipStretchParameters() {
  }

  public CorePercentClipStretchParameters(double min, double max) {
    mHandle = nativeCreate(min, max);
  }

  public static CorePercentClipStretchParameters createCorePercentClipStretchParametersFromHandle(final long handle) {
    CorePercentClipStretchParameters result = null;
    if (handle != 0) {
      result = new CorePercentClipStretchParameters();
      result.mHandle = handle;
    }
    return result;
  }

  public double getMax() {
    return nativeGetMax(getHandle());
  }

  public double getMin() {
    return nativeGetMin(getHandle());
  }

  private static native long nativeCreate(double min, double max);
  private static native double nativeGetMax(long handle);
  private static native double nativeGetMin(long handle);
}
