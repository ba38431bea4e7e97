/*
 * Wraps a native comparison between a network attribute and either a constant element or a second
 * attribute, acting as a trace conditional expression through its superclass. The two constructors
 * call different native creators depending on the type of the third argument, and both store the
 * result in the inherited mHandle. Getters read the operator, the attributes and the constant
 * value back from that handle. Disposal here only sets a local flag and then hands off to the
 * superclass dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility network attribute comparison through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityNetworkAttributeComparison extends CoreUtilityTraceConditionalExpression {
  /**
   * Guards this class's own disposal step, separately from anything the superclass keeps.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves the inherited handle unset until the factory assigns it.
   */
  public CoreUtilityNetworkAttributeComparison() {
  }

  /**
   * Compares an attribute with a constant element. The operator is read through getValue and must
   * not be null, while a null attribute or element is sent as 0.
   */
  public CoreUtilityNetworkAttributeComparison(CoreUtilityNetworkAttribute utilityNetworkAttribute, CoreUtilityAttributeComparisonOperator utilityAttributeComparisonOperator, CoreElement element) {
    mHandle = nativeCreateWithUtilityNetworkAttributeUtilityAttributeComparisonOperatorElement((utilityNetworkAttribute != null ? utilityNetworkAttribute.getHandle() : 0), utilityAttributeComparisonOperator.getValue(), (element != null ? element.getHandle() : 0));
  }

  /**
   * Compares two attributes instead of an attribute and a constant. The same null rules apply, and
   * a null second attribute is sent as 0.
   */
  public CoreUtilityNetworkAttributeComparison(CoreUtilityNetworkAttribute utilityNetworkAttribute, CoreUtilityAttributeComparisonOperator utilityAttributeComparisonOperator, CoreUtilityNetworkAttribute utilityNetworkAttribute2) {
    mHandle = nativeCreateWithUtilityNetworkAttributeUtilityAttributeComparisonOperatorUtilityNetworkAttribute2((utilityNetworkAttribute != null ? utilityNetworkAttribute.getHandle() : 0), utilityAttributeComparisonOperator.getValue(), (utilityNetworkAttribute2 != null ? utilityNetworkAttribute2.getHandle() : 0));
  }

  /**
   * Returns null for handle 0. Otherwise it returns a wrapper holding the given handle in the
   * inherited field.
   */
  public static CoreUtilityNetworkAttributeComparison createCoreUtilityNetworkAttributeComparisonFromHandle(long handle) {
    CoreUtilityNetworkAttributeComparison result = null;
    if (handle != 0) {
      result = new CoreUtilityNetworkAttributeComparison();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreUtilityAttributeComparisonOperator getComparisonOperator() {
    return CoreUtilityAttributeComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
  }

  public CoreUtilityNetworkAttribute getNetworkAttribute() {
    return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(getHandle()));
  }

  public CoreUtilityNetworkAttribute getOtherNetworkAttribute() {
    // Second attribute of the two-attribute form. It is wrapped by CoreUtilityNetworkAttribute's
    // factory, so a 0 handle gives null.
    return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetOtherNetworkAttribute(getHandle()));
  }

  public CoreElement getValue() {
    // Constant operand of the element form, wrapped via CoreElement.
    return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
  }

  public void dispose() {
    // The local step runs first, then super.dispose, which still sees the handle because
    // disposeInner here does not clear it.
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
      // Only the local step runs before super.finalize, and any exception from it is printed to
      // stderr.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNetworkAttributeComparison.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetComparisonOperator(long handle);
  private static native long nativeCreateWithUtilityNetworkAttributeUtilityAttributeComparisonOperatorElement(long utilityNetworkAttribute, int utilityAttributeComparisonOperator, long element);
  private static native long nativeCreateWithUtilityNetworkAttributeUtilityAttributeComparisonOperatorUtilityNetworkAttribute2(long utilityNetworkAttribute, int utilityAttributeComparisonOperator, long utilityNetworkAttribute2);
  private static native long nativeGetNetworkAttribute(long handle);
  private static native long nativeGetOtherNetworkAttribute(long handle);
  private static native long nativeGetValue(long handle);
}
