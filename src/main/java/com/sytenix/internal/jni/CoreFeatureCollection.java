/*
 * Wraps a native feature collection that can be created empty, from an item, from a vector or from
 * JSON, and that loads through native load calls. Two native callback registrations call back into
 * this object's onDoneLoading and onLoadStatusChanged. These convert the raw arguments and forward
 * them to listeners that are held only through weak references. Each registration has its own
 * native handle, which is released before a new one is set and before the collection itself is
 * destroyed; disposeInner does these steps in that order.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native feature collection through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreFeatureCollection implements Closeable, CoreJSONSerializable, CoreLoadable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Unlike the no-argument constructors of similar wrappers, this one creates a new, empty native
   * object.
   */
  public CoreFeatureCollection() {
    mHandle = nativeCreate();
  }

  private CoreFeatureCollection(long handle) {
    mHandle = handle;
  }

  public CoreFeatureCollection(CoreItem item) {
    mHandle = nativeCreateWithItem((item != null ? item.getHandle() : 0));
  }

  public CoreFeatureCollection(CoreVector vector) {
    mHandle = nativeCreateWithVector((vector != null ? vector.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the private constructor takes over the handle, so no empty
   * native object is created first and left behind.
   */
  public static CoreFeatureCollection createCoreFeatureCollectionFromHandle(long handle) {
    CoreFeatureCollection result = null;
    if (handle != 0) {
      result = new CoreFeatureCollection(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Native handle of the done-loading registration; 0 means none is registered.
   */
  private long mDoneLoadingCallbackHandle;

  /**
   * Held weakly, so registering does not keep the listener alive; once it is collected,
   * onDoneLoading does nothing.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;

  /**
   * Native handle of the load-status registration; 0 means none is registered.
   */
  private long mLoadStatusChangedCallbackHandle;

  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public CoreItem getItem() {
    return CoreItem.createCoreItemFromHandle(nativeGetItem(getHandle()));
  }

  public CoreVector getTables() {
    return CoreVector.createCoreVectorFromHandle(nativeGetTables(getHandle()));
  }

  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public void setItem(CoreItem item) {
    nativeSetItem(getHandle(), (item != null ? item.getHandle() : 0));
  }

  public void cancelLoad() {
    nativeCancelLoad(getHandle());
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

  public String toJSON() {
    return nativeToJSON(getHandle());
  }

  public static CoreFeatureCollection fromJSON(String json) {
    return CoreFeatureCollection.createCoreFeatureCollectionFromHandle(nativeFromJSON(json));
  }

  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    // An earlier registration is destroyed first, so at most one done-loading callback exists at a
    // time; passing null only clears it.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Native code receives this wrapper, not the listener, and calls onDoneLoading on it.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * arg0 is a native error handle, wrapped through CoreError.createCoreErrorFromHandle before it
   * reaches the listener.
   */
  public void onDoneLoading(long arg0) {
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(CoreError.createCoreErrorFromHandle(arg0));
    }
  }

  private void disposeDoneLoadingCallback() {
    if (mDoneLoadingCallbackHandle != 0) {
      // Takes the collection handle as well, so this must run while mHandle is still set.
      nativeDestroyDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    // Replaces any earlier registration; null only clears it.
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * arg0 is the raw status number, which CoreLoadStatus.fromValue maps to the enum.
   */
  public void onLoadStatusChanged(int arg0) {
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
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
      // Callback registrations are released first, while the collection handle is still live, and
      // only then is the collection destroyed.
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
      // Disposal errors are printed and not rethrown, so super.finalize runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFeatureCollection.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeToJSON(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeCreate();
  private static native long nativeCreateWithItem(long item);
  private static native long nativeCreateWithVector(long vector);
  private static native long nativeFromJSON(String json);
  private static native long nativeGetItem(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeGetTables(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callbackObject);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callbackObject);
  private static native void nativeCancelLoad(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle);
  private static native void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeSetItem(long handle, long item);
}
