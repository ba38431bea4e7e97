/*
 * Adds a coded values accessor to CoreDomain and stores adopted handles in the inherited mHandle.
 * Disposal runs this class's own once-only step and then super.dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native coded value domain through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreCodedValueDomain extends CoreDomain {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreCodedValueDomain() {
  }

  /**
   * Zero gives null; otherwise the handle goes into the inherited mHandle field.
   */
  public static CoreCodedValueDomain createCoreCodedValueDomainFromHandle(long handle) {
    CoreCodedValueDomain result = null;
    if (handle != 0) {
      result = new CoreCodedValueDomain();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreArray getCodedValues() {
    // The coded values come back as a native array handle wrapped by CoreArray.createFromHandle.
    return CoreArray.createFromHandle(nativeGetCodedValues(getHandle()));
  }

  public void dispose() {
    // This class calls no nativeDestroy of its own; it sets its flag and then leaves the rest to
    // super.dispose.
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
      System.err.println("Error - exception thrown in finalizer of CoreCodedValueDomain.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetCodedValues(long handle);
}
