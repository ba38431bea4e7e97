/*
 * Adds only a from-handle factory to CoreStretchParameters: a zero handle gives null, and any
 * other becomes the handle of a new instance.
 */
package com.sytenix.internal.jni;

public class CoreHistogramEqualizationStretchParameters extends CoreStretchParameters {


  public CoreHistogramEqualizationStretchParameters() {
  }

  public static CoreHistogramEqualizationStretchParameters createCoreHistogramEqualizationStretchParametersFromHandle(final long handle) {
    CoreHistogramEqualizationStretchParameters result = null;
    if (handle != 0) {
      result = new CoreHistogramEqualizationStretchParameters();
      result.mHandle = handle;
    }
    return result;
  }

}
