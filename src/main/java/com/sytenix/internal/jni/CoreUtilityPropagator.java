/*
 * Wraps a native propagator built from a network attribute, a function type, a comparison operator
 * and a constant element, optionally with a substitution attribute. The two constructors differ
 * only in that extra attribute and call separate native creators. The getters read each part back,
 * and attributes are wrapped with CoreUtilityNetworkAttribute's factory, so a 0 handle gives null.
 * close, dispose and the finalizer share one teardown path guarded by an atomic flag.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility propagator through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityPropagator implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Makes disposal one-shot across threads and the finalizer.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates no handle; the factory fills it in afterwards.
   */
  public CoreUtilityPropagator() {
  }

  /**
   * Both enum arguments are converted with getValue and must be non-null. A null attribute or
   * element is sent as handle 0.
   */
  public CoreUtilityPropagator(CoreUtilityNetworkAttribute utilityNetworkAttribute, CoreUtilityPropagatorFunctionType utilityPropagatorFunctionType, CoreUtilityAttributeComparisonOperator utilityAttributeComparisonOperator, CoreElement element) {
    mHandle = nativeCreateWithUtilityNetworkAttributeUtilityPropagatorFunctionTypeUtilityAttributeComparisonOperatorElement((utilityNetworkAttribute != null ? utilityNetworkAttribute.getHandle() : 0), utilityPropagatorFunctionType.getValue(), utilityAttributeComparisonOperator.getValue(), (element != null ? element.getHandle() : 0));
  }

  /**
   * Adds a substitution attribute as the fifth argument, which is also sent as 0 when null, and
   * calls a separate native creator.
   */
  public CoreUtilityPropagator(CoreUtilityNetworkAttribute utilityNetworkAttribute, CoreUtilityPropagatorFunctionType utilityPropagatorFunctionType, CoreUtilityAttributeComparisonOperator utilityAttributeComparisonOperator, CoreElement element, CoreUtilityNetworkAttribute utilityNetworkAttribute2) {
    mHandle = nativeCreateWithUtilityNetworkAttributeUtilityPropagatorFunctionTypeUtilityAttributeComparisonOperatorElementUtilityNetworkAttribute2((utilityNetworkAttribute != null ? utilityNetworkAttribute.getHandle() : 0), utilityPropagatorFunctionType.getValue(), utilityAttributeComparisonOperator.getValue(), (element != null ? element.getHandle() : 0), (utilityNetworkAttribute2 != null ? utilityNetworkAttribute2.getHandle() : 0));
  }

  /**
   * Handle 0 gives null. Any other handle is adopted and destroyed on disposal.
   */
  public static CoreUtilityPropagator createCoreUtilityPropagatorFromHandle(long handle) {
    CoreUtilityPropagator result = null;
    if (handle != 0) {
      result = new CoreUtilityPropagator();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreUtilityAttributeComparisonOperator getComparisonOperator() {
    // The operator and the function type come back as ints and are mapped to enums through
    // fromValue.
    return CoreUtilityAttributeComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
  }

  public CoreUtilityNetworkAttribute getNetworkAttribute() {
    return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(getHandle()));
  }

  public CoreUtilityPropagatorFunctionType getPropagatorFunctionType() {
    return CoreUtilityPropagatorFunctionType.fromValue(nativeGetPropagatorFunctionType(getHandle()));
  }

  public CoreUtilityNetworkAttribute getSubstitutionNetworkAttribute() {
    // Substitution attribute stored by the five-argument constructor. The result is null whenever
    // native code reports handle 0.
    return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetSubstitutionNetworkAttribute(getHandle()));
  }

  public CoreElement getValue() {
    return CoreElement.createCoreElementFromHandle(nativeGetValue(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller destroys the handle. The handle is then zeroed, so later getters pass
    // 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      // Finalizer errors are printed to stderr, and super.finalize always runs.
      System.err.println("Error - exception thrown in finalizer of CoreUtilityPropagator.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetComparisonOperator(long handle);
  private static native int nativeGetPropagatorFunctionType(long handle);
  private static native long nativeCreateWithUtilityNetworkAttributeUtilityPropagatorFunctionTypeUtilityAttributeComparisonOperatorElement(long utilityNetworkAttribute, int utilityPropagatorFunctionType, int utilityAttributeComparisonOperator, long element);
  private static native long nativeCreateWithUtilityNetworkAttributeUtilityPropagatorFunctionTypeUtilityAttributeComparisonOperatorElementUtilityNetworkAttribute2(long utilityNetworkAttribute, int utilityPropagatorFunctionType, int utilityAttributeComparisonOperator, long element, long utilityNetworkAttribute2);
  private static native long nativeGetNetworkAttribute(long handle);
  private static native long nativeGetSubstitutionNetworkAttribute(long handle);
  private static native long nativeGetValue(long handle);
  private static native void nativeDestroy(long handle);
}
