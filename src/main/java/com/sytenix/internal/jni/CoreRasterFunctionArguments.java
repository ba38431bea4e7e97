/*
 * Holds named string arguments and named rasters for a native raster function and lists the names
 * it holds. Setters write values straight into the native object by handle, and each name getter
 * returns a new array wrapper. Instances come from the public constructor, which allocates a new
 * native object, or from the handle factory.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native raster function arguments through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreRasterFunctionArguments implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreRasterFunctionArguments() {
    // Allocates a new native arguments object, which this wrapper owns and destroys on dispose.
    mHandle = nativeCreate();
  }

  /**
   * Adopts an existing handle without allocating, so the factory never creates a native object
   * only to lose it by overwriting mHandle.
   */
  private CoreRasterFunctionArguments(long handle) {
    mHandle = handle;
  }

  public static CoreRasterFunctionArguments createCoreRasterFunctionArgumentsFromHandle(long handle) {
    CoreRasterFunctionArguments result = null;
    if (handle != 0) {
      result = new CoreRasterFunctionArguments(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getArgumentNames() {
    return CoreArray.createFromHandle(nativeGetArgumentNames(getHandle()));
  }

  public CoreArray getRasterNames() {
    return CoreArray.createFromHandle(nativeGetRasterNames(getHandle()));
  }

  public void setArgument(String name, String arg1) {
    nativeSetArgument(getHandle(), name, arg1);
  }

  public void setRaster(String name, CoreRaster raster) {
    // A null raster is sent as handle 0.
    nativeSetRaster(getHandle(), name, (raster != null ? raster.getHandle() : 0));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // A second close, dispose or finalize finds the flag already set and does nothing, so
    // nativeDestroy runs at most once.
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
      System.err.println("Error - exception thrown in finalizer of CoreRasterFunctionArguments.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeCreate();
  private static native long nativeGetArgumentNames(long handle);
  private static native long nativeGetRasterNames(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetArgument(long handle, String name, String arg1);
  private static native void nativeSetRaster(long handle, String name, long raster);
}
