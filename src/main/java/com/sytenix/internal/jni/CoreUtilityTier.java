/*
 * Holds a native tier handle and reads the tier's name, rank, topology type, instance id and
 * default trace configuration. The topology type arrives as an int and is mapped by
 * CoreUtilityTierTopologyType.fromValue. The default trace configuration handle is adopted through
 * CoreUtilityTraceConfiguration's factory, which uses its private handle constructor, so no new
 * native configuration is created. Release runs once through disposeInner, which close, dispose
 * and finalize all reach.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility tier through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityTier implements Closeable, CoreInstanceId {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityTier() {
  }

  /**
   * A zero handle yields null, so callers such as getSourceTier and getTier can return null.
   */
  public static CoreUtilityTier createCoreUtilityTierFromHandle(long handle) {
    CoreUtilityTier result = null;
    if (handle != 0) {
      result = new CoreUtilityTier();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreUtilityTraceConfiguration getDefaultTraceConfiguration() {
    // Gives null when the native side returns zero. Otherwise the caller receives a configuration
    // wrapper that destroys the returned handle when it is disposed.
    return CoreUtilityTraceConfiguration.createCoreUtilityTraceConfigurationFromHandle(nativeGetDefaultTraceConfiguration(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public int getRank() {
    return nativeGetRank(getHandle());
  }

  public CoreUtilityTierTopologyType getTopologyType() {
    return CoreUtilityTierTopologyType.fromValue(nativeGetTopologyType(getHandle()));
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityTier.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native int nativeGetRank(long handle);
  private static native int nativeGetTopologyType(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetDefaultTraceConfiguration(long handle);
  private static native void nativeDestroy(long handle);
}
