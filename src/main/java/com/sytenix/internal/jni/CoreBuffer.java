/*
 * Wraps a native byte buffer. It is created from a Java byte array or from a native handle, and
 * its contents and size are read back through native calls on that handle. close, dispose and the
 * finalizer share disposeInner, which destroys the native buffer once and sets the handle to 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native byte buffer.
 */
public class CoreBuffer implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreBuffer() {
  }

  public CoreBuffer(final byte[] bytes) {
    // Passes the bytes to the native side, which returns the handle of the new buffer.
    mHandle = nativeCreate(bytes);
  }

  public byte[] getByteArray() {
    // The array returned comes from the native side on each call.
    return nativeGetByteArray(getHandle());
  }

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  public static CoreBuffer createCoreBufferFromHandle(final long handle) {
    CoreBuffer result = null;
    // A zero handle gives null.
    if (handle != 0) {
      result = new CoreBuffer();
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
    // compareAndSet lets only the first disposal call destroy the buffer.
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
      System.err.println("Error - exception thrown in finalizer of CoreBuffer.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // In finally, so the superclass finalizer runs even when disposal throws.
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(byte[] bytes);
  private static native byte[] nativeGetByteArray(long handle);
  private static native long nativeGetSize(long handle);
}
