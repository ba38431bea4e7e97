/*
 * Owner of a native contingent values result handle, adopted from a raw handle. It exposes the
 * values for all field groups as an array and the values keyed by field group as a dictionary, and
 * passes the handle to nativeDestroy at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native contingent values result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreContingentValuesResult implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreContingentValuesResult() {
  }

  public static CoreContingentValuesResult createCoreContingentValuesResultFromHandle(long handle) {
    CoreContingentValuesResult result = null;
    if (handle != 0) {
      result = new CoreContingentValuesResult();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getContingentValuesAllGroups() {
    // Built by CoreArray.createFromHandle from a fresh native call; nothing is cached.
    return CoreArray.createFromHandle(nativeGetContingentValuesAllGroups(getHandle()));
  }

  public CoreDictionary getContingentValuesByFieldGroup() {
    // Each call wraps a new native dictionary handle in a CoreDictionary.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetContingentValuesByFieldGroup(getHandle()));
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
      // Cleared so that getters called after disposal pass 0 to the native side.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreContingentValuesResult.\n" + e.getMessage());
      // Exceptions from disposal are printed and not rethrown; super.finalize still runs.
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetContingentValuesAllGroups(long handle);
  private static native long nativeGetContingentValuesByFieldGroup(long handle);
  private static native void nativeDestroy(long handle);
}
