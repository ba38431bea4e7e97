/*
 * Wraps a native feature edit result, adding attachment results to the edit-result wrapper it
 * extends. The handle factory returns null for 0 and otherwise adopts the handle. dispose and
 * finalize mark this subclass's own flag and then hand off to the parent class.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native feature edit result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFeatureEditResult extends CoreEditResult {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreFeatureEditResult() {
  }

  public static CoreFeatureEditResult createCoreFeatureEditResultFromHandle(long handle) {
    CoreFeatureEditResult result = null;
    if (handle != 0) {
      result = new CoreFeatureEditResult();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreArray getAttachmentResults() {
    return CoreArray.createFromHandle(nativeGetAttachmentResults(getHandle()));
  }

  public void dispose() {
    disposeInner();
    // Release of mHandle is left to the parent class's dispose.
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
      System.err.println("Error - exception thrown in finalizer of CoreFeatureEditResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetAttachmentResults(long handle);
}
