/*
 * Wraps a native image created from a byte array and reports its width, its height and an encoded
 * buffer. The instance owns its handle and frees it once, through close, dispose or finalization.
 * After that the handle is 0, and every getter passes 0 to native.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native image, decoded from or encoded to a buffer.
 */
public class CoreImage implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreImage() {
  }

  public CoreImage(final byte[] data) {
    // The array is handed to native as it is; the Java side makes no null check.
    mHandle = nativeCreate(data);
  }

  public CoreBuffer getEncodedBuffer() {
    // Each call wraps the returned handle in a new CoreBuffer.
    return CoreBuffer.createCoreBufferFromHandle(nativeGetEncodedBuffer(getHandle()));
  }

  public long getWidth() {
    return nativeGetWidth(getHandle());
  }

  public long getHeight() {
    return nativeGetHeight(getHandle());
  }

  public static CoreImage createCoreImageFromHandle(final long handle) {
    CoreImage result = null;
    if (handle != 0) {
      result = new CoreImage();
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
    // The flag flips once, so only the first of dispose, close or the finalizer calls
    // nativeDestroy.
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
      System.err.println("Error - exception thrown in finalizer of CoreImage.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(byte[] data);
  private static native long nativeGetEncodedBuffer(long handle);
  private static native long nativeGetWidth(long handle);
  private static native long nativeGetHeight(long handle);
}
