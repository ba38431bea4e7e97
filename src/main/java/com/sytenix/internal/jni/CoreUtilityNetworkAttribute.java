/*
 * Wraps a native utility network attribute handle and exposes its read-only properties. Each
 * getter forwards mHandle to a static native method and converts the result to a boolean, a
 * String, an enum via fromValue, or another wrapper. getNetworkAttributeToSubstitute wraps its
 * result with this class's own factory, so it yields null whenever native code returns 0. close,
 * dispose and the finalizer share one teardown path guarded by an atomic flag.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility network attribute through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityNetworkAttribute implements Closeable, CoreInstanceId {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityNetworkAttribute() {
  }

  /**
   * Returns null for handle 0. Otherwise the new wrapper adopts the handle and destroys it on
   * disposal.
   */
  public static CoreUtilityNetworkAttribute createCoreUtilityNetworkAttributeFromHandle(long handle) {
    CoreUtilityNetworkAttribute result = null;
    if (handle != 0) {
      result = new CoreUtilityNetworkAttribute();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreUtilityNetworkAttributeDataType getDataType() {
    // The native type code is an int, converted to the enum with fromValue.
    return CoreUtilityNetworkAttributeDataType.fromValue(nativeGetDataType(getHandle()));
  }

  public CoreDomain getDomain() {
    return CoreDomain.createFromHandle(nativeGetDomain(getHandle()));
  }

  public boolean isApportionable() {
    return nativeIsApportionable(getHandle());
  }

  public boolean isSubstitution() {
    return nativeIsSubstitution(getHandle());
  }

  public boolean isSystemDefined() {
    return nativeIsSystemDefined(getHandle());
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreUtilityNetworkAttribute getNetworkAttributeToSubstitute() {
    // Wrapped with this class's own factory, so the result is null whenever native code reports
    // handle 0.
    return CoreUtilityNetworkAttribute.createCoreUtilityNetworkAttributeFromHandle(nativeGetNetworkAttributeToSubstitute(getHandle()));
  }

  @Override
  public java.lang.Long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The first caller sets the flag and destroys the handle, and later calls skip. mHandle stays
    // 0, so subsequent getters pass 0 to native code.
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
      // Finalizer errors are printed, not rethrown, and super.finalize always runs.
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNetworkAttribute.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native boolean nativeIsApportionable(long handle);
  private static native boolean nativeIsSubstitution(long handle);
  private static native boolean nativeIsSystemDefined(long handle);
  private static native int nativeGetDataType(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetDomain(long handle);
  private static native long nativeGetNetworkAttributeToSubstitute(long handle);
  private static native void nativeDestroy(long handle);
}
