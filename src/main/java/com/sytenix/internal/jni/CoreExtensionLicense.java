/*
 * Reads an extension licence from a native handle: expiry, whether it is permanent, status and
 * name, each through its own native call. Instances come only from
 * createCoreExtensionLicenseFromHandle, which returns null for handle 0. Disposal through close,
 * dispose or the finalizer destroys the native object at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The licence of one extension.
 */
public class CoreExtensionLicense implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreExtensionLicense() {
  }

  public CoreDateTime getExpiry() {
    // Builds a new CoreDateTime on each call, or null for handle 0; that wrapper destroys its own
    // handle when closed or finalized, separately from this licence.
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetExpiry(getHandle()));
  }

  public boolean getIsPermanent() {
    return nativeGetIsPermanent(getHandle());
  }

  public CoreLicenseStatus getLicenseStatus() {
    // The native integer is mapped to an enum constant through CoreLicenseStatus.fromValue.
    return CoreLicenseStatus.fromValue(nativeGetLicenseStatus(getHandle()));
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    // A null byte array gives a null name; other bytes are decoded as UTF-8.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public static CoreExtensionLicense createCoreExtensionLicenseFromHandle(final long handle) {
    CoreExtensionLicense result = null;
    if (handle != 0) {
      result = new CoreExtensionLicense();
      result.mHandle = handle;
    }
    return result;
  }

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
    // The flag makes the native destroy run at most once, even when dispose and the finalizer
    // race.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Frees the native object if the licence was collected without being closed, printing any
      // exception before super.finalize.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreExtensionLicense.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeGetExpiry(long handle);
  private static native boolean nativeGetIsPermanent(long handle);
  private static native int nativeGetLicenseStatus(long handle);
  private static native byte[] nativeGetName(long handle);
}
