/*
 * Holds a native reverse geocode parameter set. The public constructor creates a new native
 * object, while the private one adopts a handle for the factory, so adopting never allocates a
 * second object. The scalar settings (for-storage flag, max distance, max results, output language
 * code) pass straight to and from native code. The output spatial reference travels as a handle, 0
 * for null, and comes back as a wrapper. Feature types and result attribute names have getters
 * only and are returned as CoreVector wrappers. Disposal runs once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native reverse geocode parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreReverseGeocodeParameters implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreReverseGeocodeParameters() {
    // Unlike the handle constructor, this allocates a native object, which this wrapper then owns.
    mHandle = nativeCreate();
  }

  private CoreReverseGeocodeParameters(long handle) {
    mHandle = handle;
  }

  public static CoreReverseGeocodeParameters createCoreReverseGeocodeParametersFromHandle(long handle) {
    CoreReverseGeocodeParameters result = null;
    if (handle != 0) {
      // A zero handle returns null, so callers must check the result before using it.
      result = new CoreReverseGeocodeParameters(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreVector getFeatureTypes() {
    return CoreVector.createCoreVectorFromHandle(nativeGetFeatureTypes(getHandle()));
  }

  public boolean getForStorage() {
    return nativeGetForStorage(getHandle());
  }

  public double getMaxDistance() {
    return nativeGetMaxDistance(getHandle());
  }

  public int getMaxResults() {
    return nativeGetMaxResults(getHandle());
  }

  public String getOutputLanguageCode() {
    return nativeGetOutputLanguageCode(getHandle());
  }

  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetOutputSpatialReference(getHandle()));
  }

  public CoreVector getResultAttributeNames() {
    return CoreVector.createCoreVectorFromHandle(nativeGetResultAttributeNames(getHandle()));
  }

  public void setForStorage(boolean value) {
    nativeSetForStorage(getHandle(), value);
  }

  public void setMaxDistance(double value) {
    // No range check happens in Java; the double goes to native code as given, so a negative
    // distance reaches it unchanged.
    nativeSetMaxDistance(getHandle(), value);
  }

  public void setMaxResults(int value) {
    nativeSetMaxResults(getHandle(), value);
  }

  public void setOutputLanguageCode(String value) {
    nativeSetOutputLanguageCode(getHandle(), value);
  }

  public void setOutputSpatialReference(CoreSpatialReference spatialReference) {
    // A null reference is sent as handle 0.
    nativeSetOutputSpatialReference(getHandle(), (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets a racing finalizer and dispose call destroy the native object at most
    // once.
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
      // Any exception from the native destroy is logged to standard error and swallowed so that
      // super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreReverseGeocodeParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetOutputLanguageCode(long handle);
  private static native boolean nativeGetForStorage(long handle);
  private static native double nativeGetMaxDistance(long handle);
  private static native int nativeGetMaxResults(long handle);
  private static native long nativeCreate();
  private static native long nativeGetFeatureTypes(long handle);
  private static native long nativeGetOutputSpatialReference(long handle);
  private static native long nativeGetResultAttributeNames(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetForStorage(long handle, boolean value);
  private static native void nativeSetMaxDistance(long handle, double value);
  private static native void nativeSetMaxResults(long handle, int value);
  private static native void nativeSetOutputLanguageCode(long handle, String value);
  private static native void nativeSetOutputSpatialReference(long handle, long spatialReference);
}
