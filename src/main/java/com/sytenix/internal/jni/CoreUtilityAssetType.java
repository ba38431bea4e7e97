/*
 * Exposes a native asset type, held as a long handle, to Java. Static native methods read its
 * properties. Int results become enum constants through fromValue, and handle results become new
 * wrapper objects, so every getter call returns a separate object. One compare-and-set flag lets
 * close, dispose and the finalizer release the native handle at most once, after which mHandle is
 * 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility asset type through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityAssetType implements Closeable, CoreInstanceId {
  static {
    // Runs once when the class is initialized, so it always precedes any call to the static native
    // methods below.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Set by the first disposal; later dispose, close or finalize calls see true and skip the native
   * release.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityAssetType() {
  }

  public static CoreUtilityAssetType createCoreUtilityAssetTypeFromHandle(long handle) {
    CoreUtilityAssetType result = null;
    if (handle != 0) {
      result = new CoreUtilityAssetType();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreUtilityAssociationDeletionSemantics getAssociationDeletionSemantics() {
    return CoreUtilityAssociationDeletionSemantics.fromValue(nativeGetAssociationDeletionSemantics(getHandle()));
  }

  public CoreUtilityAssociationRole getAssociationRole() {
    return CoreUtilityAssociationRole.fromValue(nativeGetAssociationRole(getHandle()));
  }

  public CoreArray getCategories() {
    return CoreArray.createFromHandle(nativeGetCategories(getHandle()));
  }

  public int getCode() {
    return nativeGetCode(getHandle());
  }

  public double getContainerViewScale() {
    return nativeGetContainerViewScale(getHandle());
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreUtilityTerminalConfiguration getTerminalConfiguration() {
    return CoreUtilityTerminalConfiguration.createCoreUtilityTerminalConfigurationFromHandle(nativeGetTerminalConfiguration(getHandle()));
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
    // compareAndSet turns false into true for only one caller, so a dispose racing the finalizer
    // cannot destroy the handle twice. mHandle is set to 0 even when it was already 0.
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
      System.err.println("Error - exception thrown in finalizer of CoreUtilityAssetType.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native double nativeGetContainerViewScale(long handle);
  private static native int nativeGetAssociationDeletionSemantics(long handle);
  private static native int nativeGetAssociationRole(long handle);
  private static native int nativeGetCode(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeGetCategories(long handle);
  private static native long nativeGetTerminalConfiguration(long handle);
  private static native void nativeDestroy(long handle);
}
