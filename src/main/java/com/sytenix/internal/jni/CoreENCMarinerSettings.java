/*
 * Holds display options of a native ENC object behind a handle. These include enum settings for
 * area and point symbolization, color scheme and depth units; double values for the shallow,
 * safety and deep contours; and boolean switches for labels, quality, SCAMIN and shading. Getters
 * read the native value on each call and convert enum codes with fromValue, while setters pass the
 * new value straight through. resetToDefaults is forwarded to the native object, and later reads
 * return whatever state results. Display categories come back as a wrapper that is disposed
 * separately from this one.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native enc mariner settings through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreENCMarinerSettings implements Closeable {
  static {
    // Class initialization runs this before any native method in this class can be reached.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0 until the factory sets it; disposing such an object skips nativeDestroy.
   */
  public CoreENCMarinerSettings() {
  }

  public static CoreENCMarinerSettings createCoreENCMarinerSettingsFromHandle(long handle) {
    CoreENCMarinerSettings result = null;
    if (handle != 0) {
      result = new CoreENCMarinerSettings();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreENCAreaSymbolizationType getAreaSymbolizationType() {
    // The native int code is turned into an enum through fromValue, and no value is cached in
    // Java.
    return CoreENCAreaSymbolizationType.fromValue(nativeGetAreaSymbolizationType(getHandle()));
  }

  public CoreENCColorScheme getColorScheme() {
    return CoreENCColorScheme.fromValue(nativeGetColorScheme(getHandle()));
  }

  public boolean getDataQuality() {
    return nativeGetDataQuality(getHandle());
  }

  public double getDeepContour() {
    // Contour values cross as plain doubles, with no unit conversion or range check on the Java
    // side.
    return nativeGetDeepContour(getHandle());
  }

  public CoreENCDisplayCategories getDisplayCategories() {
    // Each call wraps the returned handle in a new CoreENCDisplayCategories, whose lifetime is
    // separate from this object.
    return CoreENCDisplayCategories.createCoreENCDisplayCategoriesFromHandle(nativeGetDisplayCategories(getHandle()));
  }

  public CoreENCDisplayDepthUnits getDisplayDepthUnits() {
    return CoreENCDisplayDepthUnits.fromValue(nativeGetDisplayDepthUnits(getHandle()));
  }

  public boolean getDisplayNOBJNM() {
    return nativeGetDisplayNOBJNM(getHandle());
  }

  public boolean getHonorSCAMIN() {
    return nativeGetHonorSCAMIN(getHandle());
  }

  public boolean getIsolatedDangers() {
    return nativeGetIsolatedDangers(getHandle());
  }

  public boolean getLabelContours() {
    return nativeGetLabelContours(getHandle());
  }

  public boolean getLabelSafetyContours() {
    return nativeGetLabelSafetyContours(getHandle());
  }

  public boolean getLowAccuracy() {
    return nativeGetLowAccuracy(getHandle());
  }

  public CoreENCPointSymbolizationType getPointSymbolizationType() {
    return CoreENCPointSymbolizationType.fromValue(nativeGetPointSymbolizationType(getHandle()));
  }

  public double getSafetyContour() {
    return nativeGetSafetyContour(getHandle());
  }

  public double getShallowContour() {
    return nativeGetShallowContour(getHandle());
  }

  public boolean getShallowDepthPattern() {
    return nativeGetShallowDepthPattern(getHandle());
  }

  public boolean getTwoDepthShades() {
    return nativeGetTwoDepthShades(getHandle());
  }

  public void setAreaSymbolizationType(CoreENCAreaSymbolizationType eNCAreaSymbolizationType) {
    // Calls getValue on the argument, so passing null throws NullPointerException before any
    // native call is made.
    nativeSetAreaSymbolizationType(getHandle(), eNCAreaSymbolizationType.getValue());
  }

  public void setColorScheme(CoreENCColorScheme eNCColorScheme) {
    nativeSetColorScheme(getHandle(), eNCColorScheme.getValue());
  }

  public void setDataQuality(boolean value) {
    nativeSetDataQuality(getHandle(), value);
  }

  public void setDeepContour(double value) {
    // Deep, safety and shallow contour values are stored independently; Java does not check their
    // order, so for example setting deep to 5.0 and shallow to 10.0 both reach native code as
    // given.
    nativeSetDeepContour(getHandle(), value);
  }

  public void setDisplayDepthUnits(CoreENCDisplayDepthUnits eNCDisplayDepthUnits) {
    // Follows the same null rule as the other enum setters: the enum is reduced to its int with
    // getValue.
    nativeSetDisplayDepthUnits(getHandle(), eNCDisplayDepthUnits.getValue());
  }

  public void setDisplayNOBJNM(boolean value) {
    nativeSetDisplayNOBJNM(getHandle(), value);
  }

  public void setHonorSCAMIN(boolean value) {
    nativeSetHonorSCAMIN(getHandle(), value);
  }

  public void setIsolatedDangers(boolean value) {
    nativeSetIsolatedDangers(getHandle(), value);
  }

  public void setLabelContours(boolean value) {
    nativeSetLabelContours(getHandle(), value);
  }

  public void setLabelSafetyContours(boolean value) {
    nativeSetLabelSafetyContours(getHandle(), value);
  }

  public void setLowAccuracy(boolean value) {
    nativeSetLowAccuracy(getHandle(), value);
  }

  public void setPointSymbolizationType(CoreENCPointSymbolizationType eNCPointSymbolizationType) {
    // The enum is reduced to its int code here, matching the fromValue conversion used by the
    // getter.
    nativeSetPointSymbolizationType(getHandle(), eNCPointSymbolizationType.getValue());
  }

  public void setSafetyContour(double value) {
    nativeSetSafetyContour(getHandle(), value);
  }

  public void setShallowContour(double value) {
    nativeSetShallowContour(getHandle(), value);
  }

  public void setShallowDepthPattern(boolean value) {
    nativeSetShallowDepthPattern(getHandle(), value);
  }

  public void setTwoDepthShades(boolean value) {
    nativeSetTwoDepthShades(getHandle(), value);
  }

  public void resetToDefaults() {
    // Nothing is cached here, so getters called afterwards return the native state left by this
    // call.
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
    // Only the first caller of close, dispose or finalize passes this check. mHandle becomes 0
    // afterwards, so later getters send 0 to native code.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from disposal are printed to standard error instead of being thrown, and
    // super.finalize runs in every case.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreENCMarinerSettings.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetDataQuality(long handle);
  private static native boolean nativeGetDisplayNOBJNM(long handle);
  private static native boolean nativeGetHonorSCAMIN(long handle);
  private static native boolean nativeGetIsolatedDangers(long handle);
  private static native boolean nativeGetLabelContours(long handle);
  private static native boolean nativeGetLabelSafetyContours(long handle);
  private static native boolean nativeGetLowAccuracy(long handle);
  private static native boolean nativeGetShallowDepthPattern(long handle);
  private static native boolean nativeGetTwoDepthShades(long handle);
  private static native double nativeGetDeepContour(long handle);
  private static native double nativeGetSafetyContour(long handle);
  private static native double nativeGetShallowContour(long handle);
  private static native int nativeGetAreaSymbolizationType(long handle);
  private static native int nativeGetColorScheme(long handle);
  private static native int nativeGetDisplayDepthUnits(long handle);
  private static native int nativeGetPointSymbolizationType(long handle);
  private static native long nativeGetDisplayCategories(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeResetToDefaults(long handle);
  /**
   * Enum settings cross the native boundary as the int codes produced by getValue.
   */
  private static native void nativeSetAreaSymbolizationType(long handle, int eNCAreaSymbolizationType);
  private static native void nativeSetColorScheme(long handle, int eNCColorScheme);
  private static native void nativeSetDataQuality(long handle, boolean value);
  private static native void nativeSetDeepContour(long handle, double value);
  private static native void nativeSetDisplayDepthUnits(long handle, int eNCDisplayDepthUnits);
  private static native void nativeSetDisplayNOBJNM(long handle, boolean value);
  private static native void nativeSetHonorSCAMIN(long handle, boolean value);
  private static native void nativeSetIsolatedDangers(long handle, boolean value);
  private static native void nativeSetLabelContours(long handle, boolean value);
  private static native void nativeSetLabelSafetyContours(long handle, boolean value);
  private static native void nativeSetLowAccuracy(long handle, boolean value);
  private static native void nativeSetPointSymbolizationType(long handle, int eNCPointSymbolizationType);
  private static native void nativeSetSafetyContour(long handle, double value);
  private static native void nativeSetShallowContour(long handle, double value);
  private static native void nativeSetShallowDepthPattern(long handle, boolean value);
  private static native void nativeSetTwoDepthShades(long handle, boolean value);
}
