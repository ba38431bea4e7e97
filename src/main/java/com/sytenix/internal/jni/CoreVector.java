/*
 * Presents a native vector to Java. Elements are added, inserted, removed, searched and read by
 * passing handles and positions straight to native code, with null elements sent as 0. Two
 * optional listeners can watch for added and removed elements. Setting one stores it weakly and
 * registers this object with native code, keeping a native callback handle. onElementAdded and
 * onElementRemoved take an index and an element handle, wrap the handle and forward it to the
 * listener. Disposal removes both callbacks, which needs the vector's handle, before destroying
 * the vector and zeroing mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native mutable vector of elements of one type.
 */
public class CoreVector implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  // The handle to the native VectorElementAddedCallback object; 0 when none is set.
  private long mElementAddedCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreElementAddedCallbackListener> mElementAddedCallbackListener;
  // The handle to the native VectorElementRemovedCallback object; 0 when none is set.
  private long mElementRemovedCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreElementRemovedCallbackListener> mElementRemovedCallbackListener;

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreVector() {
  }

  public CoreVector(final CoreElementType valueType) {
    // A null value type throws NullPointerException at getValue before the native vector is
    // created.
    mHandle = nativeCreate(valueType.getValue());
  }

  public long add(final CoreElement value) {
    return nativeAdd(getHandle(), (value != null ? value.getHandle() : 0));
  }

  public long addArray(final CoreArray values) {
    return nativeAddArray(getHandle(), (values != null ? values.getHandle() : 0));
  }

  public void insert(final long position, final CoreElement value) {
    // position and the element handle go to native code as given; this method does no bounds test.
    nativeInsert(getHandle(), position, (value != null ? value.getHandle() : 0));
  }

  public void remove(final long position) {
    nativeRemove(getHandle(), position);
  }

  public void removeAll() {
    nativeRemoveAll(getHandle());
  }

  public CoreElement at(final long position) {
    // Reads through native code on each call; nothing is cached on the Java side.
    return CoreElement.createCoreElementFromHandle(nativeAt(getHandle(), position));
  }

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  public boolean isEmpty() {
    return nativeIsEmpty(getHandle());
  }

  public long indexOf(final CoreElement value) {
    return nativeIndexOf(getHandle(), (value != null ? value.getHandle() : 0));
  }

  public boolean contains(final CoreElement value) {
    return nativeContains(getHandle(), (value != null ? value.getHandle() : 0));
  }

  public CoreElementType getValueType() {
    return CoreElementType.fromValue(nativeGetValueType(getHandle()));
  }

  public void setElementAddedCallback(final CoreElementAddedCallbackListener callback) {
    // Removes any earlier registration first, so at most one added-callback is held at a time;
    // passing null only removes it.
    disposeElementAddedCallback();
    if (callback != null) {
      mElementAddedCallbackListener = new WeakReference<>(callback);
      // Passes this object, not the listener, to native code; the listener is reached only through
      // the weak reference, as in onElementAdded, so the caller must keep its own strong
      // reference.
      mElementAddedCallbackHandle = nativeSetElementAddedCallback(mHandle, this);
    }
  }

  /**
   * Wraps the element handle, then forwards the wrapper to the listener if the weak reference
   * still yields one, without disposing it here. If the listener was collected or removed, the
   * wrapper is disposed here instead of being handed on.
   */
  public void onElementAdded(long index, long element) {
    CoreElement elementValue = CoreElement.createCoreElementFromHandle(element);
    CoreElementAddedCallbackListener l = mElementAddedCallbackListener != null ? mElementAddedCallbackListener.get() : null;
    if (l != null) {
      l.elementAdded(index, elementValue);
    } else {
      if (elementValue != null) elementValue.dispose();
    }
  }

  public void setElementRemovedCallback(final CoreElementRemovedCallbackListener callback) {
    // Same replacement rule as for the added-callback: any earlier registration is removed first,
    // and null only removes.
    disposeElementRemovedCallback();
    if (callback != null) {
      mElementRemovedCallbackListener = new WeakReference<>(callback);
      mElementRemovedCallbackHandle = nativeSetElementRemovedCallback(mHandle, this);
    }
  }

  public void onElementRemoved(long index, long element) {
    // Same as onElementAdded: with no live listener the wrapper is disposed here; otherwise the
    // listener gets it undisposed.
    CoreElement elementValue = CoreElement.createCoreElementFromHandle(element);
    CoreElementRemovedCallbackListener l = mElementRemovedCallbackListener != null ? mElementRemovedCallbackListener.get() : null;
    if (l != null) {
      l.elementRemoved(index, elementValue);
    } else {
      if (elementValue != null) elementValue.dispose();
    }
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Returns a boxed Long straight from native code.
    return nativeGetInstanceId(getHandle());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreVector createCoreVectorFromHandle(final long handle) {
    CoreVector result = null;
    if (handle != 0) {
      result = new CoreVector();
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
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are removed before nativeDestroy because each removal passes mHandle, which is
      // still the vector's handle at this point.
      disposeElementAddedCallback();
      disposeElementRemovedCallback();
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
      System.err.println("Error - exception thrown in finalizer of CoreVector.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void disposeElementAddedCallback() {
    if (mElementAddedCallbackHandle != 0) {
      // Zeroing the callback handle and dropping the weak reference lets a second call, from a new
      // setter or from disposal, skip the native destroy.
      nativeDestroyVectorElementAddedCallback(mHandle, mElementAddedCallbackHandle);
      mElementAddedCallbackHandle = 0;
      mElementAddedCallbackListener = null;
    }
  }

  private void disposeElementRemovedCallback() {
    if (mElementRemovedCallbackHandle != 0) {
      // Same steps as for the added-callback, keyed on the removed-callback handle.
      nativeDestroyVectorElementRemovedCallback(mHandle, mElementRemovedCallbackHandle);
      mElementRemovedCallbackHandle = 0;
      mElementRemovedCallbackListener = null;
    }
  }

  /**
   * Unlike the other natives it is public, so code outside this class can destroy a vector handle
   * directly.
   */
  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(int valueType);
  private static native long nativeAdd(long handle, long value);
  private static native long nativeAddArray(long handle, long values);
  private static native void nativeInsert(long handle, long position, long value);
  private static native void nativeRemove(long handle, long position);
  private static native void nativeRemoveAll(long handle);
  private static native long nativeAt(long handle, long position);
  private static native long nativeGetSize(long handle);
  private static native boolean nativeIsEmpty(long handle);
  private static native long nativeIndexOf(long handle, long value);
  private static native boolean nativeContains(long handle, long value);
  private static native int nativeGetValueType(long handle);
  private static native long nativeSetElementAddedCallback(long handle, Object callback);
  private static native void nativeDestroyVectorElementAddedCallback(long handle, long callbackHandle);
  private static native long nativeSetElementRemovedCallback(long handle, Object callback);
  private static native void nativeDestroyVectorElementRemovedCallback(long handle, long callbackHandle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
}
