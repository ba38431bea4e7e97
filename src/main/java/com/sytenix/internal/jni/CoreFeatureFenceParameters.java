/*
 * Wraps native parameters for a feature fence. It is built from a feature table and a numeric
 * argument; its area-of-interest geometry and where clause can be read and replaced afterwards.
 * Getters turn returned handles back into wrappers, and setters pass wrapper handles or strings
 * straight into the native object. Disposal marks this subclass's flag and then defers to the
 * parent class.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native feature fence parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFeatureFenceParameters extends CoreFenceParameters {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreFeatureFenceParameters() {
  }

  public CoreFeatureFenceParameters(CoreFeatureTable featureTable, double arg1) {
    // A null table is sent as handle 0; arg1 is passed through unchanged.
    mHandle = nativeCreateWithFeatureTableArg1((featureTable != null ? featureTable.getHandle() : 0), arg1);
  }

  public static CoreFeatureFenceParameters createCoreFeatureFenceParametersFromHandle(long handle) {
    CoreFeatureFenceParameters result = null;
    if (handle != 0) {
      result = new CoreFeatureFenceParameters();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreGeometry getAreaOfInterest() {
    return CoreGeometry.createFromHandle(nativeGetAreaOfInterest(getHandle()));
  }

  public CoreFeatureTable getFeatureTable() {
    // Goes through CoreFeatureTable.createFromHandle, so the result is the concrete table subclass
    // matching the native object's reported type, or null for handle 0.
    return CoreFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
  }

  public String getWhereClause() {
    return nativeGetWhereClause(getHandle());
  }

  public void setAreaOfInterest(CoreGeometry geometry) {
    // A null geometry is sent to native code as handle 0.
    nativeSetAreaOfInterest(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  public void setWhereClause(String value) {
    // The string goes to native code unchanged, with no check or conversion here.
    nativeSetWhereClause(getHandle(), value);
  }

  public void dispose() {
    disposeInner();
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
      System.err.println("Error - exception thrown in finalizer of CoreFeatureFenceParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetWhereClause(long handle);
  private static native long nativeCreateWithFeatureTableArg1(long featureTable, double arg1);
  private static native long nativeGetAreaOfInterest(long handle);
  private static native long nativeGetFeatureTable(long handle);
  private static native void nativeSetAreaOfInterest(long handle, long geometry);
  private static native void nativeSetWhereClause(long handle, String value);
}
