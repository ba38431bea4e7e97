/*
 * Reads the minimum and maximum of a native range domain, each wrapped as a CoreElement through
 * its FromHandle factory. Wrappers come from createCoreRangeDomainFromHandle, which returns null
 * for handle zero and otherwise sets the inherited mHandle. dispose flips this class's own flag
 * and then calls the superclass dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native range domain through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreRangeDomain extends CoreDomain {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreRangeDomain() {
  }

  public static CoreRangeDomain createCoreRangeDomainFromHandle(long handle) {
    CoreRangeDomain result = null;
    if (handle != 0) {
      result = new CoreRangeDomain();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreElement getMaxValue() {
    return CoreElement.createCoreElementFromHandle(nativeGetMaxValue(getHandle()));
  }

  public CoreElement getMinValue() {
    return CoreElement.createCoreElementFromHandle(nativeGetMinValue(getHandle()));
  }

  /**
   * super.dispose is called after this class's own step. It therefore runs on every call to
   * dispose, not only the first.
   */
  public void dispose() {
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRangeDomain.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetMaxValue(long handle);
  private static native long nativeGetMinValue(long handle);
}
