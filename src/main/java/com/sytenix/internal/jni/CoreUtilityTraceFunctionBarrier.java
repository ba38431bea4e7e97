/*
 * Presents a native function barrier to Java, made of a trace function, a comparison operator and
 * an element value, with no setter offered here. The constructor sends the function's and
 * element's handles (0 for null) and the operator's int value to native code. Getters read each
 * part back and wrap it in the matching wrapper or enum. Disposal destroys the native object once
 * through disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility trace function barrier through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityTraceFunctionBarrier implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityTraceFunctionBarrier() {
  }

  public CoreUtilityTraceFunctionBarrier(CoreUtilityTraceFunction utilityTraceFunction, CoreUtilityAttributeComparisonOperator utilityAttributeComparisonOperator, CoreElement element) {
    // A null operator throws NullPointerException at getValue before the native call; a null
    // function or element is sent as 0.
    mHandle = nativeCreateWithUtilityTraceFunctionUtilityAttributeComparisonOperatorElement((utilityTraceFunction != null ? utilityTraceFunction.getHandle() : 0), utilityAttributeComparisonOperator.getValue(), (element != null ? element.getHandle() : 0));
  }

  public static CoreUtilityTraceFunctionBarrier createCoreUtilityTraceFunctionBarrierFromHandle(long handle) {
    CoreUtilityTraceFunctionBarrier result = null;
    if (handle != 0) {
      result = new CoreUtilityTraceFunctionBarrier();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreUtilityAttributeComparisonOperator getComparisonOperator() {
    return CoreUtilityAttributeComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
  }

  public CoreUtilityTraceFunction getTraceFunction() {
    // Uses the factory in CoreUtilityTraceFunction, so a returned handle of 0 gives null and any
    // other handle is owned by the new function wrapper.
    return CoreUtilityTraceFunction.createCoreUtilityTraceFunctionFromHandle(nativeGetTraceFunction(getHandle()));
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
    // compareAndSet keeps the native destroy to one call even if dispose and the finalizer
    // overlap.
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFunctionBarrier.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetComparisonOperator(long handle);
  private static native long nativeCreateWithUtilityTraceFunctionUtilityAttributeComparisonOperatorElement(long utilityTraceFunction, int utilityAttributeComparisonOperator, long element);
  private static native long nativeGetTraceFunction(long handle);
  private static native long nativeGetValue(long handle);
  private static native void nativeDestroy(long handle);
}
