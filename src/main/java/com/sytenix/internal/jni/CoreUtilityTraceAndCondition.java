/*
 * Represents the conjunction of two conditional expressions held in native code. It is either
 * built from two expression wrappers or adopted from an existing handle. The two-argument
 * constructor passes each operand's handle, or 0 for a null operand, to native creation.
 * getLeftExpression and getRightExpression rebuild operand wrappers through the type-dispatching
 * factory. Its own dispose flips a local flag and then delegates down the chain to
 * CoreUtilityTraceCondition, which holds the handle and destroys it.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility trace and condition through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityTraceAndCondition extends CoreUtilityTraceConditionalExpression {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityTraceAndCondition() {
  }

  public CoreUtilityTraceAndCondition(CoreUtilityTraceConditionalExpression utilityTraceConditionalExpression, CoreUtilityTraceConditionalExpression utilityTraceConditionalExpression2) {
    // mHandle is the inherited protected field. The operand wrappers keep their own handles, and
    // this constructor does not dispose them.
    mHandle = nativeCreateWithUtilityTraceConditionalExpressionUtilityTraceConditionalExpression2((utilityTraceConditionalExpression != null ? utilityTraceConditionalExpression.getHandle() : 0), (utilityTraceConditionalExpression2 != null ? utilityTraceConditionalExpression2.getHandle() : 0));
  }

  public static CoreUtilityTraceAndCondition createCoreUtilityTraceAndConditionFromHandle(long handle) {
    CoreUtilityTraceAndCondition result = null;
    if (handle != 0) {
      result = new CoreUtilityTraceAndCondition();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreUtilityTraceConditionalExpression getLeftExpression() {
    // createFromHandle asks native code for the object type, so a nested and or or condition comes
    // back as its specific subclass.
    return CoreUtilityTraceConditionalExpression.createFromHandle(nativeGetLeftExpression(getHandle()));
  }

  public CoreUtilityTraceConditionalExpression getRightExpression() {
    return CoreUtilityTraceConditionalExpression.createFromHandle(nativeGetRightExpression(getHandle()));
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceAndCondition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeCreateWithUtilityTraceConditionalExpressionUtilityTraceConditionalExpression2(long utilityTraceConditionalExpression, long utilityTraceConditionalExpression2);
  private static native long nativeGetLeftExpression(long handle);
  private static native long nativeGetRightExpression(long handle);
}
