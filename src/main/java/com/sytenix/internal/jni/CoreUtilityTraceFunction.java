/*
 * Presents a native trace function to Java through a long handle, built from a function type, a
 * network attribute and optionally a condition. The no-argument constructor leaves mHandle at 0
 * for the factory, which then fills in an adopted handle, while the other constructors create the
 * native object directly. Getters wrap what native code returns, and setCondition passes the new
 * condition's handle. disposeInner destroys the native object once, whichever of close, dispose or
 * the finalizer runs first.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility trace function through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityTraceFunction implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Leaves mHandle at 0; until a handle is assigned, disposal skips nativeDestroy.
   */
  public CoreUtilityTraceFunction() {
  }

  public CoreUtilityTraceFunction(CoreUtilityTraceFunctionType utilityTraceFunctionType, CoreUtilityNetworkAttribute utilityNetworkAttribute) {
    // The function type must not be null, since getValue is called on it; a null attribute is sent
    // as 0.
    mHandle = nativeCreateWithUtilityTraceFunctionTypeUtilityNetworkAttribute(utilityTraceFunctionType.getValue(), (utilityNetworkAttribute != null ? utilityNetworkAttribute.getHandle() : 0));
  }

  public CoreUtilityTraceFunction(CoreUtilityTraceFunctionType utilityTraceFunctionType, CoreUtilityNetworkAttribute utilityNetworkAttribute, CoreUtilityTraceCondition utilityTraceCondition) {
    // Same as the two-argument form, with the condition's handle, or 0 for null, as a third native
    // argument.
    mHandle = nativeCreateWithUtilityTraceFunctionTypeUtilityNetworkAttributeUtilityTraceCondition(utilityTraceFunctionType.getValue(), (utilityNetworkAttribute != null ? utilityNetworkAttribute.getHandle() : 0), (utilityTraceCondition != null ? utilityTraceCondition.getHandle() : 0));
  }

  public static CoreUtilityTraceFunction createCoreUtilityTraceFunctionFromHandle(long handle) {
    CoreUtilityTraceFunction result = null;
    if (handle != 0) {
      result = new CoreUtilityTraceFunction();
      // Assigned after construction because the no-argument constructor takes no handle.
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreUtilityTraceCondition getCondition() {
    return CoreUtilityTraceCondition.createFromHandle(nativeGetCondition(getHandle()));
  }

  public CoreUtilityTraceFunctionType getFunctionType() {
    return CoreUtilityTraceFunctionType.fromValue(nativeGetFunctionType(getHandle()));
  }

  public CoreUtilityNetworkAttribute getNetworkAttribute() {
    return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttribute(getHandle()));
  }

  public void setCondition(CoreUtilityTraceCondition utilityTraceCondition) {
    nativeSetCondition(getHandle(), (utilityTraceCondition != null ? utilityTraceCondition.getHandle() : 0));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first call gets past compareAndSet; mHandle is then zeroed, so later getters pass 0
    // to native code.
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
      // Logs the message and stack trace of an Exception from disposal instead of letting it
      // escape; super.finalize still runs in finally.
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFunction.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetFunctionType(long handle);
  private static native long nativeCreateWithUtilityTraceFunctionTypeUtilityNetworkAttribute(int utilityTraceFunctionType, long utilityNetworkAttribute);
  private static native long nativeCreateWithUtilityTraceFunctionTypeUtilityNetworkAttributeUtilityTraceCondition(int utilityTraceFunctionType, long utilityNetworkAttribute, long utilityTraceCondition);
  private static native long nativeGetCondition(long handle);
  private static native long nativeGetNetworkAttribute(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetCondition(long handle, long utilityTraceCondition);
}
