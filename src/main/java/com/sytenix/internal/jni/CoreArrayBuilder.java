/*
 * Collects elements in a native builder of one element type and hands them over as a CoreArray
 * through moveToArray. add and getSize pass the handle to native methods. Builders come from the
 * constructor, from CoreArray.createBuilder or from the handle factory. Disposal destroys the
 * native builder once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Collects elements and moves them into a new CoreArray.
 */
public class CoreArrayBuilder implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreArrayBuilder() {
  }

  public CoreArrayBuilder(final CoreElementType valueType) {
    // Creates the native builder for valueType's int value. A null valueType throws
    // NullPointerException.
    mHandle = nativeCreate(valueType.getValue());
  }

  public void add(final CoreElement value) {
    // A null value is sent as handle 0.
    nativeAdd(getHandle(), (value != null ? value.getHandle() : 0));
  }

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  public CoreArray moveToArray() {
    // Goes through CoreArray.createFromHandle, so the result is CoreArrayObservable when the
    // native type says so, and null for a zero handle.
    return CoreArray.createFromHandle(nativeMoveToArray(getHandle()));
  }

  public static CoreArrayBuilder createCoreArrayBuilderFromHandle(final long handle) {
    CoreArrayBuilder result = null;
    // A zero handle gives null.
    if (handle != 0) {
      result = new CoreArrayBuilder();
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
    // The flag makes nativeDestroy run at most once.
    if (mDisposed.compareAndSet(false, true)) {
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
      System.err.println("Error - exception thrown in finalizer of CoreArrayBuilder.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(int valueType);
  private static native void nativeAdd(long handle, long value);
  private static native long nativeGetSize(long handle);
  private static native long nativeMoveToArray(long handle);
}
