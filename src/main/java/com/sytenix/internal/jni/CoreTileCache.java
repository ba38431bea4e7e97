/*
 * Wraps a native tile cache, opened from a path or adopted from a handle, and exposes its loading
 * lifecycle, tile data and metadata. Load requests and status reads go straight to native code.
 * Two optional callbacks are registered natively with this object as the target, and native code
 * then calls onDoneLoading or onLoadStatusChanged, which forward to listeners held only through
 * weak references. Each registration keeps a native callback handle that is destroyed before it is
 * replaced and before the cache itself is destroyed. dispose, close and the finalizer share one
 * guarded path that releases the callbacks and then the native cache, at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTileCache implements Closeable, CoreInstanceId, CoreLoadable {

  static {
    // Runs when the class is first loaded, so the environment is initialized before any native
    // method of this class can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached instance id, filled lazily by getInstanceId; volatile, so a value written by one thread
   * is visible to others.
   */
  private volatile Long mInstanceId;
  /**
   * Native registration handle for the done-loading callback; 0 means none is registered.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Held weakly, so the caller must keep its own strong reference to the listener, or events stop
   * once it is collected.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public CoreTileCache() {
  }

  public CoreTileCache(String path) {
    mHandle = nativeCreate(path);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreTileCache createCoreTileCacheFromHandle(final long handle) {
    CoreTileCache result = null;
    if (handle != 0) {
      result = new CoreTileCache();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // The id is fetched from native code on first use and reused afterwards, even after dispose
    // has zeroed the handle.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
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
    // Any earlier registration is torn down first, so at most one native done-loading callback
    // exists per wrapper; passing null only clears it.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Native code receives this wrapper, not the listener, and calls back into onDoneLoading,
      // which looks up the weak reference.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onDoneLoading(long error) {
    // The error wrapper is built before the listener check; a zero handle gives null, which the
    // listener receives as is.
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(errorValue);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    // Same replace-then-register sequence as setDoneLoadingCallback, using the separate
    // load-status callback handle.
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
    // Converts the native int to CoreLoadStatus before looking up the weakly held listener.
    CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.loadStatusChanged(loadStatusValue);
    }
  }

  public CoreTileCache clone() {
    return CoreTileCache.createCoreTileCacheFromHandle(nativeClone(getHandle()));
  }

  public CoreImage getThumbnail() {
    return CoreImage.createCoreImageFromHandle(nativeGetThumbnail(getHandle()));
  }

  public CoreBuffer getTileData(CoreTileKey tileKey) {
    // A null key is sent as handle 0; the result is a new CoreBuffer wrapper, or null when native
    // code returns a zero handle.
    return CoreBuffer.createCoreBufferFromHandle(nativeGetTileData(getHandle(), (tileKey != null ? tileKey.getHandle() : 0)));
  }

  public boolean getAntialiasing() {
    return nativeGetAntialiasing(getHandle());
  }

  public CoreCacheStorageFormat getCacheStorageFormat() {
    return CoreCacheStorageFormat.fromValue(nativeGetCacheStorageFormat(getHandle()));
  }

  public CoreEnvelope getFullExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetFullExtent(getHandle()));
  }

  public long getHash() {
    return nativeGetHash(getHandle());
  }

  public String getPath() {
    byte[] bytes = nativeGetPath(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreTileInfo getTileInfo() {
    return CoreTileInfo.createCoreTileInfoFromHandle(nativeGetTileInfo(getHandle()));
  }

  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      // Passes mHandle, so this must run before disposeInner zeroes the handle; clearing both
      // fields afterwards keeps a repeat call from destroying the callback twice.
      nativeDestroyTileCacheDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyTileCacheLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private static native long nativeCreate(String path);
  private static native long nativeGetInstanceId(long handle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroyTileCacheDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyTileCacheLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeClone(long handle);
  private static native long nativeGetThumbnail(long handle);
  private static native long nativeGetTileData(long handle, long tileKey);
  private static native boolean nativeGetAntialiasing(long handle);
  private static native int nativeGetCacheStorageFormat(long handle);
  private static native long nativeGetFullExtent(long handle);
  private static native long nativeGetHash(long handle);
  private static native byte[] nativeGetPath(long handle);
  private static native long nativeGetTileInfo(long handle);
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
      // Callbacks are unregistered first, while mHandle still names the native cache, and only
      // then is the cache itself destroyed.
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
    try {
      disposeInner();
    } catch (Exception e) {
      // Exceptions are logged rather than rethrown so finalization continues; super.finalize still
      // runs in the finally block.
      System.err.println("Error - exception thrown in finalizer of CoreTileCache.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
