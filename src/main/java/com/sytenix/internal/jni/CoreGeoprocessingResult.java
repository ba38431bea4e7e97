/*
 * Holds a native geoprocessing result handle and exposes its outputs and its map image layer as
 * new handle wrappers, fetched from native code on every call. The handle is adopted only through
 * the static factory, which returns null for zero. It is released by close, dispose or
 * finalization, whichever runs first, and later calls do nothing.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingResult implements Closeable {
  static {
    // Runs when the class loads, so environment setup happens before any of this class's native
    // methods can be reached.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeoprocessingResult() {
  }

  public static CoreGeoprocessingResult createCoreGeoprocessingResultFromHandle(long handle) {
    CoreGeoprocessingResult result = null;
    if (handle != 0) {
      result = new CoreGeoprocessingResult();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArcGISMapImageLayer getMapImageLayer() {
    return CoreArcGISMapImageLayer.createCoreArcGISMapImageLayerFromHandle(nativeGetMapImageLayer(getHandle()));
  }

  public CoreDictionary getOutputs() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetOutputs(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first of close, dispose or the finalizer release the handle,
    // even across threads. mHandle is then zeroed, so later getters pass 0 to native code rather
    // than the destroyed handle.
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
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetMapImageLayer(long handle);
  private static native long nativeGetOutputs(long handle);
  private static native void nativeDestroy(long handle);
}
