/*
 * Java owner of a native contingency constraint violation handle, adopted from a raw handle. It
 * reports the violated field group as a new wrapper and the violation type as an enum value, and
 * releases the handle through nativeDestroy at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native contingency constraint violation through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreContingencyConstraintViolation implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Flips to true on the first disposal; later close, dispose or finalize calls skip the native
   * destroy.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreContingencyConstraintViolation() {
  }

  public static CoreContingencyConstraintViolation createCoreContingencyConstraintViolationFromHandle(long handle) {
    CoreContingencyConstraintViolation result = null;
    if (handle != 0) {
      result = new CoreContingencyConstraintViolation();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreFieldGroup getFieldGroup() {
    return CoreFieldGroup.createCoreFieldGroupFromHandle(nativeGetFieldGroup(getHandle()));
  }

  public CoreContingencyConstraintViolationType getType() {
    // The native integer is mapped to the enum by
    // CoreContingencyConstraintViolationType.fromValue.
    return CoreContingencyConstraintViolationType.fromValue(nativeGetType(getHandle()));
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
      // Zeroed so getters called after disposal pass 0 to the native side.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreContingencyConstraintViolation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // Runs in finally so the superclass finalizer executes even when disposal throws.
      super.finalize();
    }
  }

  private static native int nativeGetType(long handle);
  private static native long nativeGetFieldGroup(long handle);
  private static native void nativeDestroy(long handle);
}
