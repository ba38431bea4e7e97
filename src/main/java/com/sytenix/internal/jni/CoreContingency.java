/*
 * Java owner of a native contingency handle, created only from a raw handle. The getters read its
 * id, retired flag, subtype and values through native calls and wrap any handle results in new
 * objects, while disposeInner passes the handle to nativeDestroy once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native contingency through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreContingency implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Set by the first disposal, so the handle is destroyed at most once even if both close and the
   * finalizer run.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreContingency() {
  }

  public static CoreContingency createCoreContingencyFromHandle(long handle) {
    CoreContingency result = null;
    if (handle != 0) {
      result = new CoreContingency();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public int getContingencyId() {
    // Read from the native side on every call; nothing is cached here.
    return nativeGetContingencyId(getHandle());
  }

  public boolean isRetired() {
    return nativeIsRetired(getHandle());
  }

  public CoreFeatureSubtype getSubtype() {
    // Each call builds a new wrapper around the subtype handle returned by the native side.
    return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetSubtype(getHandle()));
  }

  public CoreDictionary getValues() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetValues(getHandle()));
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
      // After disposal, getters pass 0 to the native methods rather than the destroyed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreContingency.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeIsRetired(long handle);
  private static native int nativeGetContingencyId(long handle);
  private static native long nativeGetSubtype(long handle);
  private static native long nativeGetValues(long handle);
  private static native void nativeDestroy(long handle);
}
