/*
 * Keeps one double, the factor, in a native stretch parameters object created by the one-argument
 * constructor. getFactor reads it back through the handle, and the factory wraps existing handles,
 * giving null for 0.
 */
package com.sytenix.internal.jni;

public class CoreStandardDeviationStretchParameters extends CoreStretchParameters {


  public CoreStandardDeviationStretchParameters() {
  }

  public CoreStandardDeviationStretchParameters(double factor) {
    mHandle = nativeCreate(factor);
  }

  public static CoreStandardDeviationStretchParameters createCoreStandardDeviationStretchParametersFromHandle(final long handle) {
    CoreStandardDeviationStretchParameters result = null;
    if (handle != 0) {
      result = new CoreStandardDeviationStretchParameters();
      result.mHandle = handle;
    }
    return result;
  }

  public double getFactor() {
    return nativeGetFactor(getHandle());
  }

  private static native long nativeCreate(double factor);
  private static native double nativeGetFactor(long handle);
}
