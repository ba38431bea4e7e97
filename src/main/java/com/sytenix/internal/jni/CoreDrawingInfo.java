/*
 * Wraps a native drawing info object with read-only accessors for its labeling info, renderer,
 * symbol scaling, label visibility and transparency, each passing the handle to a static native
 * method. Within this class only the factory assigns the handle. Disposal through close, dispose
 * or the finalizer goes through disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native drawing info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreDrawingInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreDrawingInfo() {
  }

  /**
   * Returns null for handle 0, otherwise a new wrapper holding that handle.
   */
  public static CoreDrawingInfo createCoreDrawingInfoFromHandle(long handle) {
    CoreDrawingInfo result = null;
    if (handle != 0) {
      result = new CoreDrawingInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getLabelingInfo() {
    return CoreArray.createFromHandle(nativeGetLabelingInfo(getHandle()));
  }

  public CoreRenderer getRenderer() {
    return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
  }

  public boolean getScaleSymbols() {
    return nativeGetScaleSymbols(getHandle());
  }

  public boolean getShowLabels() {
    return nativeGetShowLabels(getHandle());
  }

  /**
   * Returned as a double straight from native code; no range check is made on the Java side.
   */
  public double getTransparency() {
    return nativeGetTransparency(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle after destruction makes later getters pass 0 instead of the destroyed
      // handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDrawingInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetScaleSymbols(long handle);
  private static native boolean nativeGetShowLabels(long handle);
  private static native double nativeGetTransparency(long handle);
  private static native long nativeGetLabelingInfo(long handle);
  private static native long nativeGetRenderer(long handle);
  private static native void nativeDestroy(long handle);
}
