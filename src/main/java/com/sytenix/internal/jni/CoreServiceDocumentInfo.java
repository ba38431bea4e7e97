/*
 * Wraps a native record of service document metadata: author, category, comments, subject and
 * title strings, a keyword array, and two antialiasing modes decoded from int codes. Each getter
 * sends mHandle to a static native function, and disposal destroys the handle once under an atomic
 * flag, after which mHandle is 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native service document info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreServiceDocumentInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreServiceDocumentInfo() {
  }

  /**
   * Returns null for handle 0; otherwise the wrapper adopts the handle and releases it on dispose
   * or finalization.
   */
  public static CoreServiceDocumentInfo createCoreServiceDocumentInfoFromHandle(long handle) {
    CoreServiceDocumentInfo result = null;
    if (handle != 0) {
      result = new CoreServiceDocumentInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreAntialiasingMode getAntialiasingMode() {
    // The native int is mapped to the enum through fromValue; the text antialiasing getter works
    // the same way.
    return CoreAntialiasingMode.fromValue(nativeGetAntialiasingMode(getHandle()));
  }

  public String getAuthor() {
    return nativeGetAuthor(getHandle());
  }

  public String getCategory() {
    return nativeGetCategory(getHandle());
  }

  public String getComments() {
    return nativeGetComments(getHandle());
  }

  public CoreArray getKeywords() {
    // Keywords come back as a native array handle wrapped in a new CoreArray on each call.
    return CoreArray.createFromHandle(nativeGetKeywords(getHandle()));
  }

  public String getSubject() {
    return nativeGetSubject(getHandle());
  }

  public CoreTextAntialiasingMode getTextAntialiasingMode() {
    return CoreTextAntialiasingMode.fromValue(nativeGetTextAntialiasingMode(getHandle()));
  }

  public String getTitle() {
    return nativeGetTitle(getHandle());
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
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Errors thrown while disposing are printed instead of propagated, and super.finalize runs
      // regardless.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceDocumentInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetAuthor(long handle);
  private static native String nativeGetCategory(long handle);
  private static native String nativeGetComments(long handle);
  private static native String nativeGetSubject(long handle);
  private static native String nativeGetTitle(long handle);
  private static native int nativeGetAntialiasingMode(long handle);
  private static native int nativeGetTextAntialiasingMode(long handle);
  private static native long nativeGetKeywords(long handle);
  private static native void nativeDestroy(long handle);
}
