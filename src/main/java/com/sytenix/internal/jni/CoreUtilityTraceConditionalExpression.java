/*
 * Middle layer between CoreUtilityTraceCondition and the and/or condition types, adding no native
 * calls of its own. createFromHandle delegates to the base dispatching factory and casts the
 * result to this type. dispose flips its own flag before handing off to the base class, which
 * releases the handle.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility trace conditional expression through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityTraceConditionalExpression extends CoreUtilityTraceCondition {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityTraceConditionalExpression() {
  }

  public static CoreUtilityTraceConditionalExpression createCoreUtilityTraceConditionalExpressionFromHandle(long handle) {
    CoreUtilityTraceConditionalExpression result = null;
    if (handle != 0) {
      result = new CoreUtilityTraceConditionalExpression();
      result.mHandle = handle;
    }
    return result;
  }

  public static CoreUtilityTraceConditionalExpression createFromHandle(long handle) {
    return (CoreUtilityTraceConditionalExpression) CoreUtilityTraceCondition.createFromHandle(handle);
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceConditionalExpression.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // Chaining to the superclass finalizer lets the base class release the native handle when
      // the object is collected.
      super.finalize();
    }
  }


}
