/*
 * Carries a native sign-in request to the platform side. The getters expose the authorize and
 * redirect URLs, a context object and a private-session preference. The prompt is answered with
 * either respond or respondWithError. URLs cross the boundary as UTF-8 byte arrays, and the
 * wrapper owns the handle, destroying it once through disposeInner from close, dispose or
 * finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Asks the platform side to sign a user in with OAuth.
 */
public class CoreOAuthUserLoginPrompt implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreOAuthUserLoginPrompt() {
  }

  public String getAuthorizeURL() {
    byte[] bytes = nativeGetAuthorizeURL(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  /**
   * Returns whatever object native code holds as the context, with no cast on this side.
   */
  public Object getContext() {
    return nativeGetContext(getHandle());
  }

  public boolean getPreferPrivateWebBrowserSession() {
    return nativeGetPreferPrivateWebBrowserSession(getHandle());
  }

  public String getRedirectURL() {
    byte[] bytes = nativeGetRedirectURL(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  /**
   * A null url is sent as a null array; any other url is encoded as UTF-8.
   */
  public void respond(final String url) {
    nativeRespond(getHandle(), (url != null ? url.getBytes(StandardCharsets.UTF_8) : null));
  }

  public void respondWithError(final Object platformAPIError) {
    // The error object is handed to native code unchanged, without a type check.
    nativeRespondWithError(getHandle(), platformAPIError);
  }

  /**
   * Zero yields null; otherwise the wrapper owns the handle.
   */
  public static CoreOAuthUserLoginPrompt createCoreOAuthUserLoginPromptFromHandle(final long handle) {
    CoreOAuthUserLoginPrompt result = null;
    if (handle != 0) {
      result = new CoreOAuthUserLoginPrompt();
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
    // compareAndSet lets only the first disposer reach nativeDestroy, and mHandle is then 0.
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
      // Exceptions from disposal are printed to standard error, and super.finalize runs in the
      // finally block regardless.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOAuthUserLoginPrompt.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native byte[] nativeGetAuthorizeURL(long handle);
  private static native Object nativeGetContext(long handle);
  private static native boolean nativeGetPreferPrivateWebBrowserSession(long handle);
  private static native byte[] nativeGetRedirectURL(long handle);
  private static native void nativeRespond(long handle, byte[] url);
  private static native void nativeRespondWithError(long handle, Object platformAPIError);
}
