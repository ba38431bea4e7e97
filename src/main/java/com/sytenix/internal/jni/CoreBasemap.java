/*
 * Wraps a native basemap created from a style value, an item, a layer, two vectors or a URI, or
 * adopted from an existing handle. Accessors forward mHandle to static native methods. Strings
 * come back as UTF-8 byte arrays and are decoded here, and object results are rewrapped through
 * each type's handle factory. There are two callback registrations, done-loading and
 * load-status-changed; each pairs a native callback handle with a weakly held listener, and native
 * code reports back through onDoneLoading and onLoadStatusChanged. disposeInner removes both
 * registrations before destroying the basemap itself.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBasemap implements Closeable, CoreAPIKeyResource, CoreInstanceId, CoreJSONSerializable, CoreLoadable {

  static {
    // Runs during class initialization, before any constructor or native method here can be used.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached by getInstanceId after the first native lookup. It is volatile so a value stored on one
   * thread is visible to others.
   */
  private volatile Long mInstanceId;
  /**
   * Native registration handle for the done-loading callback; 0 means none is registered, and
   * disposeDoneLoadingCallback relies on that.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Held weakly, so the caller must keep its own strong reference; otherwise the listener can be
   * collected and events are silently dropped.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  /**
   * Creates no native object; mHandle stays 0 until the factory assigns one.
   */
  public CoreBasemap() {
  }

  public CoreBasemap(CoreBasemapStyle basemapStyle) {
    // basemapStyle must be non-null because getValue is called on it directly; the enum crosses as
    // its int value.
    mHandle = nativeCreate(basemapStyle.getValue());
  }

  public CoreBasemap(CoreItem item) {
    mHandle = nativeCreate2((item != null ? item.getHandle() : 0));
  }

  public CoreBasemap(CoreLayer layer) {
    mHandle = nativeCreate3((layer != null ? layer.getHandle() : 0));
  }

  public CoreBasemap(CoreVector vector, CoreVector vector2) {
    mHandle = nativeCreate4((vector != null ? vector.getHandle() : 0), (vector2 != null ? vector2.getHandle() : 0));
  }

  public CoreBasemap(String uri) {
    mHandle = nativeCreate5(uri);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreBasemap createCoreBasemapFromHandle(final long handle) {
    CoreBasemap result = null;
    if (handle != 0) {
      result = new CoreBasemap();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public String getAPIKey() {
    // Native code returns UTF-8 bytes; a null array becomes a null String, not an empty one.
    byte[] bytes = nativeGetAPIKey(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public void setAPIKey(String apiKey) {
    nativeSetAPIKey(getHandle(), apiKey);
  }

  @Override
  public Long getInstanceId() {
    // Fetched once only. Later calls return the cached Long, even after dispose has zeroed
    // mHandle.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    // Any earlier registration is destroyed first, so at most one done-loading listener is active;
    // passing null just clears it.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Registers this wrapper, not the listener, with native code. Events arrive through
      // onDoneLoading, which reaches the listener through the weak reference.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onDoneLoading(long error) {
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(errorValue);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    // Follows the same replace-then-register sequence as setDoneLoadingCallback, using the
    // load-status fields.
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onLoadStatusChanged(int loadStatus) {
    // The int from native code is mapped through CoreLoadStatus.fromValue before it is delivered.
    CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.loadStatusChanged(loadStatusValue);
    }
  }

  public static CoreBasemap fromJSON(String json) {
    // Parsing happens in native code; a zero handle from nativeFromJSON yields null through the
    // factory.
    return CoreBasemap.createCoreBasemapFromHandle(nativeFromJSON(json));
  }

  public CoreBasemap clone() {
    // The returned wrapper owns the cloned handle and is disposed independently of this one; it is
    // null if native cloning yields 0.
    return CoreBasemap.createCoreBasemapFromHandle(nativeClone(getHandle()));
  }

  public CoreVector getBaseLayers() {
    return CoreVector.createCoreVectorFromHandle(nativeGetBaseLayers(getHandle()));
  }

  public CoreItem getItem() {
    return CoreItem.createFromHandle(nativeGetItem(getHandle()));
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }

  public CoreVector getReferenceLayers() {
    return CoreVector.createCoreVectorFromHandle(nativeGetReferenceLayers(getHandle()));
  }

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private void disposeDoneLoadingCallback() {
    // Acts only when a registration exists. It clears both the handle and the weak reference, so a
    // later set starts from nothing.
    if (mDoneLoadingCallbackHandle != 0) {
      // The teardown call needs the basemap handle, so this must run while mHandle is still valid.
      nativeDestroyBasemapDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyBasemapLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private static native long nativeCreate(int basemapStyle);
  private static native long nativeCreate2(long item);
  private static native long nativeCreate3(long layer);
  private static native long nativeCreate4(long vector, long vector2);
  private static native long nativeCreate5(String uri);
  private static native byte[] nativeGetAPIKey(long handle);
  private static native void nativeSetAPIKey(long handle, String apiKey);
  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroyBasemapDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyBasemapLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeFromJSON(String json);
  private static native long nativeClone(long handle);
  private static native long nativeGetBaseLayers(long handle);
  private static native long nativeGetItem(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native void nativeSetName(long handle, String name);
  private static native long nativeGetReferenceLayers(long handle);
  private static native byte[] nativeGetUri(long handle);
  public static native void nativeDestroy(long handle);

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
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      disposeDoneLoadingCallback();
      disposeLoadStatusChangedCallback();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from disposal are logged and not rethrown, and super.finalize still runs in the
    // finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreBasemap.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
