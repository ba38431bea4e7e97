/*
 * Reads string properties of a native object behind a long handle: every getter hands mHandle to a
 * static native method and returns its result unchanged. A wrapper comes either from
 * createCoreEditFieldsInfoFromHandle, which turns a zero handle into null, or from the public
 * constructor, which leaves mHandle at 0. close, dispose and finalize all end in disposeInner,
 * which destroys the handle at most once and then zeroes it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native edit fields info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreEditFieldsInfo implements Closeable {
  static {
    // Runs when the class initializes, which happens before any of its static native methods is
    // first invoked.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreEditFieldsInfo() {
  }

  public static CoreEditFieldsInfo createCoreEditFieldsInfoFromHandle(long handle) {
    CoreEditFieldsInfo result = null;
    if (handle != 0) {
      result = new CoreEditFieldsInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getCreationDateField() {
    return nativeGetCreationDateField(getHandle());
  }

  public String getCreatorField() {
    return nativeGetCreatorField(getHandle());
  }

  public String getEditDateField() {
    return nativeGetEditDateField(getHandle());
  }

  public String getEditorField() {
    return nativeGetEditorField(getHandle());
  }

  public String getRealm() {
    return nativeGetRealm(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The atomic flip, not the handle value, decides who destroys, so a racing close and finalize
    // free the handle only once; getters called afterwards pass 0 to native code.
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
      System.err.println("Error - exception thrown in finalizer of CoreEditFieldsInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetCreationDateField(long handle);
  private static native String nativeGetCreatorField(long handle);
  private static native String nativeGetEditDateField(long handle);
  private static native String nativeGetEditorField(long handle);
  private static native String nativeGetRealm(long handle);
  private static native void nativeDestroy(long handle);
}
