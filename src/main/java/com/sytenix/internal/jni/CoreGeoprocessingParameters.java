/*
 * Collects the settings for one geoprocessing run in a native object: an execution type given at
 * construction, a dictionary of inputs, output and process spatial references, and return-M and
 * return-Z flags. Getters and setters go straight to native code on mHandle, converting enums to
 * ints and wrappers to handles, with null spatial references sent as handle 0. This class has no
 * setter for the inputs; they are reached through the returned CoreDictionary. The native object
 * is destroyed once on close, dispose or finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingParameters implements Closeable {
  static {
    // Class initialization runs this before any constructor or native method of this class.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native object address; 0 means none, before assignment or after disposal.
   */
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates no native object; the factory assigns mHandle afterwards.
   */
  public CoreGeoprocessingParameters() {
  }

  public CoreGeoprocessingParameters(CoreGeoprocessingExecutionType geoprocessingExecutionType) {
    // The enum crosses as its int; a null type throws NullPointerException before the native call.
    mHandle = nativeCreateWithGeoprocessingExecutionType(geoprocessingExecutionType.getValue());
  }

  public static CoreGeoprocessingParameters createCoreGeoprocessingParametersFromHandle(long handle) {
    CoreGeoprocessingParameters result = null;
    // Handle 0 gives null instead of an empty wrapper.
    if (handle != 0) {
      result = new CoreGeoprocessingParameters();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreGeoprocessingExecutionType getExecutionType() {
    // The native int is mapped back to the execution type enum by fromValue.
    return CoreGeoprocessingExecutionType.fromValue(nativeGetExecutionType(getHandle()));
  }

  public CoreDictionary getInputs() {
    // Each call wraps the native inputs handle in a CoreDictionary through that class's factory.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetInputs(getHandle()));
  }

  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
  }

  public CoreSpatialReference getProcessSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetProcessSpatialReference(getHandle()));
  }

  public boolean getReturnM() {
    return nativeGetReturnM(getHandle());
  }

  public boolean getReturnZ() {
    return nativeGetReturnZ(getHandle());
  }

  public void setOutputSpatialReference(CoreSpatialReference spatialReference) {
    // Passing null sends handle 0 to native code.
    nativeSetOutputSpatialReference(getHandle(), (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public void setProcessSpatialReference(CoreSpatialReference spatialReference) {
    // As with the output reference, null is sent as handle 0.
    nativeSetProcessSpatialReference(getHandle(), (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public void setReturnM(boolean value) {
    // The flag is written by native call only; no Java copy is kept.
    nativeSetReturnM(getHandle(), value);
  }

  public void setReturnZ(boolean value) {
    nativeSetReturnZ(getHandle(), value);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets exactly one caller destroy the native object.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later calls pass 0 rather than the freed address.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // In finally, so Object.finalize runs even when disposal throws.
      super.finalize();
    }
  }

  private static native boolean nativeGetReturnM(long handle);
  private static native boolean nativeGetReturnZ(long handle);
  private static native int nativeGetExecutionType(long handle);
  private static native long nativeCreateWithGeoprocessingExecutionType(int geoprocessingExecutionType);
  private static native long nativeGetInputs(long handle);
  private static native long nativeGetOutputSpatialReference(long handle);
  private static native long nativeGetProcessSpatialReference(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetOutputSpatialReference(long handle, long spatialReference);
  private static native void nativeSetProcessSpatialReference(long handle, long spatialReference);
  private static native void nativeSetReturnM(long handle, boolean value);
  private static native void nativeSetReturnZ(long handle, boolean value);
}
