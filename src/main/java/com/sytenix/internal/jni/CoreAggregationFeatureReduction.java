/*
 * Wraps a native aggregation feature reduction and exposes its popup settings by passing the
 * handle to static native getters and setters, with the handle field and getHandle inherited from
 * CoreFeatureReduction.
 */
package com.sytenix.internal.jni;

public class CoreAggregationFeatureReduction extends CoreFeatureReduction implements CorePopupSource {
  /**
   * Yields null for handle 0; otherwise the new wrapper adopts the handle, first releasing through
   * the parent's nativeDestroy any handle its construction left behind.
   */
  public static CoreAggregationFeatureReduction createCoreAggregationFeatureReductionFromHandle(final long handle) {
    CoreAggregationFeatureReduction result = null;
    if (handle != 0) {
      result = new CoreAggregationFeatureReduction();
      if (result.mHandle != 0) {
        CoreFeatureReduction.nativeDestroy(result.mHandle);
      }
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public boolean getIsPopupEnabled() {
    return nativeGetIsPopupEnabled(getHandle());
  }

  private static native boolean nativeGetIsPopupEnabled(long jniHandle);

  @Override
  public CorePopupDefinition getPopupDefinition() {
    return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
  }

  private static native long nativeGetPopupDefinition(long jniHandle);

  @Override
  public void setIsPopupEnabled(final boolean isPopupEnabled) {
    nativeSetIsPopupEnabled(getHandle(), isPopupEnabled);
  }

  private static native void nativeSetIsPopupEnabled(long jniHandle, boolean isPopupEnabled);

  @Override
  public void setPopupDefinition(final CorePopupDefinition popupDefinition) {
    // A null popup definition is sent to native code as handle 0.
    nativeSetPopupDefinition(getHandle(), (popupDefinition != null ? popupDefinition.getHandle() : 0));
  }

  private static native void nativeSetPopupDefinition(long jniHandle, long popupDefinition);

}
