/*
 * Wraps a native portal handle and bridges its loading lifecycle to Java. Load, retry and cancel
 * go straight to native code. Load completion, load status changes and portal info requests come
 * back from native code into onDoneLoading, onLoadStatusChanged and onPortalInfoRequest on this
 * wrapper, which forward them to the listeners registered by the setters. Each setter first tears
 * down any earlier native registration of its kind, then stores the new native callback handle,
 * which disposal destroys before the portal handle. Load listeners are held weakly and the portal
 * info request callback strongly.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native portal through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CorePortal implements Closeable, CoreInstanceId, CoreLoadable {
  static {
    // Runs when the class loads, so the native environment is ready before any native call here.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CorePortal() {
  }

  public CorePortal(String value) {
    // Creates a new native portal from the given string; the returned handle belongs to this
    // wrapper.
    mHandle = nativeCreateWithValue(value);
  }

  public static CorePortal createCorePortalFromHandle(long handle) {
    CorePortal result = null;
    if (handle != 0) {
      result = new CorePortal();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Native handle for the registered done-loading callback; zero means none is registered.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Weak, so a listener that nobody else keeps can be collected, after which done-loading events
   * reach no one.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public String getUrl() {
    return nativeGetUrl(getHandle());
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  public CoreTask fetchLicenseInfoAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeFetchLicenseInfoAsync(getHandle()));
  }

  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public void load() {
    nativeLoad(getHandle());
  }

  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  public void setPortalInfoOrError(CorePortalInfo portalInfo, Object userDefinedError) {
    // A null portal info is sent as handle zero; the error object is handed to native code
    // unchanged.
    nativeSetPortalInfoOrError(getHandle(), (portalInfo != null ? portalInfo.getHandle() : 0), userDefinedError);
  }

  private long mPortalInfoRequestCallbackHandle;

  private Runnable mPortalInfoRequestCallback;

  /**
   * The callback is held strongly: callers register a lambda they keep no other reference to.
   * The core calls onPortalInfoRequest when it needs the portal info, and the answer comes back
   * through setPortalInfoOrError.
   */
  public void setPortalInfoRequestCallback(Runnable callback) {
    // The earlier registration is destroyed before a new one is made, so replacing or clearing the
    // callback does not leave two native registrations.
    if (mPortalInfoRequestCallbackHandle != 0) {
      nativeDestroyPortalInfoRequestCallback(mHandle, mPortalInfoRequestCallbackHandle);
      mPortalInfoRequestCallbackHandle = 0;
    }
    mPortalInfoRequestCallback = callback;
    if (callback != null) {
      // Native code is given this wrapper, not the Runnable, and calls onPortalInfoRequest on it.
      mPortalInfoRequestCallbackHandle = nativeSetPortalInfoRequestCallback(mHandle, this);
    }
  }

  public void onPortalInfoRequest() {
    // Read once into a local, so a concurrent clear between the null check and run cannot cause a
    // NullPointerException.
    Runnable callback = mPortalInfoRequestCallback;
    if (callback != null) {
      callback.run();
    }
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Asks native code on every call; nothing is kept in a field here.
    return nativeGetInstanceId(getHandle());
  }

  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  public void onDoneLoading(long arg0) {
    // With no listener set, or one already collected, the error handle is not wrapped and the
    // event is dropped.
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(CoreError.createCoreErrorFromHandle(arg0));
    }
  }

  private void disposeDoneLoadingCallback() {
    // A zero callback handle means nothing is registered, so a second call does nothing.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  public void onLoadStatusChanged(int arg0) {
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      // The int from native code is mapped to the enum by CoreLoadStatus.fromValue.
      l.loadStatusChanged(CoreLoadStatus.fromValue(arg0));
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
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
      // The callback registrations are torn down first because their destroy calls take the portal
      // handle, which is zeroed just below; setPortalInfoRequestCallback(null) reuses the setter
      // to drop both that registration and the Runnable.
      disposeDoneLoadingCallback();
      disposeLoadStatusChangedCallback();
      setPortalInfoRequestCallback(null);
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // An exception from disposal is printed and swallowed, and super.finalize runs in the finally
    // block either way.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePortal.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetUrl(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeCreateWithValue(String value);
  private static native long nativeFetchLicenseInfoAsync(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackObject);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackObject);
  private static native long nativeSetPortalInfoRequestCallback(long handle, Object callbackObject);
  private static native void nativeCancelLoad(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle);
  private static native void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeDestroyPortalInfoRequestCallback(long handle, long callbackHandle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeSetPortalInfoOrError(long handle, long portalInfo, Object userDefinedError);
}
