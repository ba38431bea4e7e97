/*
 * Exposes one native local feature edit: the time of the edit, the feature it touched and the edit
 * operation. Each value is read through a native call on mHandle and wrapped or mapped on the way
 * out.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native local feature edit through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreLocalFeatureEdit implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates no native object; the factory sets mHandle afterwards.
   */
  public CoreLocalFeatureEdit() {
  }

  public static CoreLocalFeatureEdit createCoreLocalFeatureEditFromHandle(long handle) {
    CoreLocalFeatureEdit result = null;
    if (handle != 0) {
      result = new CoreLocalFeatureEdit();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreDateTime getEditDateTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEditDateTime(getHandle()));
  }

  public CoreFeature getFeature() {
    return CoreFeature.createFromHandle(nativeGetFeature(getHandle()));
  }

  public CoreEditOperation getOperation() {
    // The native int code is mapped to CoreEditOperation with fromValue.
    return CoreEditOperation.fromValue(nativeGetOperation(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first of close, dispose and finalize destroy the native edit;
    // later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are printed to stderr and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocalFeatureEdit.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetOperation(long handle);
  private static native long nativeGetEditDateTime(long handle);
  private static native long nativeGetFeature(long handle);
  private static native void nativeDestroy(long handle);
}
