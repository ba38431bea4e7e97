/*
 * Wraps a native authentication challenge held as a long handle. Each getter and each answer
 * (cancel, continueAndFail, continueAndFailWithPlatformAPIError, continueWithCredential) passes
 * that handle to a static native method. Wrappers come from the FromHandle factory, which takes a
 * handle from the native side. close, dispose and the finalizer all lead to disposeInner, which
 * destroys the native object at most once and then leaves the handle at 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A challenge that the native core issues when a request needs ArcGIS credentials.
 */
public class CoreArcGISAuthenticationChallenge implements Closeable {

  static {
    // Runs ArcGISEnvironment.initialize when the class loads, before any of its native methods can
    // be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreArcGISAuthenticationChallenge() {
  }

  public String getRequestURL() {
    byte[] bytes = nativeGetRequestURL(getHandle());
    // The native side returns the URL as UTF-8 bytes. A null array gives a null string, not an
    // empty one.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreError getError() {
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }

  public boolean isMatch(final CoreArcGISAuthenticationChallenge other) {
    // A null other is sent to the native side as handle 0.
    return nativeIsMatch(getHandle(), (other != null ? other.getHandle() : 0));
  }

  public void cancel() {
    nativeCancel(getHandle());
  }

  public void continueAndFail() {
    nativeContinueAndFail(getHandle());
  }

  public void continueAndFailWithPlatformAPIError(final Object platformAPIError) {
    nativeContinueAndFailWithPlatformAPIError(getHandle(), platformAPIError);
  }

  public void continueWithCredential(final CoreArcGISCredential credential) {
    // A null credential is sent as handle 0.
    nativeContinueWithCredential(getHandle(), (credential != null ? credential.getHandle() : 0));
  }

  public static CoreArcGISAuthenticationChallenge createCoreArcGISAuthenticationChallengeFromHandle(final long handle) {
    CoreArcGISAuthenticationChallenge result = null;
    // A zero handle gives null, so no wrapper ever holds a missing native object.
    if (handle != 0) {
      result = new CoreArcGISAuthenticationChallenge();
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
    // compareAndSet lets only the first of close, dispose or the finalizer destroy the native
    // object. Every later call does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      // After disposal getHandle returns 0, and that 0 is what any later native call receives.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcGISAuthenticationChallenge.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // In finally, so the superclass finalizer still runs when disposal throws.
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native byte[] nativeGetRequestURL(long handle);
  private static native long nativeGetError(long handle);
  private static native boolean nativeIsMatch(long handle, long other);
  private static native void nativeCancel(long handle);
  private static native void nativeContinueAndFail(long handle);
  private static native void nativeContinueAndFailWithPlatformAPIError(long handle, Object platformAPIError);
  private static native void nativeContinueWithCredential(long handle, long credential);
}
