/*
 * Wraps native inset values for the left, right, top and bottom edges, each read and written on
 * its own through a native call on the stored handle. It implements CoreInstanceId by asking
 * native code for the object's id once and caching it. The handle is destroyed once by
 * disposeInner, after which it is zero.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreInsets implements Closeable, CoreInstanceId {

  static {
    // Runs before any static native method of the class can be called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero until set by the four-value constructor or the factory, and again after disposal.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Null until the first getInstanceId call; volatile, so a value cached by one thread is seen by
   * others.
   */
  private volatile Long mInstanceId;

  public CoreInsets() {
  }

  public CoreInsets(double left, double right, double top, double bottom) {
    // Argument order is left, right, top, bottom, as nativeCreate takes them.
    mHandle = nativeCreate(left, right, top, bottom);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreInsets createCoreInsetsFromHandle(final long handle) {
    CoreInsets result = null;
    if (handle != 0) {
      result = new CoreInsets();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Two threads may both see null and both call the native getter, each writing the field. Once
    // cached, the id is returned even after dispose, while an uncached call after dispose passes
    // handle 0.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public double getBottom() {
    return nativeGetBottom(getHandle());
  }

  public void setBottom(double bottom) {
    nativeSetBottom(getHandle(), bottom);
  }

  public boolean isEmpty() {
    return nativeIsEmpty(getHandle());
  }

  public double getLeft() {
    return nativeGetLeft(getHandle());
  }

  public void setLeft(double left) {
    nativeSetLeft(getHandle(), left);
  }

  public double getRight() {
    return nativeGetRight(getHandle());
  }

  public void setRight(double right) {
    nativeSetRight(getHandle(), right);
  }

  public double getTop() {
    return nativeGetTop(getHandle());
  }

  public void setTop(double top) {
    nativeSetTop(getHandle(), top);
  }

  private static native long nativeCreate(double left, double right, double top, double bottom);
  private static native long nativeGetInstanceId(long handle);
  private static native double nativeGetBottom(long handle);
  private static native void nativeSetBottom(long handle, double bottom);
  private static native boolean nativeIsEmpty(long handle);
  private static native double nativeGetLeft(long handle);
  private static native void nativeSetLeft(long handle, double left);
  private static native double nativeGetRight(long handle);
  private static native void nativeSetRight(long handle, double right);
  private static native double nativeGetTop(long handle);
  private static native void nativeSetTop(long handle, double top);
  /**
   * Public, so a raw handle can be freed without a wrapper; handles a wrapper owns are freed by
   * its disposeInner.
   */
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
      System.err.println("Error - exception thrown in finalizer of CoreInsets.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
