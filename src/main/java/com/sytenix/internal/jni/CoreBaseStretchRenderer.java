/*
 * Wraps a native stretch renderer on top of CoreRasterRenderer and exposes it read-only. Each
 * getter forwards the inherited handle to a static native method and rewraps any returned handle
 * as a CoreArray or CoreStretchParameters.
 */
package com.sytenix.internal.jni;

public class CoreBaseStretchRenderer extends CoreRasterRenderer {


  /**
   * Sets no handle; the factory assigns mHandle afterward.
   */
  public CoreBaseStretchRenderer() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreBaseStretchRenderer createCoreBaseStretchRendererFromHandle(final long handle) {
    CoreBaseStretchRenderer result = null;
    if (handle != 0) {
      result = new CoreBaseStretchRenderer();
      result.mHandle = handle;
    }
    return result;
  }

  public boolean getEstimateStatistics() {
    return nativeGetEstimateStatistics(getHandle());
  }

  public CoreArray getGammas() {
    return CoreArray.createCoreArrayFromHandle(nativeGetGammas(getHandle()));
  }

  public CoreStretchParameters getStretchParameters() {
    return CoreStretchParameters.createFromHandle(nativeGetStretchParameters(getHandle()));
  }

  private static native boolean nativeGetEstimateStatistics(long handle);
  private static native long nativeGetGammas(long handle);
  private static native long nativeGetStretchParameters(long handle);
}
