/*
 * Presents native trace parameters to Java. They are set up either from a named trace
 * configuration and an array, or from a trace type and a vector. Barriers, filter barriers, result
 * types and starting locations are read back as CoreVector wrappers over handles returned by
 * native code, and the trace configuration can be read and replaced. The factory adopts an
 * existing handle, and disposeInner destroys the native object once for close, dispose or the
 * finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility trace parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityTraceParameters implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0 for the factory to fill in.
   */
  public CoreUtilityTraceParameters() {
  }

  public CoreUtilityTraceParameters(CoreUtilityNamedTraceConfiguration utilityNamedTraceConfiguration, CoreArray array) {
    // A null configuration or array is sent as handle 0.
    mHandle = nativeCreateWithUtilityNamedTraceConfigurationArray((utilityNamedTraceConfiguration != null ? utilityNamedTraceConfiguration.getHandle() : 0), (array != null ? array.getHandle() : 0));
  }

  public CoreUtilityTraceParameters(CoreUtilityTraceType utilityTraceType, CoreVector vector) {
    // The trace type must not be null because getValue is called on it; a null vector is sent as
    // 0.
    mHandle = nativeCreateWithUtilityTraceTypeVector(utilityTraceType.getValue(), (vector != null ? vector.getHandle() : 0));
  }

  public static CoreUtilityTraceParameters createCoreUtilityTraceParametersFromHandle(long handle) {
    CoreUtilityTraceParameters result = null;
    if (handle != 0) {
      result = new CoreUtilityTraceParameters();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreVector getBarriers() {
    // Goes through createCoreVectorFromHandle, so a 0 from native code gives null, and any other
    // handle is owned by the returned CoreVector, which destroys it on dispose.
    return CoreVector.createCoreVectorFromHandle(nativeGetBarriers(getHandle()));
  }

  public CoreVector getFilterBarriers() {
    return CoreVector.createCoreVectorFromHandle(nativeGetFilterBarriers(getHandle()));
  }

  public CoreVector getResultTypes() {
    return CoreVector.createCoreVectorFromHandle(nativeGetResultTypes(getHandle()));
  }

  public CoreVector getStartingLocations() {
    return CoreVector.createCoreVectorFromHandle(nativeGetStartingLocations(getHandle()));
  }

  public CoreUtilityTraceConfiguration getTraceConfiguration() {
    return CoreUtilityTraceConfiguration.createCoreUtilityTraceConfigurationFromHandle(nativeGetTraceConfiguration(getHandle()));
  }

  public CoreUtilityTraceType getTraceType() {
    return CoreUtilityTraceType.fromValue(nativeGetTraceType(getHandle()));
  }

  public void setTraceConfiguration(CoreUtilityTraceConfiguration utilityTraceConfiguration) {
    // Passing null sends 0 in place of a configuration handle.
    nativeSetTraceConfiguration(getHandle(), (utilityTraceConfiguration != null ? utilityTraceConfiguration.getHandle() : 0));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // After the first successful compareAndSet, mHandle is 0 and further calls return at once.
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
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetTraceType(long handle);
  private static native long nativeCreateWithUtilityNamedTraceConfigurationArray(long utilityNamedTraceConfiguration, long array);
  private static native long nativeCreateWithUtilityTraceTypeVector(int utilityTraceType, long vector);
  private static native long nativeGetBarriers(long handle);
  private static native long nativeGetFilterBarriers(long handle);
  private static native long nativeGetResultTypes(long handle);
  private static native long nativeGetStartingLocations(long handle);
  private static native long nativeGetTraceConfiguration(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetTraceConfiguration(long handle, long utilityTraceConfiguration);
}
