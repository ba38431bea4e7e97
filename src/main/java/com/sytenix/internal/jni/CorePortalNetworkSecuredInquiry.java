/*
 * Wraps a native inquiry built from an existing handle by the factory: the caller reads the portal
 * URL and answers through respond. close, dispose and the finalizer all go through disposeInner,
 * which destroys the native object at most once and then zeros the handle. The static block runs
 * ArcGISEnvironment.initialize before any native method of the class is used.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Asks the platform side whether a portal is secured by network authentication.
 */
public class CorePortalNetworkSecuredInquiry implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CorePortalNetworkSecuredInquiry() {
  }

  public String getPortalURL() {
    // The URL arrives as UTF-8 bytes, and a null array gives a null string.
    byte[] bytes = nativeGetPortalURL(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void respond(final boolean isPortalNetworkSecured) {
    nativeRespond(getHandle(), isPortalNetworkSecured);
  }

  public static CorePortalNetworkSecuredInquiry createCorePortalNetworkSecuredInquiryFromHandle(final long handle) {
    CorePortalNetworkSecuredInquiry result = null;
    if (handle != 0) {
      result = new CorePortalNetworkSecuredInquiry();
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
    // compareAndSet lets only the first caller destroy the native object, even when dispose and
    // the finalizer race; later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      // After disposal, getHandle returns 0.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions here are printed instead of thrown, and super.finalize still runs in the finally
    // block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePortalNetworkSecuredInquiry.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native byte[] nativeGetPortalURL(long handle);
  private static native void nativeRespond(long handle, boolean isPortalNetworkSecured);
}
