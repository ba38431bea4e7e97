/*
 * Read-only view of a native restriction attribute. getParameterValues wraps the returned handle
 * as a CoreDictionary, and getRestrictionUsageParameterName returns the native string as it is.
 * Instances are only useful after a non-zero handle is adopted through the factory, because the
 * public constructor creates nothing natively. Disposal destroys the native object once, whichever
 * of close, dispose or the finalizer runs first.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native restriction attribute through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreRestrictionAttribute implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreRestrictionAttribute() {
  }

  public static CoreRestrictionAttribute createCoreRestrictionAttributeFromHandle(long handle) {
    CoreRestrictionAttribute result = null;
    if (handle != 0) {
      result = new CoreRestrictionAttribute();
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

  public String getRestrictionUsageParameterName() {
    return nativeGetRestrictionUsageParameterName(getHandle());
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
      // Zeroing the handle means later getters pass 0 instead of the destroyed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are printed, not rethrown, so super.finalize in the finally block still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRestrictionAttribute.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetRestrictionUsageParameterName(long handle);
  private static native long nativeGetParameterValues(long handle);
  private static native void nativeDestroy(long handle);
}
