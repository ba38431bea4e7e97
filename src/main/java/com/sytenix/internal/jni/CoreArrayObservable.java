/*
 * Adds element-added and element-removed notifications to a CoreArray. Setting a listener
 * registers this object with the native side, which then calls onElementAdded or onElementRemoved
 * with an index and an element handle. The listener is reached through a weak reference. Each
 * registration's native callback handle is kept so that replacing the listener or disposing the
 * array destroys it, and dispose removes both callbacks before the array itself.
 */
package com.sytenix.internal.jni;


import java.lang.ref.WeakReference;

/**
 * A native array that reports added and removed elements.
 */
public class CoreArrayObservable extends CoreArray {

  // The handle to the native ArrayObservableElementAddedCallback object; 0 when none is set.
  private long mElementAddedCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreElementAddedCallbackListener> mElementAddedCallbackListener;
  // The handle to the native ArrayObservableElementRemovedCallback object; 0 when none is set.
  private long mElementRemovedCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreElementRemovedCallbackListener> mElementRemovedCallbackListener;

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreArrayObservable() {
  }

  public void setElementAddedCallback(final CoreElementAddedCallbackListener callback) {
    // Drops any earlier registration first, so at most one added callback exists. Passing null
    // only clears it.
    disposeElementAddedCallback();
    if (callback != null) {
      mElementAddedCallbackListener = new WeakReference<>(callback);
      // The native side receives this object, not the listener, and returns the callback handle
      // used later to destroy the registration.
      mElementAddedCallbackHandle = nativeSetElementAddedCallback(mHandle, this);
    }
  }

  public void onElementAdded(long index, long element) {
    // Wraps the element before looking up the listener, so the wrapper can be disposed when no
    // listener remains.
    CoreElement elementValue = CoreElement.createCoreElementFromHandle(element);
    CoreElementAddedCallbackListener l = mElementAddedCallbackListener != null ? mElementAddedCallbackListener.get() : null;
    if (l != null) {
      l.elementAdded(index, elementValue);
    } else {
      // When the listener was cleared or garbage-collected, nothing else receives this wrapper, so
      // it is disposed here.
      if (elementValue != null) elementValue.dispose();
    }
  }

  public void setElementRemovedCallback(final CoreElementRemovedCallbackListener callback) {
    // Same replace-then-register order as the added callback. A null callback only clears the old
    // one.
    disposeElementRemovedCallback();
    if (callback != null) {
      mElementRemovedCallbackListener = new WeakReference<>(callback);
      mElementRemovedCallbackHandle = nativeSetElementRemovedCallback(mHandle, this);
    }
  }

  public void onElementRemoved(long index, long element) {
    // Wraps the removed element first, so it can be disposed if there is no listener to receive
    // it.
    CoreElement elementValue = CoreElement.createCoreElementFromHandle(element);
    CoreElementRemovedCallbackListener l = mElementRemovedCallbackListener != null ? mElementRemovedCallbackListener.get() : null;
    if (l != null) {
      l.elementRemoved(index, elementValue);
    } else {
      if (elementValue != null) elementValue.dispose();
    }
  }

  public static CoreArrayObservable createCoreArrayObservableFromHandle(final long handle) {
    CoreArrayObservable result = null;
    if (handle != 0) {
      result = new CoreArrayObservable();
      // A zero handle gives null.
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * close in CoreArray calls dispose, so closing also reaches this override and removes both
   * callbacks.
   */
  @Override
  public void dispose() {
    // The callbacks are destroyed before super.dispose because their destroy calls need mHandle,
    // which super.dispose sets to 0.
    disposeElementAddedCallback();
    disposeElementRemovedCallback();
    super.dispose();
  }

  private void disposeElementAddedCallback() {
    // A handle of 0 means nothing is registered, so repeated calls do nothing.
    if (mElementAddedCallbackHandle != 0) {
      nativeDestroyArrayObservableElementAddedCallback(mHandle, mElementAddedCallbackHandle);
      mElementAddedCallbackHandle = 0;
      mElementAddedCallbackListener = null;
    }
  }

  private void disposeElementRemovedCallback() {
    // Clears the handle and listener after destroying, so a second call skips the native call.
    if (mElementRemovedCallbackHandle != 0) {
      nativeDestroyArrayObservableElementRemovedCallback(mHandle, mElementRemovedCallbackHandle);
      mElementRemovedCallbackHandle = 0;
      mElementRemovedCallbackListener = null;
    }
  }

  private static native long nativeSetElementAddedCallback(long handle, Object callback);
  private static native void nativeDestroyArrayObservableElementAddedCallback(long handle, long callbackHandle);
  private static native long nativeSetElementRemovedCallback(long handle, Object callback);
  private static native void nativeDestroyArrayObservableElementRemovedCallback(long handle, long callbackHandle);
}
