/*
 * Wrapper over a native offline settings object that exposes only getters. Enum-like values arrive
 * as int codes and go through their fromValue mappers, collections arrive as CoreArray handles,
 * and the basemap filename arrives as UTF-8 bytes. One value, the instance id, is cached in Java
 * after its first read. Disposal destroys the handle at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineSettings implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Filled on the first getInstanceId call. volatile makes a value written by one thread visible
   * to others.
   */
  private volatile Long mInstanceId;

  public CoreOfflineSettings() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreOfflineSettings createCoreOfflineSettingsFromHandle(final long handle) {
    CoreOfflineSettings result = null;
    if (handle != 0) {
      result = new CoreOfflineSettings();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreAttachmentSyncDirection getAttachmentSyncDirection() {
    return CoreAttachmentSyncDirection.fromValue(nativeGetAttachmentSyncDirection(getHandle()));
  }

  public CoreArray getOnlineLayers() {
    // Returns a new CoreArray wrapper on each call, or null when native returns 0.
    return CoreArray.createCoreArrayFromHandle(nativeGetOnlineLayers(getHandle()));
  }

  public CoreArray getOnlineTables() {
    return CoreArray.createCoreArrayFromHandle(nativeGetOnlineTables(getHandle()));
  }

  public String getReferenceBasemapFilename() {
    // Native returns the name as raw bytes rather than a Java String.
    byte[] bytes = nativeGetReferenceBasemapFilename(getHandle());
    // A null array gives null. Otherwise the bytes are decoded as UTF-8; for example, bytes 61 62
    // 63 give "abc".
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreReturnLayerAttachmentOption getReturnLayerAttachmentOption() {
    // Native returns an int code, which CoreReturnLayerAttachmentOption.fromValue converts.
    return CoreReturnLayerAttachmentOption.fromValue(nativeGetReturnLayerAttachmentOption(getHandle()));
  }

  public boolean getReturnSchemaOnlyForEditableLayers() {
    return nativeGetReturnSchemaOnlyForEditableLayers(getHandle());
  }

  private static native long nativeGetInstanceId(long handle);
  private static native int nativeGetAttachmentSyncDirection(long handle);
  private static native long nativeGetOnlineLayers(long handle);
  private static native long nativeGetOnlineTables(long handle);
  private static native byte[] nativeGetReferenceBasemapFilename(long handle);
  private static native int nativeGetReturnLayerAttachmentOption(long handle);
  private static native boolean nativeGetReturnSchemaOnlyForEditableLayers(long handle);
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Clearing the handle makes later getHandle calls return 0.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineSettings.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
