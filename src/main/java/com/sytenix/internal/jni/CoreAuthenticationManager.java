/*
 * Wraps a native authentication manager handle and passes three kinds of native callbacks to Java
 * listeners: issued challenges, OAuth login prompts and network-secured inquiries. Each setter
 * first tears down any existing native registration for its kind, then keeps the listener through
 * a weak reference and registers this object with native code. Native code later calls the
 * matching on* method with a raw handle, which is wrapped and handed to the listener, or disposed
 * when no live listener exists. Disposal runs at most once, releases the callback registrations
 * before the manager handle, and is reached through dispose, close or the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An authentication manager backed by a native handle. It forwards authentication challenges,
 * OAuth user login prompts and portal network secured inquiries to the listeners registered on it.
 */
public class CoreAuthenticationManager implements Closeable {
  /**
   * Every instance creates a native object here, including those built by
   * createCoreAuthenticationManagerFromHandle, which destroys it and swaps in the adopted handle;
   * zero means there is no native object.
   */
  protected long mHandle = nativeCreate();

  /**
   * Flipped once by disposeInner, so native teardown runs a single time even when dispose, close
   * and the finalizer overlap.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Each callback handle is non-zero only while a native registration exists; the dispose helpers
   * treat zero as nothing registered and reset it to zero after destroying.
   */
  private long mArcGISAuthenticationChallengeIssuedCallbackHandle;
  /**
   * Held weakly so registration does not keep the listener alive; once it is collected, incoming
   * events are disposed rather than delivered.
   */
  private WeakReference<CoreIssuedChallengeCallbackListener> mArcGISAuthenticationChallengeIssuedCallbackListener;
  private long mOAuthUserLoginCallbackHandle;
  private WeakReference<CoreOAuthUserLoginCallbackListener> mOAuthUserLoginCallbackListener;
  private long mPortalNetworkSecuredInquiryCallbackHandle;
  private WeakReference<CorePortalNetworkSecuredInquiryCallbackListener> mPortalNetworkSecuredInquiryCallbackListener;

  static {
    // Runs once when the class loads, before any native method of this class is called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Returns null for a zero handle; otherwise the new wrapper takes ownership of the given handle
   * and destroys it on disposal.
   */
  public static CoreAuthenticationManager createCoreAuthenticationManagerFromHandle(long handle) {
    CoreAuthenticationManager result = null;
    if (handle != 0) {
      result = new CoreAuthenticationManager();
      if (result.mHandle != 0) {
        // Without this, the object from nativeCreate would leak when the field is overwritten on
        // the next line.
        nativeDestroy(result.mHandle);
      }
      result.mHandle = handle;
    }
    return result;
  }

  private void disposeArcGISAuthenticationChallengeIssuedCallback() {
    if (mArcGISAuthenticationChallengeIssuedCallbackHandle != 0) {
      // Needs the manager handle as well as the callback handle, so it must run while mHandle is
      // still valid.
      nativeDestroyAuthenticationManagerArcGISAuthenticationChallengeIssuedCallback(mHandle, mArcGISAuthenticationChallengeIssuedCallbackHandle);
      mArcGISAuthenticationChallengeIssuedCallbackHandle = 0;
      mArcGISAuthenticationChallengeIssuedCallbackListener = null;
    }
  }

  private void disposeCallbacks() {
    disposeArcGISAuthenticationChallengeIssuedCallback();
    disposeOAuthUserLoginCallback();
    disposePortalNetworkSecuredInquiryCallback();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks go first because their destroy calls take the manager handle, which is destroyed
      // and zeroed just after.
      disposeCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After disposal getHandle returns 0, and a second dispose call skips all of this because of
      // the flag.
      mHandle = 0;
    }
  }

  private void disposeOAuthUserLoginCallback() {
    if (mOAuthUserLoginCallbackHandle != 0) {
      nativeDestroyAuthenticationManagerOAuthUserLoginCallback(mHandle, mOAuthUserLoginCallbackHandle);
      mOAuthUserLoginCallbackHandle = 0;
      mOAuthUserLoginCallbackListener = null;
    }
  }

  private void disposePortalNetworkSecuredInquiryCallback() {
    if (mPortalNetworkSecuredInquiryCallbackHandle != 0) {
      nativeDestroyAuthenticationManagerPortalNetworkSecuredInquiryCallback(mHandle, mPortalNetworkSecuredInquiryCallbackHandle);
      mPortalNetworkSecuredInquiryCallbackHandle = 0;
      mPortalNetworkSecuredInquiryCallbackListener = null;
    }
  }

  /**
   * Gets the default request retry count.
   */
  public static short getRequestRetryCount() {
    // Static, so it reads a value that needs no manager instance.
    return nativeGetRequestRetryCount();
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are printed instead of propagated, so the finally block can still run
    // super.finalize.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreAuthenticationManager.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * The credential store used by this authentication manager, or {@code null} if none is set.
   *
   * See also: {@link CoreArcGISCredentialStore}
   */
  public CoreArcGISCredentialStore getArcGISCredentialStore() {
    return (com.sytenix.internal.jni.CoreArcGISCredentialStore.createCoreArcGISCredentialStoreFromHandle(nativeGetArcGISCredentialStore(getHandle())));
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * The referer application identifier, decoded from UTF-8, or {@code null} if none is set.
   */
  public String getRefererAppId() {
    byte[] bytes = nativeGetRefererAppId(getHandle());
    // Native code returns raw UTF-8 bytes; a null array stays null and an empty array becomes an
    // empty string.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  /**
   * Called from native code with the raw challenge handle; the wrapper is either handed to the
   * listener, which then owns it, or disposed here.
   */
  public void onArcGISAuthenticationChallengeIssued(long issuedChallengeHandle) {
    CoreArcGISAuthenticationChallenge arcGISAuthenticationChallenge = null;
    arcGISAuthenticationChallenge = com.sytenix.internal.jni.CoreArcGISAuthenticationChallenge.createCoreArcGISAuthenticationChallengeFromHandle(issuedChallengeHandle);
    CoreIssuedChallengeCallbackListener listener = null;
    if (mArcGISAuthenticationChallengeIssuedCallbackListener != null) {
      // get returns null once the listener has been collected, which is then handled the same as
      // having no listener.
      listener = mArcGISAuthenticationChallengeIssuedCallbackListener.get();
    }
    if (listener != null) {
      listener.issuedChallenge(arcGISAuthenticationChallenge);
    } else if (arcGISAuthenticationChallenge != null) {
      arcGISAuthenticationChallenge.dispose();
    }
  }

  /**
   * Same delivery rule as onArcGISAuthenticationChallengeIssued: the listener owns the prompt,
   * otherwise it is disposed here.
   */
  public void onOAuthUserLogin(long oAuthLoginPromptHandle) {
    CoreOAuthUserLoginPrompt oAuthLoginPrompt = null;
    oAuthLoginPrompt = com.sytenix.internal.jni.CoreOAuthUserLoginPrompt.createCoreOAuthUserLoginPromptFromHandle(oAuthLoginPromptHandle);
    CoreOAuthUserLoginCallbackListener listener = null;
    if (mOAuthUserLoginCallbackListener != null) {
      listener = mOAuthUserLoginCallbackListener.get();
    }
    if (listener != null) {
      listener.OAuthUserLogin(oAuthLoginPrompt);
    } else if (oAuthLoginPrompt != null) {
      oAuthLoginPrompt.dispose();
    }
  }

  /**
   * Same delivery rule as the other callbacks: the listener owns the inquiry, otherwise it is
   * disposed here.
   */
  public void onPortalNetworkSecuredInquiry(long inquiryHandle) {
    CorePortalNetworkSecuredInquiry inquiry = null;
    inquiry = com.sytenix.internal.jni.CorePortalNetworkSecuredInquiry.createCorePortalNetworkSecuredInquiryFromHandle(inquiryHandle);
    CorePortalNetworkSecuredInquiryCallbackListener listener = null;
    if (mPortalNetworkSecuredInquiryCallbackListener != null) {
      listener = mPortalNetworkSecuredInquiryCallbackListener.get();
    }
    if (listener != null) {
      listener.portalNetworkSecuredInquiry(inquiry);
    } else if (inquiry != null) {
      inquiry.dispose();
    }
  }

  /**
   * Sets the listener that receives issued authentication challenges. The listener is held
   * weakly; passing {@code null} only removes the current callback.
   */
  public void setArcGISAuthenticationChallengeIssuedCallback(CoreIssuedChallengeCallbackListener listener) {
    // Tearing down first keeps at most one native registration per kind; otherwise the old
    // callback handle would be overwritten and never destroyed.
    disposeArcGISAuthenticationChallengeIssuedCallback();
    if (listener != null) {
      mArcGISAuthenticationChallengeIssuedCallbackListener = new WeakReference<CoreIssuedChallengeCallbackListener>(listener);
      // Passes this rather than the listener, so native code calls back into
      // onArcGISAuthenticationChallengeIssued, which resolves the weak listener at event time.
      mArcGISAuthenticationChallengeIssuedCallbackHandle = nativeSetArcGISAuthenticationChallengeIssuedCallback(mHandle, this);
    }
  }

  /**
   * Sets the credential store used by this authentication manager; {@code null} clears it.
   *
   * See also: {@link CoreArcGISCredentialStore}
   */
  public void setArcGISCredentialStore(CoreArcGISCredentialStore store) {
    // A null store is sent as handle 0.
    nativeSetArcGISCredentialStore(getHandle(), store != null ? store.getHandle() : 0);
  }

  /**
   * Sets the listener that receives OAuth user login prompts. The listener is held weakly;
   * passing {@code null} only removes the current callback.
   */
  public void setOAuthUserLoginCallback(CoreOAuthUserLoginCallbackListener listener) {
    disposeOAuthUserLoginCallback();
    if (listener != null) {
      mOAuthUserLoginCallbackListener = new WeakReference<CoreOAuthUserLoginCallbackListener>(listener);
      // Registers this object, so native prompts arrive through onOAuthUserLogin.
      mOAuthUserLoginCallbackHandle = nativeSetOAuthUserLoginCallback(mHandle, this);
    }
  }

  /**
   * Sets the listener that receives portal network secured inquiries. The listener is held
   * weakly; passing {@code null} only removes the current callback.
   */
  public void setPortalNetworkSecuredInquiryCallback(CorePortalNetworkSecuredInquiryCallbackListener listener) {
    disposePortalNetworkSecuredInquiryCallback();
    if (listener != null) {
      mPortalNetworkSecuredInquiryCallbackListener = new WeakReference<CorePortalNetworkSecuredInquiryCallbackListener>(listener);
      // Registers this object, so native inquiries arrive through onPortalNetworkSecuredInquiry.
      mPortalNetworkSecuredInquiryCallbackHandle = nativeSetPortalNetworkSecuredInquiryCallback(mHandle, this);
    }
  }

  /**
   * Sets the referer application identifier.
   */
  public void setRefererAppId(String appId) {
    // The Java string is passed to native code directly, while the getter reads the value back as
    // UTF-8 bytes.
    nativeSetRefererAppId(getHandle(), appId);
  }

  private static native long nativeCreate();

  public static native void nativeDestroy(long handle);

  private static native void nativeDestroyAuthenticationManagerArcGISAuthenticationChallengeIssuedCallback(long handle, long callbackHandle);

  private static native void nativeDestroyAuthenticationManagerOAuthUserLoginCallback(long handle, long callbackHandle);

  private static native void nativeDestroyAuthenticationManagerPortalNetworkSecuredInquiryCallback(long handle, long callbackHandle);

  private static native long nativeGetArcGISCredentialStore(long handle);

  private static native byte[] nativeGetRefererAppId(long handle);

  private static native short nativeGetRequestRetryCount();

  private static native long nativeSetArcGISAuthenticationChallengeIssuedCallback(long handle, Object task);

  private static native void nativeSetArcGISCredentialStore(long handle, long store);

  private static native long nativeSetOAuthUserLoginCallback(long handle, Object prompt);

  private static native long nativeSetPortalNetworkSecuredInquiryCallback(long handle, Object inquiry);

  private static native void nativeSetRefererAppId(long handle, String id);
}
