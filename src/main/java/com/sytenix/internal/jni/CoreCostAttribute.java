/*
 * Exposes a native cost attribute's parameter values as a CoreDictionary and its unit as a
 * CoreAttributeUnit, each read fresh through a static native call on the stored handle. The
 * getters only work while the handle is live; close, dispose and finalize all end in disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native cost attribute through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreCostAttribute implements Closeable {
  static {
    // Runs environment setup when the class loads, before any native method of this class can be
    // called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreCostAttribute() {
  }

  /**
   * A zero handle gives null; otherwise the new wrapper takes ownership of the handle.
   */
  public static CoreCostAttribute createCoreCostAttributeFromHandle(long handle) {
    CoreCostAttribute result = null;
    if (handle != 0) {
      result = new CoreCostAttribute();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreDictionary getParameterValues() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetParameterValues(getHandle()));
  }

  public CoreAttributeUnit getUnit() {
    return CoreAttributeUnit.fromValue(nativeGetUnit(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller wins compareAndSet, so a second close, or a close after finalization,
    // does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes later getters pass 0 to native code instead of a destroyed
      // handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreCostAttribute.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetUnit(long handle);
  private static native long nativeGetParameterValues(long handle);
  private static native void nativeDestroy(long handle);
}
