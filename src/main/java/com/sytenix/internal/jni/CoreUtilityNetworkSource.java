/*
 * Wraps a native network source handle and exposes its name, numeric id, type and usage type, its
 * feature table, and its asset groups, either listed or looked up by name. Getters forward mHandle
 * to static native methods and convert int codes to enums with fromValue. close, dispose and the
 * finalizer share one teardown path guarded by an atomic flag.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility network source through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityNetworkSource implements Closeable, CoreInstanceId {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityNetworkSource() {
  }

  /**
   * Returns null for handle 0. Otherwise the new wrapper owns the handle.
   */
  public static CoreUtilityNetworkSource createCoreUtilityNetworkSourceFromHandle(long handle) {
    CoreUtilityNetworkSource result = null;
    if (handle != 0) {
      result = new CoreUtilityNetworkSource();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getAssetGroups() {
    return CoreArray.createFromHandle(nativeGetAssetGroups(getHandle()));
  }

  public CoreArcGISFeatureTable getFeatureTable() {
    return CoreArcGISFeatureTable.createFromHandle(nativeGetFeatureTable(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public int getSourceId() {
    // Returned as a plain int from native code, unlike type and usage type, which map through the
    // enums' fromValue.
    return nativeGetSourceId(getHandle());
  }

  public CoreUtilityNetworkSourceType getSourceType() {
    return CoreUtilityNetworkSourceType.fromValue(nativeGetSourceType(getHandle()));
  }

  public CoreUtilityNetworkSourceUsageType getSourceUsageType() {
    return CoreUtilityNetworkSourceUsageType.fromValue(nativeGetSourceUsageType(getHandle()));
  }

  public CoreUtilityAssetGroup getAssetGroup(String assetGroupName) {
    // The name is passed to native code as is, with no checks here.
    return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetAssetGroup(getHandle(), assetGroupName));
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
    // The single winner of compareAndSet destroys the handle, and mHandle then reads 0 for every
    // later call.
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
      // Exceptions are printed, and super.finalize still runs.
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNetworkSource.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native int nativeGetSourceId(long handle);
  private static native int nativeGetSourceType(long handle);
  private static native int nativeGetSourceUsageType(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetAssetGroup(long handle, String assetGroupName);
  private static native long nativeGetAssetGroups(long handle);
  private static native long nativeGetFeatureTable(long handle);
  private static native void nativeDestroy(long handle);
}
