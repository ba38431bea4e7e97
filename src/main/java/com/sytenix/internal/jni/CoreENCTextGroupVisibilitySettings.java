/*
 * Exposes ten boolean visibility switches for text groups of a native ENC object held by handle.
 * Each switch is a getter and setter pair that forwards to a static native method along with the
 * handle. Values are never cached in Java, so every getter reads the current native state,
 * including any change made by resetToDefaults. The handle is released once, through close,
 * dispose or finalize, and calls made after that pass handle 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native enc text group visibility settings through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreENCTextGroupVisibilitySettings implements Closeable {
  static {
    // Runs once, during class initialization, so it precedes every native call made through this
    // class.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Starts false and flips to true exactly once, on the first disposal.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreENCTextGroupVisibilitySettings() {
  }

  /**
   * Handle 0 yields null, so callers must check the result. Any other handle is adopted, and this
   * wrapper later destroys it.
   */
  public static CoreENCTextGroupVisibilitySettings createCoreENCTextGroupVisibilitySettingsFromHandle(long handle) {
    CoreENCTextGroupVisibilitySettings result = null;
    if (handle != 0) {
      result = new CoreENCTextGroupVisibilitySettings();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getBerthNumber() {
    // Reads straight from the native object; once the wrapper is disposed, the handle passed here
    // is 0.
    return nativeGetBerthNumber(getHandle());
  }

  public boolean getCurrentVelocity() {
    return nativeGetCurrentVelocity(getHandle());
  }

  public boolean getGeographicNames() {
    return nativeGetGeographicNames(getHandle());
  }

  public boolean getHeightOfIsletOrLandFeature() {
    return nativeGetHeightOfIsletOrLandFeature(getHandle());
  }

  public boolean getImportantText() {
    // Like every getter here, this returns the live native flag, so a preceding setter call is
    // visible immediately.
    return nativeGetImportantText(getHandle());
  }

  public boolean getLightDescription() {
    return nativeGetLightDescription(getHandle());
  }

  public boolean getMagneticVariationAndSweptDepth() {
    return nativeGetMagneticVariationAndSweptDepth(getHandle());
  }

  public boolean getNamesForPositionReporting() {
    return nativeGetNamesForPositionReporting(getHandle());
  }

  public boolean getNatureOfSeabed() {
    return nativeGetNatureOfSeabed(getHandle());
  }

  public boolean getNoteOnChartData() {
    return nativeGetNoteOnChartData(getHandle());
  }

  public void setBerthNumber(boolean value) {
    // Writes through at once with no batching, so each setter is its own native call.
    nativeSetBerthNumber(getHandle(), value);
  }

  public void setCurrentVelocity(boolean value) {
    nativeSetCurrentVelocity(getHandle(), value);
  }

  public void setGeographicNames(boolean value) {
    nativeSetGeographicNames(getHandle(), value);
  }

  public void setHeightOfIsletOrLandFeature(boolean value) {
    nativeSetHeightOfIsletOrLandFeature(getHandle(), value);
  }

  public void setImportantText(boolean value) {
    // Takes the boolean as given; Java adds no validation or dependency between the switches.
    nativeSetImportantText(getHandle(), value);
  }

  public void setLightDescription(boolean value) {
    nativeSetLightDescription(getHandle(), value);
  }

  public void setMagneticVariationAndSweptDepth(boolean value) {
    nativeSetMagneticVariationAndSweptDepth(getHandle(), value);
  }

  public void setNamesForPositionReporting(boolean value) {
    nativeSetNamesForPositionReporting(getHandle(), value);
  }

  public void setNatureOfSeabed(boolean value) {
    nativeSetNatureOfSeabed(getHandle(), value);
  }

  public void setNoteOnChartData(boolean value) {
    nativeSetNoteOnChartData(getHandle(), value);
  }

  public void resetToDefaults() {
    // Acts on the native side for all the switches at once. Later getters see the result because
    // no copy is held in Java.
    nativeResetToDefaults(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // A first-call-wins guard, so a repeated close or a later finalizer does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Errors from the native release are logged instead of escaping the finalizer, and
      // super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreENCTextGroupVisibilitySettings.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Each native method takes the raw handle first; the setters add the boolean to store.
   */
  private static native boolean nativeGetBerthNumber(long handle);
  private static native boolean nativeGetCurrentVelocity(long handle);
  private static native boolean nativeGetGeographicNames(long handle);
  private static native boolean nativeGetHeightOfIsletOrLandFeature(long handle);
  private static native boolean nativeGetImportantText(long handle);
  private static native boolean nativeGetLightDescription(long handle);
  private static native boolean nativeGetMagneticVariationAndSweptDepth(long handle);
  private static native boolean nativeGetNamesForPositionReporting(long handle);
  private static native boolean nativeGetNatureOfSeabed(long handle);
  private static native boolean nativeGetNoteOnChartData(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeResetToDefaults(long handle);
  private static native void nativeSetBerthNumber(long handle, boolean value);
  private static native void nativeSetCurrentVelocity(long handle, boolean value);
  private static native void nativeSetGeographicNames(long handle, boolean value);
  private static native void nativeSetHeightOfIsletOrLandFeature(long handle, boolean value);
  private static native void nativeSetImportantText(long handle, boolean value);
  private static native void nativeSetLightDescription(long handle, boolean value);
  private static native void nativeSetMagneticVariationAndSweptDepth(long handle, boolean value);
  private static native void nativeSetNamesForPositionReporting(long handle, boolean value);
  private static native void nativeSetNatureOfSeabed(long handle, boolean value);
  private static native void nativeSetNoteOnChartData(long handle, boolean value);
}
