/*
 * Reads a native licence-result handle: the status comes back as an enum mapped from an int, and
 * the per-extension status as a wrapped dictionary handle. The wrapper owns the handle and
 * releases it once through disposeInner, whichever of close, dispose or finalize runs first.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The result of setting a licence.
 */
public class CoreLicenseResult implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreLicenseResult() {
  }

  public CoreDictionary getExtensionsStatus() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetExtensionsStatus(getHandle()));
  }

  public CoreLicenseStatus getLicenseStatus() {
    return CoreLicenseStatus.fromValue(nativeGetLicenseStatus(getHandle()));
  }

  /**
   * Zero maps to null; any other handle becomes owned by the returned wrapper.
   */
  public static CoreLicenseResult createCoreLicenseResultFromHandle(final long handle) {
    CoreLicenseResult result = null;
    if (handle != 0) {
      result = new CoreLicenseResult();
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
    // The atomic flag turns any repeated or concurrent disposal after the first into a no-op.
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
      // Disposal errors are printed, not propagated, and super.finalize always runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLicenseResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeGetExtensionsStatus(long handle);
  private static native int nativeGetLicenseStatus(long handle);
}
