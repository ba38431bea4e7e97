/*
 * Feature-reduction wrapper that can be obtained only through its handle-adopting factory, because
 * the constructor is private.
 */
package com.sytenix.internal.jni;

/**
 * Clustering Feature Reduction.
 */
public class CoreClusteringFeatureReduction extends CoreAggregationFeatureReduction {
  private CoreClusteringFeatureReduction() { }

  /**
   * Returns null for a zero handle; otherwise it destroys any handle the superclass already set up
   * and adopts the given one.
   */
  public static CoreClusteringFeatureReduction createCoreClusteringFeatureReductionFromHandle(long handle) {
    CoreClusteringFeatureReduction result = null;
    if (handle != 0) {
      result = new CoreClusteringFeatureReduction();
      if (result.mHandle != 0) {
        com.sytenix.internal.jni.CoreFeatureReduction.nativeDestroy(result.mHandle);
      }
      result.mHandle = handle;
    }
    return result;
  }
}
