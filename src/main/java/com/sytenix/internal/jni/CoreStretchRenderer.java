/*
 * Wrapper for a native stretch renderer, built from a stretch-parameter object, a vector, a
 * statistics flag and a color ramp, or from an existing handle; mHandle itself is inherited.
 */
package com.sytenix.internal.jni;

public class CoreStretchRenderer extends CoreBaseStretchRenderer {


  public CoreStretchRenderer() {
  }

  public CoreStretchRenderer(CoreStretchParameters stretchParameters, CoreVector vector, boolean estimateStatistics, CoreColorRamp colorRamp) {
    // A null argument is passed as handle 0. Only the handles reach native code, and this object
    // keeps no reference to the Java arguments.
    mHandle = nativeCreate((stretchParameters != null ? stretchParameters.getHandle() : 0), (vector != null ? vector.getHandle() : 0), estimateStatistics, (colorRamp != null ? colorRamp.getHandle() : 0));
  }

  /**
   * A zero handle gives null; any other handle is wrapped without checking its native type.
   */
  public static CoreStretchRenderer createCoreStretchRendererFromHandle(final long handle) {
    CoreStretchRenderer result = null;
    if (handle != 0) {
      result = new CoreStretchRenderer();
      result.mHandle = handle;
    }
    return result;
  }

  private static native long nativeCreate(long stretchParameters, long vector, boolean estimateStatistics, long colorRamp);
}
