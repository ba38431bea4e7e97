/*
 * Wraps a native feature set and offers only reads from Java. Every getter makes a fresh native
 * call on mHandle and turns the result into an enum or a wrapper object, and iterator returns a
 * native iterator wrapped for walking the contents. Unlike the parameter classes it owns its
 * handle directly and destroys it itself, once, from close, dispose or finalize. After disposal
 * mHandle is 0, and later calls pass 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing feature set through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingFeatureSet implements Closeable, CoreFeatureSet {
  static {
    // Class initialization runs this before any constructor or static native method of this class,
    // so the environment setup comes before the first native call made here.
    ArcGISEnvironment.initialize();
  }

  /**
   * Address of the native feature set; 0 means none, either before the factory sets it or after
   * disposal.
   */
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates no native object; mHandle stays 0 until the factory assigns one.
   */
  public CoreGeoprocessingFeatureSet() {
  }

  public static CoreGeoprocessingFeatureSet createCoreGeoprocessingFeatureSetFromHandle(long handle) {
    CoreGeoprocessingFeatureSet result = null;
    // Handle 0 gives null rather than an empty wrapper.
    if (handle != 0) {
      result = new CoreGeoprocessingFeatureSet();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getFields() {
    return CoreArray.createFromHandle(nativeGetFields(getHandle()));
  }

  public CoreGeometryType getGeometryType() {
    // The native int is mapped to its enum constant through CoreGeometryType.fromValue.
    return CoreGeometryType.fromValue(nativeGetGeometryType(getHandle()));
  }

  public boolean getIsTransferLimitExceeded() {
    return nativeGetIsTransferLimitExceeded(getHandle());
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public CoreIterator iterator() {
    return CoreIterator.createCoreIteratorFromHandle(nativeIterator(getHandle()));
  }

  /**
   * Lets the wrapper be used in try-with-resources; closing and disposing are the same operation.
   */
  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet passes exactly one caller, so the native object is not destroyed twice even if
    // dispose and finalize overlap.
    if (mDisposed.compareAndSet(false, true)) {
      // A wrapper that never received a handle has nothing to destroy.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getters pass 0 rather than the address of a freed object.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingFeatureSet.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // In finally, so Object.finalize still runs when disposal throws.
      super.finalize();
    }
  }

  private static native boolean nativeGetIsTransferLimitExceeded(long handle);
  private static native int nativeGetGeometryType(long handle);
  private static native long nativeGetFields(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native long nativeIterator(long handle);
  private static native void nativeDestroy(long handle);
}
