/*
 * Wraps a native asynchronous task through its handle; result, error, status and cancel each pass
 * the handle to a static native method. setTaskCompletedCallback keeps the listener weakly and
 * registers this wrapper with native code, storing the returned callback handle; onTaskCompleted
 * forwards to the listener while it is still reachable. Disposal first releases any callback
 * registration and then destroys the task, guarded so that it happens at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native asynchronous task; its result is read with get() once it has completed.
 */
public class CoreTask implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  /**
   * Set by the first disposeInner call, so later calls from dispose or the finalizer do nothing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  // The handle to the native TaskTaskCompletedCallback object; 0 when none is set.
  private long mTaskCompletedCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreCompletedCallbackListener> mTaskCompletedCallbackListener;

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreTask() {
  }

  /**
   * Wraps the result handle from native code as a new CoreElement; a zero handle gives null.
   */
  public CoreElement get() {
    return CoreElement.createCoreElementFromHandle(nativeGet(getHandle()));
  }

  /**
   * A zero error handle from native code gives null.
   */
  public CoreError getError() {
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }

  public CoreTaskStatus getStatus() {
    return CoreTaskStatus.fromValue(nativeGetStatus(getHandle()));
  }

  /**
   * Passes the request to native code; the effect is read back through getStatus.
   */
  public void cancel() {
    nativeCancel(getHandle());
  }

  public void setTaskCompletedCallback(final CoreCompletedCallbackListener callback) {
    // Any earlier registration is released first, so at most one native callback exists; a null
    // callback therefore just clears the registration.
    disposeTaskCompletedCallback();
    if (callback != null) {
      // The listener is stored before registration, so it is in place by the time native code
      // holds this object.
      mTaskCompletedCallbackListener = new WeakReference<>(callback);
      // Registers this wrapper, not the listener. The returned handle is what
      // disposeTaskCompletedCallback uses to release the registration.
      mTaskCompletedCallbackHandle = nativeSetTaskCompletedCallback(mHandle, this);
    }
  }

  public void onTaskCompleted() {
    // If no listener is set, or it has been garbage collected, the completion is dropped.
    CoreCompletedCallbackListener l = mTaskCompletedCallbackListener != null ? mTaskCompletedCallbackListener.get() : null;
    if (l != null) {
      l.completed();
    }
  }

  /**
   * A zero handle gives null; otherwise the new wrapper takes over the handle and destroys it on
   * dispose.
   */
  public static CoreTask createCoreTaskFromHandle(final long handle) {
    CoreTask result = null;
    if (handle != 0) {
      result = new CoreTask();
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

  public java.lang.Long getInstanceId() {
    // Not cached: each call goes to native code with the current handle.
    return nativeGetInstanceId(getHandle());
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // The callback is released while mHandle is still valid, because the release call also takes
      // the task handle.
      disposeTaskCompletedCallback();
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTask.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void disposeTaskCompletedCallback() {
    // A callback handle of 0 means nothing is registered, so repeated calls do nothing.
    if (mTaskCompletedCallbackHandle != 0) {
      nativeDestroyTaskTaskCompletedCallback(mHandle, mTaskCompletedCallbackHandle);
      mTaskCompletedCallbackHandle = 0;
      // With the listener cleared, a later onTaskCompleted has nothing to forward to.
      mTaskCompletedCallbackListener = null;
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeGet(long handle);
  private static native long nativeGetError(long handle);
  private static native int nativeGetStatus(long handle);
  private static native void nativeCancel(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeSetTaskCompletedCallback(long handle, Object callback);
  private static native void nativeDestroyTaskTaskCompletedCallback(long handle, long callbackHandle);
}
