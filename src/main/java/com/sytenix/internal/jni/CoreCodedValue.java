/*
 * Wraps a native coded value, exposing its code as a CoreElement and its name as a String, with no
 * setters. Instances are adopted from handles through the factory, and close, dispose or finalize
 * destroys the native object once and zeroes the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native coded value through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreCodedValue implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreCodedValue() {
  }

  /**
   * Returns null for a zero handle so callers can test for absence instead of holding an empty
   * wrapper.
   */
  public static CoreCodedValue createCoreCodedValueFromHandle(long handle) {
    CoreCodedValue result = null;
    if (handle != 0) {
      result = new CoreCodedValue();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * The code comes back as a native element handle wrapped by CoreElement.
   */
  public CoreElement getCode() {
    return CoreElement.createCoreElementFromHandle(nativeGetCode(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The atomic flag stops dispose and the finalizer from both destroying the handle.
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
      System.err.println("Error - exception thrown in finalizer of CoreCodedValue.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native long nativeGetCode(long handle);
  private static native void nativeDestroy(long handle);
}
