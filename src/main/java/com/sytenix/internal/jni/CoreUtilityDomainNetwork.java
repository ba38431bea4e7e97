/*
 * Presents a native domain network through a long handle. It offers tier and tier group lookups by
 * name, collections returned as CoreArray, and int codes mapped to enums through fromValue. Each
 * lookup or collection call makes a new Java wrapper over the handle that native code returns. The
 * instance is released once, through an atomic flag shared by close, dispose and the finalizer,
 * which also zeroes mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility domain network through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityDomainNetwork implements Closeable, CoreInstanceId {
  static {
    // Runs once at class initialization, so it comes before any static native method of this class
    // is used.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Starts false; the first disposal switches it to true and all later ones do nothing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityDomainNetwork() {
  }

  public static CoreUtilityDomainNetwork createCoreUtilityDomainNetworkFromHandle(long handle) {
    CoreUtilityDomainNetwork result = null;
    if (handle != 0) {
      result = new CoreUtilityDomainNetwork();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getAlias() {
    return nativeGetAlias(getHandle());
  }

  public int getDomainNetworkId() {
    return nativeGetDomainNetworkId(getHandle());
  }

  public boolean getIsStructureNetwork() {
    return nativeGetIsStructureNetwork(getHandle());
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreArray getNetworkSources() {
    return CoreArray.createFromHandle(nativeGetNetworkSources(getHandle()));
  }

  public CoreUtilitySubnetworkControllerType getSubnetworkControllerType() {
    return CoreUtilitySubnetworkControllerType.fromValue(nativeGetSubnetworkControllerType(getHandle()));
  }

  /**
   * The name goes to native code unchanged, and the returned handle is wrapped by the tier
   * factory, producing a new wrapper on each call.
   */
  public CoreUtilityTier getTier(String tierName) {
    return CoreUtilityTier.createCoreUtilityTierFromHandle(nativeGetTier(getHandle(), tierName));
  }

  /**
   * Works like getTier, but for a tier group and its own factory.
   */
  public CoreUtilityTierGroup getTierGroup(String tierGroupName) {
    return CoreUtilityTierGroup.createCoreUtilityTierGroupFromHandle(nativeGetTierGroup(getHandle(), tierGroupName));
  }

  public CoreArray getTierGroups() {
    return CoreArray.createFromHandle(nativeGetTierGroups(getHandle()));
  }

  public CoreUtilityTierType getTierType() {
    return CoreUtilityTierType.fromValue(nativeGetTierType(getHandle()));
  }

  public CoreArray getTiers() {
    return CoreArray.createFromHandle(nativeGetTiers(getHandle()));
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

  /**
   * The compare-and-set lets only one of close, dispose or finalize call nativeDestroy. Later
   * reads then use handle 0.
   */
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityDomainNetwork.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetAlias(long handle);
  private static native String nativeGetName(long handle);
  private static native boolean nativeGetIsStructureNetwork(long handle);
  private static native int nativeGetDomainNetworkId(long handle);
  private static native int nativeGetSubnetworkControllerType(long handle);
  private static native int nativeGetTierType(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetNetworkSources(long handle);
  private static native long nativeGetTier(long handle, String tierName);
  private static native long nativeGetTierGroup(long handle, String tierGroupName);
  private static native long nativeGetTierGroups(long handle);
  private static native long nativeGetTiers(long handle);
  private static native void nativeDestroy(long handle);
}
