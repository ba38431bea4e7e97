/*
 * Exposes a native field group read-only. Its name and restrictive-editing flag come back as plain
 * values, and its fields and contingencies come back as array wrappers made from the handles
 * native code returns. The wrapper gets its handle through createCoreFieldGroupFromHandle and
 * frees it at most once when it is disposed or finalized.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native field group through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFieldGroup implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreFieldGroup() {
  }

  /**
   * Returns null for a zero handle; otherwise the handle becomes mHandle and this wrapper destroys
   * it on disposal.
   */
  public static CoreFieldGroup createCoreFieldGroupFromHandle(long handle) {
    CoreFieldGroup result = null;
    if (handle != 0) {
      result = new CoreFieldGroup();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getContingencies() {
    return CoreArray.createFromHandle(nativeGetContingencies(getHandle()));
  }

  public CoreArray getFields() {
    return CoreArray.createFromHandle(nativeGetFields(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public boolean getIsEditingRestrictive() {
    return nativeGetIsEditingRestrictive(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only one of close, dispose and the finalizer through, so the native
    // destroy cannot run twice.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Later getters then pass zero to native code rather than the freed handle.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFieldGroup.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native boolean nativeGetIsEditingRestrictive(long handle);
  private static native long nativeGetContingencies(long handle);
  private static native long nativeGetFields(long handle);
  private static native void nativeDestroy(long handle);
}
