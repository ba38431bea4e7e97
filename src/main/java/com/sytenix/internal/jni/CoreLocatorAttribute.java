/*
 * Exposes the name, display name, required flag and element type of a native locator attribute,
 * reached through a long handle that this class owns. Each getter passes mHandle to a static
 * native method. The type comes back as an int and is mapped with CoreElementType.fromValue.
 * close, dispose and finalize all lead to disposeInner, which destroys the native object once and
 * zeroes mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native locator attribute through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreLocatorAttribute implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreLocatorAttribute() {
  }

  /**
   * Returns null for 0. Otherwise the instance adopts the handle and destroys it later.
   */
  public static CoreLocatorAttribute createCoreLocatorAttributeFromHandle(long handle) {
    CoreLocatorAttribute result = null;
    if (handle != 0) {
      result = new CoreLocatorAttribute();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getDisplayName() {
    return nativeGetDisplayName(getHandle());
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public boolean getRequired() {
    return nativeGetRequired(getHandle());
  }

  public CoreElementType getType() {
    return CoreElementType.fromValue(nativeGetType(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets destruction happen once even when dispose and the finalizer both run.
    // Zeroing mHandle makes later getters pass 0 rather than a freed handle.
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
      System.err.println("Error - exception thrown in finalizer of CoreLocatorAttribute.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDisplayName(long handle);
  private static native String nativeGetName(long handle);
  private static native boolean nativeGetRequired(long handle);
  private static native int nativeGetType(long handle);
  private static native void nativeDestroy(long handle);
}
