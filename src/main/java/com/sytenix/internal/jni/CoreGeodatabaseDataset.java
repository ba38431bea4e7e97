/*
 * Wraps a native dataset handle in a Java object that owns it and destroys it at most once.
 * Factories turn a raw handle into a wrapper, and a zero handle gives null. createFromHandle first
 * asks native code for the object's kind, so a transportation network dataset gets its subclass
 * wrapper. Getters pass the handle to static native methods and wrap or map what comes back.
 * Close, dispose and the finalizer all reach one guarded step that destroys the handle and zeroes
 * it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geodatabase dataset through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeodatabaseDataset implements Closeable {
  static {
    // Runs when the class is initialized, which happens before any instance is built or any static
    // method of this class is called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native pointer. Zero means there is no native object: it was never set or has already been
   * destroyed.
   */
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeodatabaseDataset() {
  }

  /**
   * Does not check the native kind, so a subtype handle passed here gets only the base wrapper.
   */
  public static CoreGeodatabaseDataset createCoreGeodatabaseDatasetFromHandle(long handle) {
    CoreGeodatabaseDataset result = null;
    if (handle != 0) {
      result = new CoreGeodatabaseDataset();
      result.mHandle = handle;
    }
    return result;
  }

  public static CoreGeodatabaseDataset createFromHandle(long handle) {
    CoreGeodatabaseDataset result = null;
    if (handle != 0) {
      // Any kind other than the transportation network type falls back to the base wrapper.
      CoreGeodatabaseDatasetType type = CoreGeodatabaseDatasetType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case TRANSPORTATIONNETWORKDATASET:
          result = CoreTransportationNetworkDataset.createCoreTransportationNetworkDatasetFromHandle(handle);
          break;
        default:
          result = CoreGeodatabaseDataset.createCoreGeodatabaseDatasetFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreGeodatabase getGeodatabase() {
    return CoreGeodatabase.createCoreGeodatabaseFromHandle(nativeGetGeodatabase(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreGeodatabaseDatasetType getType() {
    return CoreGeodatabaseDatasetType.fromValue(nativeGetType(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller sets the flag, so the native object is destroyed once no matter how
    // disposal is reached.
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
      System.err.println("Error - exception thrown in finalizer of CoreGeodatabaseDataset.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native int nativeGetType(long handle);
  private static native long nativeGetGeodatabase(long handle);
  private static native void nativeDestroy(long handle);
}
