/*
 * Keeps a native credential store behind mHandle and lets Java code add, look up and remove
 * credentials, by object or by URL, and be told when the store changes. Four listener kinds follow
 * one pattern. A setter drops any earlier native callback, keeps the new listener weakly and
 * registers this object with native code. Native code then calls the matching on-method with raw
 * handles and UTF-8 bytes, which are turned into wrappers and strings. Disposal, whether from
 * close, dispose or the finalizer, destroys every registered callback before the store itself, and
 * runs only once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds ArcGIS credentials by server context.
 */
public class CoreArcGISCredentialStore implements Closeable {

  static {
    // The static block makes sure ArcGISEnvironment.initialize has run before any native method of
    // this class is called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  // The handle to the native ArcGISCredentialStoreCredentialAddedCallback object; 0 when none is set.
  private long mCredentialAddedCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreCredentialAddedCallbackListener> mCredentialAddedCallbackListener;
  // The handle to the native ArcGISCredentialStoreCredentialRemovedCallback object; 0 when none is set.
  private long mCredentialRemovedCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreCredentialRemovedCallbackListener> mCredentialRemovedCallbackListener;
  // The handle to the native ArcGISCredentialStoreCredentialUpdatedCallback object; 0 when none is set.
  private long mCredentialUpdatedCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreCredentialUpdatedCallbackListener> mCredentialUpdatedCallbackListener;
  // The handle to the native ArcGISCredentialStoreAllCredentialsRemovedCallback object; 0 when none is set.
  private long mAllCredentialsRemovedCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreAllCredentialsRemovedCallbackListener> mAllCredentialsRemovedCallbackListener;

  public CoreArcGISCredentialStore() {
    // The public constructor asks native code for a new store, while the private one below adopts
    // a handle the factory already holds.
    mHandle = nativeCreate();
  }

  private CoreArcGISCredentialStore(final long handle) {
    mHandle = handle;
  }

  public void add(final CoreArcGISCredential credential) {
    nativeAdd(getHandle(), (credential != null ? credential.getHandle() : 0));
  }

  public void addForURL(final CoreArcGISCredential credential, final String url) {
    // The URL is encoded to UTF-8 bytes before the native call, and a null URL or credential is
    // passed as null or 0 rather than rejected here.
    nativeAddForURL(getHandle(), (credential != null ? credential.getHandle() : 0), (url != null ? url.getBytes(StandardCharsets.UTF_8) : null));
  }

  public CoreArray getCredentials() {
    return CoreArray.createFromHandle(nativeGetCredentials(getHandle()));
  }

  public CoreArcGISCredential getCredential(final String url) {
    // Lookup uses the same UTF-8 encoding of the URL, and the returned handle is adopted by
    // CoreArcGISCredential.createFromHandle.
    return CoreArcGISCredential.createFromHandle(nativeGetCredential(getHandle(), (url != null ? url.getBytes(StandardCharsets.UTF_8) : null)));
  }

  public boolean remove(final CoreArcGISCredential credential) {
    // The boolean is the native result of the removal and is passed on unchanged.
    return nativeRemove(getHandle(), (credential != null ? credential.getHandle() : 0));
  }

  public void removeAll() {
    nativeRemoveAll(getHandle());
  }

  public CoreArray removeCredentials(final String url) {
    // Returns a CoreArray built from the handle that nativeRemoveCredentials gives back.
    return CoreArray.createFromHandle(nativeRemoveCredentials(getHandle(), (url != null ? url.getBytes(StandardCharsets.UTF_8) : null)));
  }

  public void setCredentialAddedCallback(final CoreCredentialAddedCallbackListener callback) {
    // Any earlier callback is destroyed first, so a store has at most one native callback of this
    // kind, and passing null simply clears it.
    disposeCredentialAddedCallback();
    if (callback != null) {
      // Only a weak reference is kept, so the caller must hold the listener strongly for as long
      // as events should arrive.
      mCredentialAddedCallbackListener = new WeakReference<>(callback);
      // This store object, not the listener, is registered with native code, which later calls
      // onCredentialAdded on it; the returned handle is kept so the callback can be destroyed.
      mCredentialAddedCallbackHandle = nativeSetCredentialAddedCallback(mHandle, this);
    }
  }

  public void onCredentialAdded(long credential, byte[] key) {
    // Called from native code with a credential handle and the key as UTF-8 bytes; the handle is
    // wrapped first so it can be released even when nobody listens.
    CoreArcGISCredential credentialValue = CoreArcGISCredential.createFromHandle(credential);
    String keyValue = key != null ? new String(key, StandardCharsets.UTF_8) : null;
    CoreCredentialAddedCallbackListener l = mCredentialAddedCallbackListener != null ? mCredentialAddedCallbackListener.get() : null;
    if (l != null) {
      l.credentialAdded(credentialValue, keyValue);
    } else {
      // With no live listener, the new wrapper is disposed here so its handle is not left
      // unreleased; when a listener exists, the wrapper is passed on and not disposed by this
      // method.
      if (credentialValue != null) credentialValue.dispose();
    }
  }

  public void setCredentialRemovedCallback(final CoreCredentialRemovedCallbackListener callback) {
    // Same replace-then-register steps as the added callback, applied to removals.
    disposeCredentialRemovedCallback();
    if (callback != null) {
      mCredentialRemovedCallbackListener = new WeakReference<>(callback);
      mCredentialRemovedCallbackHandle = nativeSetCredentialRemovedCallback(mHandle, this);
    }
  }

  public void onCredentialRemoved(long credential, byte[] key) {
    CoreArcGISCredential credentialValue = CoreArcGISCredential.createFromHandle(credential);
    String keyValue = key != null ? new String(key, StandardCharsets.UTF_8) : null;
    CoreCredentialRemovedCallbackListener l = mCredentialRemovedCallbackListener != null ? mCredentialRemovedCallbackListener.get() : null;
    if (l != null) {
      l.credentialRemoved(credentialValue, keyValue);
    } else {
      // As in onCredentialAdded, the wrapper is disposed only when the listener is missing or has
      // been collected.
      if (credentialValue != null) credentialValue.dispose();
    }
  }

  public void setCredentialUpdatedCallback(final CoreCredentialUpdatedCallbackListener callback) {
    disposeCredentialUpdatedCallback();
    if (callback != null) {
      mCredentialUpdatedCallbackListener = new WeakReference<>(callback);
      mCredentialUpdatedCallbackHandle = nativeSetCredentialUpdatedCallback(mHandle, this);
    }
  }

  public void onCredentialUpdated(long credential, byte[] key) {
    // Handled exactly as onCredentialAdded: wrap the handle, decode the key, then hand the wrapper
    // over or dispose it.
    CoreArcGISCredential credentialValue = CoreArcGISCredential.createFromHandle(credential);
    String keyValue = key != null ? new String(key, StandardCharsets.UTF_8) : null;
    CoreCredentialUpdatedCallbackListener l = mCredentialUpdatedCallbackListener != null ? mCredentialUpdatedCallbackListener.get() : null;
    if (l != null) {
      l.credentialUpdated(credentialValue, keyValue);
    } else {
      if (credentialValue != null) credentialValue.dispose();
    }
  }

  public void setAllCredentialsRemovedCallback(final CoreAllCredentialsRemovedCallbackListener callback) {
    disposeAllCredentialsRemovedCallback();
    if (callback != null) {
      mAllCredentialsRemovedCallbackListener = new WeakReference<>(callback);
      mAllCredentialsRemovedCallbackHandle = nativeSetAllCredentialsRemovedCallback(mHandle, this);
    }
  }

  public void onAllCredentialsRemoved() {
    // No data comes with this event, so there is nothing to release when the listener is gone.
    CoreAllCredentialsRemovedCallbackListener l = mAllCredentialsRemovedCallbackListener != null ? mAllCredentialsRemovedCallbackListener.get() : null;
    if (l != null) {
      l.allCredentialsRemoved();
    }
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreArcGISCredentialStore createCoreArcGISCredentialStoreFromHandle(final long handle) {
    CoreArcGISCredentialStore result = null;
    if (handle != 0) {
      // The private constructor takes the handle directly, unlike the other wrappers here that
      // assign mHandle after an empty constructor.
      result = new CoreArcGISCredentialStore(handle);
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
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are destroyed before the store because each destroy call takes mHandle, which
      // must still be the live handle until nativeDestroy runs below.
      disposeCredentialAddedCallback();
      disposeCredentialRemovedCallback();
      disposeCredentialUpdatedCallback();
      disposeAllCredentialsRemovedCallback();
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcGISCredentialStore.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void disposeCredentialAddedCallback() {
    // A zero callback handle means none is registered, so calling this twice, or with no callback
    // set, does nothing.
    if (mCredentialAddedCallbackHandle != 0) {
      nativeDestroyArcGISCredentialStoreCredentialAddedCallback(mHandle, mCredentialAddedCallbackHandle);
      mCredentialAddedCallbackHandle = 0;
      // The listener reference is dropped together with the native callback, so a later
      // onCredentialAdded call, if any, finds no listener and disposes its credential.
      mCredentialAddedCallbackListener = null;
    }
  }

  private void disposeCredentialRemovedCallback() {
    if (mCredentialRemovedCallbackHandle != 0) {
      nativeDestroyArcGISCredentialStoreCredentialRemovedCallback(mHandle, mCredentialRemovedCallbackHandle);
      mCredentialRemovedCallbackHandle = 0;
      mCredentialRemovedCallbackListener = null;
    }
  }

  private void disposeCredentialUpdatedCallback() {
    if (mCredentialUpdatedCallbackHandle != 0) {
      nativeDestroyArcGISCredentialStoreCredentialUpdatedCallback(mHandle, mCredentialUpdatedCallbackHandle);
      mCredentialUpdatedCallbackHandle = 0;
      mCredentialUpdatedCallbackListener = null;
    }
  }

  private void disposeAllCredentialsRemovedCallback() {
    if (mAllCredentialsRemovedCallbackHandle != 0) {
      nativeDestroyArcGISCredentialStoreAllCredentialsRemovedCallback(mHandle, mAllCredentialsRemovedCallbackHandle);
      mAllCredentialsRemovedCallbackHandle = 0;
      mAllCredentialsRemovedCallbackListener = null;
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate();
  private static native void nativeAdd(long handle, long credential);
  private static native void nativeAddForURL(long handle, long credential, byte[] url);
  private static native long nativeGetCredentials(long handle);
  private static native long nativeGetCredential(long handle, byte[] url);
  private static native boolean nativeRemove(long handle, long credential);
  private static native void nativeRemoveAll(long handle);
  private static native long nativeRemoveCredentials(long handle, byte[] url);
  private static native long nativeSetCredentialAddedCallback(long handle, Object callback);
  private static native void nativeDestroyArcGISCredentialStoreCredentialAddedCallback(long handle, long callbackHandle);
  private static native long nativeSetCredentialRemovedCallback(long handle, Object callback);
  private static native void nativeDestroyArcGISCredentialStoreCredentialRemovedCallback(long handle, long callbackHandle);
  private static native long nativeSetCredentialUpdatedCallback(long handle, Object callback);
  private static native void nativeDestroyArcGISCredentialStoreCredentialUpdatedCallback(long handle, long callbackHandle);
  private static native long nativeSetAllCredentialsRemovedCallback(long handle, Object callback);
  private static native void nativeDestroyArcGISCredentialStoreAllCredentialsRemovedCallback(long handle, long callbackHandle);
}
