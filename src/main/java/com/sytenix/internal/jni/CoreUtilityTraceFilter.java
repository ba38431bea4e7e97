/*
 * Presents a native trace filter to Java as a long handle: the public constructor creates a new
 * native object, while the static factory adopts one that already exists. Getters hand the handle
 * to native code and wrap the returned handle or int in the matching wrapper type or enum. Setters
 * pass the argument's handle, with null sent as 0. close, dispose and the finalizer all end in
 * disposeInner, which destroys the native object at most once and then zeroes mHandle, so any
 * later getter or setter passes 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility trace filter through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityTraceFilter implements Closeable {
  static {
    // Runs environment initialization when the class is first initialized, which happens before
    // any of its constructors or static native methods can be reached.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native object handle; it is 0 after disposal.
   */
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityTraceFilter() {
    mHandle = nativeCreate();
  }

  /**
   * Adopts an existing handle without creating a native object; being private, only the factory
   * below uses it.
   */
  private CoreUtilityTraceFilter(long handle) {
    mHandle = handle;
  }

  /**
   * A handle of 0 gives null rather than a wrapper around nothing; any other value is owned by the
   * new wrapper from then on and destroyed on its disposal.
   */
  public static CoreUtilityTraceFilter createCoreUtilityTraceFilterFromHandle(long handle) {
    CoreUtilityTraceFilter result = null;
    if (handle != 0) {
      result = new CoreUtilityTraceFilter(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreUtilityTraceCondition getBarriers() {
    return CoreUtilityTraceCondition.createFromHandle(nativeGetBarriers(getHandle()));
  }

  public CoreUtilityNetworkAttribute getBitsetNetworkAttribute() {
    return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetBitsetNetworkAttribute(getHandle()));
  }

  public CoreVector getFunctionBarriers() {
    return CoreVector.createCoreVectorFromHandle(nativeGetFunctionBarriers(getHandle()));
  }

  public CoreUtilityNearestNeighbor getNearestNeighbor() {
    return CoreUtilityNearestNeighbor.createCoreUtilityNearestNeighborFromHandle(nativeGetNearestNeighbor(getHandle()));
  }

  public CoreUtilityTraversabilityScope getScope() {
    return CoreUtilityTraversabilityScope.fromValue(nativeGetScope(getHandle()));
  }

  public void setBarriers(CoreUtilityTraceCondition utilityTraceCondition) {
    // A null condition is sent to native code as handle 0.
    nativeSetBarriers(getHandle(), (utilityTraceCondition != null ? utilityTraceCondition.getHandle() : 0));
  }

  public void setBitsetNetworkAttribute(CoreUtilityNetworkAttribute utilityNetworkAttribute) {
    nativeSetBitsetNetworkAttribute(getHandle(), (utilityNetworkAttribute != null ? utilityNetworkAttribute.getHandle() : 0));
  }

  public void setNearestNeighbor(CoreUtilityNearestNeighbor utilityNearestNeighbor) {
    nativeSetNearestNeighbor(getHandle(), (utilityNearestNeighbor != null ? utilityNearestNeighbor.getHandle() : 0));
  }

  public void setScope(CoreUtilityTraversabilityScope utilityTraversabilityScope) {
    // Unlike the other setters there is no null check: a null scope throws NullPointerException in
    // getValue before native code is called.
    nativeSetScope(getHandle(), utilityTraversabilityScope.getValue());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first of close, dispose or the finalizer destroy the native
    // object.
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
      // Only Exception is caught and logged; the finally block still calls super.finalize.
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFilter.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetScope(long handle);
  private static native long nativeCreate();
  private static native long nativeGetBarriers(long handle);
  private static native long nativeGetBitsetNetworkAttribute(long handle);
  private static native long nativeGetFunctionBarriers(long handle);
  private static native long nativeGetNearestNeighbor(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetBarriers(long handle, long utilityTraceCondition);
  private static native void nativeSetBitsetNetworkAttribute(long handle, long utilityNetworkAttribute);
  private static native void nativeSetNearestNeighbor(long handle, long utilityNearestNeighbor);
  private static native void nativeSetScope(long handle, int utilityTraversabilityScope);
}
