/*
 * Wraps a native popup attachment that can be loaded and can report load progress back to Java.
 * load, retryLoad and cancelLoad drive the native object. Two kinds of callback can be registered,
 * each keeping its listener weakly and storing the native registration handle so the registration
 * can be released later. Native code calls onDoneLoading and onLoadStatusChanged, which pass the
 * event on only if the listener is still reachable. disposeInner, reached from close, dispose or
 * the finalizer, first releases both registrations and then destroys the native object once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupAttachment implements Closeable, CoreInstanceId, CoreLoadable {

  static {
    // Class initialization sets up the environment before any native call in this class.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Filled on the first getInstanceId call and reused afterwards.
   */
  private volatile Long mInstanceId;
  /**
   * Native registration for the done-loading callback; 0 means none is registered, and
   * disposeDoneLoadingCallback relies on that.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Held weakly, so this object does not keep the listener alive; a caller that drops its own
   * reference stops receiving events.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public CorePopupAttachment() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePopupAttachment createCorePopupAttachmentFromHandle(final long handle) {
    CorePopupAttachment result = null;
    if (handle != 0) {
      result = new CorePopupAttachment();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Queried once; later calls return the cached id without touching the handle, even after
      // dispose.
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
    // The status comes back as an int and is mapped through fromValue.
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    // Any earlier registration is released first, so each object holds at most one native
    // done-loading registration; passing null therefore just removes the current one.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Native code is given this wrapper, not the listener, and calls back into onDoneLoading,
      // which then looks up the weak listener.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onDoneLoading(long error) {
    // The error handle is wrapped before the listener check, so the conversion happens even when
    // the event is then dropped.
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(errorValue);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    // Uses the same release-then-register steps as setDoneLoadingCallback, here for load status
    // changes.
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
    // Converts the native int into a load status enum.
    CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.loadStatusChanged(loadStatusValue);
    }
  }

  public CoreTask createFullImageAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeCreateFullImageAsync(getHandle()));
  }

  public CoreTask createThumbnailAsync(int width, int height) {
    // Width and height pass through to native code unchanged, and the result arrives through the
    // returned task.
    return CoreTask.createCoreTaskFromHandle(nativeCreateThumbnailAsync(getHandle(), width, height));
  }

  public CoreAttachment getAttachment() {
    return CoreAttachment.createCoreAttachmentFromHandle(nativeGetAttachment(getHandle()));
  }

  public String getContentType() {
    byte[] bytes = nativeGetContentType(getHandle());
    // The text getters decode UTF-8 byte arrays, and a null array yields a null string.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getFilePath() {
    byte[] bytes = nativeGetFilePath(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public boolean isLocal() {
    return nativeIsLocal(getHandle());
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  public CorePopupAttachmentType getType() {
    return CorePopupAttachmentType.fromValue(nativeGetType(getHandle()));
  }

  private void disposeDoneLoadingCallback() {
    // Skipped when the handle is 0, so calling this with nothing registered does nothing.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyPopupAttachmentDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      // Both the handle and the listener are cleared, so a later event finds no listener and is
      // dropped.
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyPopupAttachmentLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private static native long nativeGetInstanceId(long handle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroyPopupAttachmentDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroyPopupAttachmentLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeCreateFullImageAsync(long handle);
  private static native long nativeCreateThumbnailAsync(long handle, int width, int height);
  private static native long nativeGetAttachment(long handle);
  private static native byte[] nativeGetContentType(long handle);
  private static native byte[] nativeGetFilePath(long handle);
  private static native boolean nativeIsLocal(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native long nativeGetSize(long handle);
  private static native int nativeGetType(long handle);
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
      // The callbacks are released before nativeDestroy because their release calls pass mHandle,
      // which at this point still holds the object they were registered on.
      disposeDoneLoadingCallback();
      disposeLoadStatusChangedCallback();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Later getHandle() calls then return 0.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Failures are printed rather than propagated, and super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupAttachment.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
