/*
 * Reads the outcome of an offline-map generation from a native result object: an error flag,
 * dictionaries of layer and table errors, and the produced mobile map package and offline map as
 * wrappers. Instances come from the factory, which rejects zero, or from an empty constructor that
 * leaves mHandle at zero. Disposal through close, dispose or the finalizer destroys the native
 * object once, guarded by mDisposed, and then zeroes mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native generate offline map result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGenerateOfflineMapResult implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGenerateOfflineMapResult() {
  }

  /**
   * Returns null for handle zero; CoreGenerateOfflineMapJob.getResult relies on this to yield null
   * when native code has no result.
   */
  public static CoreGenerateOfflineMapResult createCoreGenerateOfflineMapResultFromHandle(long handle) {
    CoreGenerateOfflineMapResult result = null;
    if (handle != 0) {
      result = new CoreGenerateOfflineMapResult();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Read from native code on each call; nothing is cached on the Java side.
   */
  public boolean getHasErrors() {
    return nativeGetHasErrors(getHandle());
  }

  public CoreDictionary getLayerErrors() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetLayerErrors(getHandle()));
  }

  public CoreMobileMapPackage getMobileMapPackage() {
    return CoreMobileMapPackage.createCoreMobileMapPackageFromHandle(nativeGetMobileMapPackage(getHandle()));
  }

  public CoreMap getOfflineMap() {
    return CoreMap.createCoreMapFromHandle(nativeGetOfflineMap(getHandle()));
  }

  public CoreDictionary getTableErrors() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetTableErrors(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * Claims the flag before checking the handle, so repeat calls do nothing.
   */
  private void disposeInner() {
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
      System.err.println("Error - exception thrown in finalizer of CoreGenerateOfflineMapResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetHasErrors(long handle);
  private static native long nativeGetLayerErrors(long handle);
  private static native long nativeGetTableErrors(long handle);
  private static native long nativeGetMobileMapPackage(long handle);
  private static native long nativeGetOfflineMap(long handle);
  private static native void nativeDestroy(long handle);
}
