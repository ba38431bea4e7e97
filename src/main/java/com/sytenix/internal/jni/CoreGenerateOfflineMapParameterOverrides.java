/*
 * Holds a native override set for offline-map generation and reads its parts out as wrappers:
 * three dictionaries of export or geodatabase parameters, and two arrays of online layers and
 * tables. Instances come from createCoreGenerateOfflineMapParameterOverridesFromHandle or from an
 * empty constructor that leaves mHandle at zero. close, dispose and the finalizer all route to
 * disposeInner, which destroys the native object at most once and zeroes mHandle. After that,
 * later getters pass zero to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native generate offline map parameter overrides through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGenerateOfflineMapParameterOverrides implements Closeable {
  static {
    // Runs once when the class is initialized, before any of this class's native methods can be
    // reached.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero means no native object: either one was never set or it has already been destroyed.
   */
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at zero, so such an instance destroys nothing on dispose.
   */
  public CoreGenerateOfflineMapParameterOverrides() {
  }

  public static CoreGenerateOfflineMapParameterOverrides createCoreGenerateOfflineMapParameterOverridesFromHandle(long handle) {
    CoreGenerateOfflineMapParameterOverrides result = null;
    if (handle != 0) {
      result = new CoreGenerateOfflineMapParameterOverrides();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreDictionary getExportTileCacheParameters() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetExportTileCacheParameters(getHandle()));
  }

  public CoreDictionary getExportVectorTilesParameters() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetExportVectorTilesParameters(getHandle()));
  }

  public CoreDictionary getGenerateGeodatabaseParameters() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetGenerateGeodatabaseParameters(getHandle()));
  }

  /**
   * Arrays are wrapped through CoreArray.createFromHandle, while the three dictionary getters
   * above use CoreDictionary's factory.
   */
  public CoreArray getOnlineLayers() {
    return CoreArray.createFromHandle(nativeGetOnlineLayers(getHandle()));
  }

  public CoreArray getOnlineTables() {
    return CoreArray.createFromHandle(nativeGetOnlineTables(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  /**
   * The flag is claimed before the handle is checked, so a second call, or the finalizer after
   * dispose, skips the native destroy.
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
      System.err.println("Error - exception thrown in finalizer of CoreGenerateOfflineMapParameterOverrides.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetExportTileCacheParameters(long handle);
  private static native long nativeGetExportVectorTilesParameters(long handle);
  private static native long nativeGetGenerateGeodatabaseParameters(long handle);
  private static native long nativeGetOnlineLayers(long handle);
  private static native long nativeGetOnlineTables(long handle);
  private static native void nativeDestroy(long handle);
}
