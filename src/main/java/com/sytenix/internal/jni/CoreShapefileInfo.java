package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native shapefile info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreShapefileInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreShapefileInfo() {
  }

  /**
   * A zero handle gives null; otherwise the new wrapper adopts the handle.
   */
  public static CoreShapefileInfo createCoreShapefileInfoFromHandle(long handle) {
    CoreShapefileInfo result = null;
    if (handle != 0) {
      result = new CoreShapefileInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getCopyrightText() {
    return nativeGetCopyrightText(getHandle());
  }

  public String getCredits() {
    return nativeGetCredits(getHandle());
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  public String getSummary() {
    return nativeGetSummary(getHandle());
  }

  public CoreArray getTags() {
    // Tags arrive as one array handle wrapped by CoreArray.createFromHandle, not as a Java list.
    return CoreArray.createFromHandle(nativeGetTags(getHandle()));
  }

  public CoreImage getThumbnail() {
    // The thumbnail handle is wrapped in a new CoreImage.
    return CoreImage.createCoreImageFromHandle(nativeGetThumbnail(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The first caller of close, dispose or finalize flips the flag and destroys the handle; any
    // later call does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing mHandle keeps the destroyed pointer out of later native calls.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Failures are printed rather than thrown so that super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreShapefileInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetCopyrightText(long handle);
  private static native String nativeGetCredits(long handle);
  private static native String nativeGetDescription(long handle);
  private static native String nativeGetSummary(long handle);
  private static native long nativeGetTags(long handle);
  private static native long nativeGetThumbnail(long handle);
  private static native void nativeDestroy(long handle);
}
