/*
 * Holds native load options for features behind the handle mHandle: request mode, service session
 * type, tiling mode, a preferred rendering mode for each geometry kind, and an advanced-symbology
 * flag. Each getter reads an int code from native and maps it to its enum with fromValue. Each
 * setter sends the enum's getValue code. The wrapper owns the handle and destroys it at most once,
 * through close, dispose or finalization, after which mHandle is 0. The instance id is fetched
 * from native once and then cached.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLoadSettings implements Closeable, CoreInstanceId {

  static {
    // Runs the environment initializer when the class is first loaded, before any native method
    // here can be called.
    ArcGISEnvironment.initialize();
  }

  /**
   * 0 means there is no native object: the public constructor leaves it at 0, and disposal resets
   * it to 0.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Boxed and volatile, so null can mark "not fetched yet" and a value cached by one thread is
   * seen by other threads.
   */
  private volatile Long mInstanceId;

  /**
   * Creates no native object; createCoreLoadSettingsFromHandle sets mHandle afterwards.
   */
  public CoreLoadSettings() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLoadSettings createCoreLoadSettingsFromHandle(final long handle) {
    CoreLoadSettings result = null;
    if (handle != 0) {
      result = new CoreLoadSettings();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Two threads calling at once may both query native before either one stores the value. After
    // that the cached id is returned, even once the handle has been disposed.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreFeatureRequestMode getFeatureRequestMode() {
    return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
  }

  public void setFeatureRequestMode(CoreFeatureRequestMode featureRequestMode) {
    // A null mode throws NullPointerException from getValue, so nothing reaches native; the other
    // enum setters behave the same way.
    nativeSetFeatureRequestMode(getHandle(), featureRequestMode.getValue());
  }

  public CoreFeatureServiceSessionType getFeatureServiceSessionType() {
    return CoreFeatureServiceSessionType.fromValue(nativeGetFeatureServiceSessionType(getHandle()));
  }

  public void setFeatureServiceSessionType(CoreFeatureServiceSessionType featureServiceSessionType) {
    nativeSetFeatureServiceSessionType(getHandle(), featureServiceSessionType.getValue());
  }

  public CoreFeatureTilingMode getFeatureTilingMode() {
    return CoreFeatureTilingMode.fromValue(nativeGetFeatureTilingMode(getHandle()));
  }

  public void setFeatureTilingMode(CoreFeatureTilingMode featureTilingMode) {
    nativeSetFeatureTilingMode(getHandle(), featureTilingMode.getValue());
  }

  /**
   * The preferred rendering mode is kept separately for point, polygon and polyline features, and
   * all three share the CoreFeatureRenderingMode enum.
   */
  public CoreFeatureRenderingMode getPreferredPointFeatureRenderingMode() {
    return CoreFeatureRenderingMode.fromValue(nativeGetPreferredPointFeatureRenderingMode(getHandle()));
  }

  public void setPreferredPointFeatureRenderingMode(CoreFeatureRenderingMode preferredPointFeatureRenderingMode) {
    nativeSetPreferredPointFeatureRenderingMode(getHandle(), preferredPointFeatureRenderingMode.getValue());
  }

  public CoreFeatureRenderingMode getPreferredPolygonFeatureRenderingMode() {
    return CoreFeatureRenderingMode.fromValue(nativeGetPreferredPolygonFeatureRenderingMode(getHandle()));
  }

  public void setPreferredPolygonFeatureRenderingMode(CoreFeatureRenderingMode preferredPolygonFeatureRenderingMode) {
    nativeSetPreferredPolygonFeatureRenderingMode(getHandle(), preferredPolygonFeatureRenderingMode.getValue());
  }

  public CoreFeatureRenderingMode getPreferredPolylineFeatureRenderingMode() {
    return CoreFeatureRenderingMode.fromValue(nativeGetPreferredPolylineFeatureRenderingMode(getHandle()));
  }

  public void setPreferredPolylineFeatureRenderingMode(CoreFeatureRenderingMode preferredPolylineFeatureRenderingMode) {
    nativeSetPreferredPolylineFeatureRenderingMode(getHandle(), preferredPolylineFeatureRenderingMode.getValue());
  }

  public boolean getUseAdvancedSymbology() {
    return nativeGetUseAdvancedSymbology(getHandle());
  }

  public void setUseAdvancedSymbology(boolean useAdvancedSymbology) {
    nativeSetUseAdvancedSymbology(getHandle(), useAdvancedSymbology);
  }

  private static native long nativeGetInstanceId(long handle);
  private static native int nativeGetFeatureRequestMode(long handle);
  private static native void nativeSetFeatureRequestMode(long handle, int featureRequestMode);
  private static native int nativeGetFeatureServiceSessionType(long handle);
  private static native void nativeSetFeatureServiceSessionType(long handle, int featureServiceSessionType);
  private static native int nativeGetFeatureTilingMode(long handle);
  private static native void nativeSetFeatureTilingMode(long handle, int featureTilingMode);
  private static native int nativeGetPreferredPointFeatureRenderingMode(long handle);
  private static native void nativeSetPreferredPointFeatureRenderingMode(long handle, int preferredPointFeatureRenderingMode);
  private static native int nativeGetPreferredPolygonFeatureRenderingMode(long handle);
  private static native void nativeSetPreferredPolygonFeatureRenderingMode(long handle, int preferredPolygonFeatureRenderingMode);
  private static native int nativeGetPreferredPolylineFeatureRenderingMode(long handle);
  private static native void nativeSetPreferredPolylineFeatureRenderingMode(long handle, int preferredPolylineFeatureRenderingMode);
  private static native boolean nativeGetUseAdvancedSymbology(long handle);
  private static native void nativeSetUseAdvancedSymbology(long handle, boolean useAdvancedSymbology);
  /**
   * Public, unlike the other natives here, so it can be called from outside the class.
   */
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Reset even when it was already 0, so getHandle returns 0 after disposal and any later
      // native call gets handle 0.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from disposal are printed to stderr and not rethrown, so super.finalize in the
    // finally block still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLoadSettings.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
