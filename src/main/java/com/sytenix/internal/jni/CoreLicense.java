/*
 * Exposes a native licence handle through read-only getters, which either wrap returned handles in
 * Java objects or map returned ints to enums. Close, dispose and finalize all lead into
 * disposeInner. Its atomic flag means disposeInner calls nativeDestroy at most once per instance,
 * whichever of the three runs first.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The licence that the runtime runs under.
 */
public class CoreLicense implements Closeable {

  static {
    // Runs once when the class loads, so the environment's initialize call happens before any
    // member of this class can reach a native method.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  /**
   * Lets only the first of repeated or concurrent close, dispose and finalize calls go on to
   * nativeDestroy.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreLicense() {
  }

  public CoreDateTime getExpiry() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetExpiry(getHandle()));
  }

  public CoreArray getExtensions() {
    return CoreArray.createFromHandle(nativeGetExtensions(getHandle()));
  }

  public boolean getIsPermanent() {
    return nativeGetIsPermanent(getHandle());
  }

  public CoreLicenseLevel getLicenseLevel() {
    return CoreLicenseLevel.fromValue(nativeGetLicenseLevel(getHandle()));
  }

  public CoreLicenseStatus getLicenseStatus() {
    return CoreLicenseStatus.fromValue(nativeGetLicenseStatus(getHandle()));
  }

  public CoreLicenseType getLicenseType() {
    return CoreLicenseType.fromValue(nativeGetLicenseType(getHandle()));
  }

  /**
   * A zero handle yields null. A non-zero handle becomes owned by the result, whose finalizer
   * passes it to nativeDestroy if dispose was not called first, so two wrappers of one handle
   * would both pass it.
   */
  public static CoreLicense createCoreLicenseFromHandle(final long handle) {
    CoreLicense result = null;
    if (handle != 0) {
      result = new CoreLicense();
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
    // compareAndSet admits only the first caller; after it, mHandle is 0 and getters send handle 0
    // to the native calls.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from disposal are printed to standard error rather than thrown, and
    // super.finalize runs in every case.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLicense.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeGetExpiry(long handle);
  private static native long nativeGetExtensions(long handle);
  private static native boolean nativeGetIsPermanent(long handle);
  private static native int nativeGetLicenseLevel(long handle);
  private static native int nativeGetLicenseStatus(long handle);
  private static native int nativeGetLicenseType(long handle);
}
