/*
 * Holds a native rule element handle and exposes its asset group, asset type, network source and
 * terminal. Each is fetched by a static native getter and wrapped through that type's from-handle
 * factory. createCoreUtilityRuleElementFromHandle maps a zero handle to null and otherwise adopts
 * the handle without a native call. Release goes through disposeInner, which close, dispose and
 * finalize share; it destroys the handle at most once and then sets it to zero.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native utility rule element through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreUtilityRuleElement implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreUtilityRuleElement() {
  }

  public static CoreUtilityRuleElement createCoreUtilityRuleElementFromHandle(long handle) {
    CoreUtilityRuleElement result = null;
    if (handle != 0) {
      result = new CoreUtilityRuleElement();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreUtilityAssetGroup getAssetGroup() {
    return CoreUtilityAssetGroup.createCoreUtilityAssetGroupFromHandle(nativeGetAssetGroup(getHandle()));
  }

  public CoreUtilityAssetType getAssetType() {
    return CoreUtilityAssetType.createCoreUtilityAssetTypeFromHandle(nativeGetAssetType(getHandle()));
  }

  public CoreUtilityNetworkSource getNetworkSource() {
    return CoreUtilityNetworkSource.createCoreUtilityNetworkSourceFromHandle(nativeGetNetworkSource(getHandle()));
  }

  /**
   * Each call wraps the returned handle in a new CoreUtilityTerminal, or gives null when native
   * code returns zero. The caller should dispose the terminal, since that wrapper destroys its own
   * handle.
   */
  public CoreUtilityTerminal getTerminal() {
    return CoreUtilityTerminal.createCoreUtilityTerminalFromHandle(nativeGetTerminal(getHandle()));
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
      // Zeroing the field after destruction means getHandle reports 0 for a disposed wrapper.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityRuleElement.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeGetAssetGroup(long handle);
  private static native long nativeGetAssetType(long handle);
  private static native long nativeGetNetworkSource(long handle);
  private static native long nativeGetTerminal(long handle);
  private static native void nativeDestroy(long handle);
}
