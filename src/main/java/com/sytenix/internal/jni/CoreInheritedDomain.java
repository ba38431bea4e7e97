/*
 * Subclass of CoreDomain that adds only a handle-adopting factory and its own dispose and
 * finalizer; the handle field and native destruction come from CoreDomain. dispose runs
 * disposeInner first, then CoreDomain's dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native inherited domain through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreInheritedDomain extends CoreDomain {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreInheritedDomain() {
  }

  /**
   * A zero handle gives null; otherwise the handle is stored in the inherited mHandle field.
   */
  public static CoreInheritedDomain createCoreInheritedDomainFromHandle(long handle) {
    CoreInheritedDomain result = null;
    if (handle != 0) {
      result = new CoreInheritedDomain();
      result.mHandle = handle;
    }
    return result;
  }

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
      System.err.println("Error - exception thrown in finalizer of CoreInheritedDomain.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }


}
