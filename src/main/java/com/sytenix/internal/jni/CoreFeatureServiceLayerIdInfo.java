/*
 * Wraps native id info for a feature service layer. It adds default visibility, geometry type,
 * minimum and maximum scale, and service type to the id-info wrapper it extends. Integer codes
 * from native code become enums through fromValue; doubles and booleans pass straight through.
 * Disposal marks this subclass's flag and then defers to the parent class.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native feature service layer id info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFeatureServiceLayerIdInfo extends CoreIdInfo {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreFeatureServiceLayerIdInfo() {
  }

  public static CoreFeatureServiceLayerIdInfo createCoreFeatureServiceLayerIdInfoFromHandle(long handle) {
    CoreFeatureServiceLayerIdInfo result = null;
    if (handle != 0) {
      result = new CoreFeatureServiceLayerIdInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public boolean getDefaultVisibility() {
    return nativeGetDefaultVisibility(getHandle());
  }

  public CoreGeometryType getGeometryType() {
    // The native int code is mapped with CoreGeometryType.fromValue; what an unknown code maps to
    // depends on that method.
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }

  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public CoreArcGISFeatureLayerInfoServiceType getServiceType() {
    // Same int-to-enum conversion as geometry type, using the layer-info service type enum.
    return CoreArcGISFeatureLayerInfoServiceType.fromValue(nativeGetServiceType(getHandle()));
  }

  public void dispose() {
    disposeInner();
    // The native handle itself is released by the parent class, after this subclass's flag is set.
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFeatureServiceLayerIdInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetDefaultVisibility(long handle);
  private static native double nativeGetMaxScale(long handle);
  private static native double nativeGetMinScale(long handle);
  private static native int nativeGetGeometryType(long handle);
  private static native int nativeGetServiceType(long handle);
}
