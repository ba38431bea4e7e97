/*
 * Wraps a geoprocessing parameter and adds no accessors of its own. The factory adopts a nonzero
 * handle into the parent's mHandle and returns null for zero. Disposal sets this class's once-only
 * flag and always calls on to the parent's dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing unknown parameter through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingUnknownParameter extends CoreGeoprocessingParameter {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeoprocessingUnknownParameter() {
  }

  public static CoreGeoprocessingUnknownParameter createCoreGeoprocessingUnknownParameterFromHandle(long handle) {
    CoreGeoprocessingUnknownParameter result = null;
    if (handle != 0) {
      result = new CoreGeoprocessingUnknownParameter();
      result.mHandle = handle;
    }
    return result;
  }

  public void dispose() {
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  /**
   * Marks only this class's flag, then lets the parent finalizer run from the finally block.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingUnknownParameter.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }


}
