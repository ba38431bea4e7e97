/*
 * Wraps a native handle to the result of evaluating a popup expression and gives read-only access
 * to it. Each getter fetches a handle from native code and wraps it in a new CoreError,
 * CorePopupExpression or CoreElement that the caller then owns. The class has no setters, so an
 * evaluation is only read through it. Release follows the same once-only dispose path as the
 * sibling wrappers.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupExpressionEvaluation implements Closeable, CoreInstanceId {

  static {
    // Runs at class initialization, before any native method here can be invoked.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CorePopupExpressionEvaluation() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePopupExpressionEvaluation createCorePopupExpressionEvaluationFromHandle(final long handle) {
    CorePopupExpressionEvaluation result = null;
    if (handle != 0) {
      result = new CorePopupExpressionEvaluation();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Queried from native code once and then served from the cached field.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreError getError() {
    // Returns null when native code gives handle 0, so callers must check for null before use.
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }

  public CorePopupExpression getPopupExpression() {
    // The returned wrapper is a separate object from any CorePopupExpression the caller already
    // holds, and disposing it affects only its own handle.
    return CorePopupExpression.createCorePopupExpressionFromHandle(nativeGetPopupExpression(getHandle()));
  }

  public CoreElement getResult() {
    // Follows the same null rule as getError; the caller should close the returned CoreElement.
    return CoreElement.createCoreElementFromHandle(nativeGetResult(getHandle()));
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetError(long handle);
  private static native long nativeGetPopupExpression(long handle);
  private static native long nativeGetResult(long handle);
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes getHandle report 0 after disposal.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // A disposal error is logged to standard error instead of being thrown, and super.finalize
    // still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupExpressionEvaluation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
