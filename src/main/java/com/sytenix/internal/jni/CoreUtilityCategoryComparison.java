/*
 * Builds or wraps a native category comparison as a subclass of the trace conditional expression,
 * whose mHandle it assigns. Each public constructor creates the native object from an operator
 * together with either a string or a category, and the getters read the category and operator
 * back. This class's dispose sets its own flag and then hands the rest of the work to the parent's
 * dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility category comparison through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityCategoryComparison extends CoreUtilityTraceConditionalExpression {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityCategoryComparison() {
  }

  /**
   * The operator is passed by its int value, so a null operator throws NullPointerException here
   * before any native call.
   */
  public CoreUtilityCategoryComparison(String arg0, CoreUtilityCategoryComparisonOperator utilityCategoryComparisonOperator) {
    mHandle = nativeCreateWithArg0UtilityCategoryComparisonOperator(arg0, utilityCategoryComparisonOperator.getValue());
  }

  public CoreUtilityCategoryComparison(CoreUtilityCategory utilityCategory, CoreUtilityCategoryComparisonOperator utilityCategoryComparisonOperator) {
    // A null category is sent as handle 0. The operator must not be null, for the same reason as
    // in the constructor above.
    mHandle = nativeCreateWithUtilityCategoryUtilityCategoryComparisonOperator((utilityCategory != null ? utilityCategory.getHandle() : 0), utilityCategoryComparisonOperator.getValue());
  }

  /**
   * Returns null for handle 0; otherwise the inherited mHandle is set on an instance built with
   * the no-arg constructor.
   */
  public static CoreUtilityCategoryComparison createCoreUtilityCategoryComparisonFromHandle(long handle) {
    CoreUtilityCategoryComparison result = null;
    if (handle != 0) {
      result = new CoreUtilityCategoryComparison();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreUtilityCategory getCategory() {
    return CoreUtilityCategory.createCoreUtilityCategoryFromHandle(nativeGetCategory(getHandle()));
  }

  public CoreUtilityCategoryComparisonOperator getComparisonOperator() {
    return CoreUtilityCategoryComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
  }

  public void dispose() {
    disposeInner();
    super.dispose();
  }

  /**
   * Being private, this overrides nothing in the parent; it only records that disposal has reached
   * this level and does no native work itself.
   */
  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityCategoryComparison.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetComparisonOperator(long handle);
  private static native long nativeCreateWithArg0UtilityCategoryComparisonOperator(String arg0, int utilityCategoryComparisonOperator);
  private static native long nativeCreateWithUtilityCategoryUtilityCategoryComparisonOperator(long utilityCategory, int utilityCategoryComparisonOperator);
  private static native long nativeGetCategory(long handle);
}
