/*
 * Creates a native tile key from three ints, or adopts an existing handle, and reads its column,
 * level, row and hash back through static native calls that take the handle explicitly.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native tile key through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreTileKey implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreTileKey() {
  }

  public CoreTileKey(int arg0, int arg1, int arg2) {
    // The three ints are passed to native code in the given order; the Java side does not say
    // which one becomes level, row or column.
    mHandle = nativeCreateWithArg0Arg1Arg2(arg0, arg1, arg2);
  }

  /**
   * A zero handle yields null; any other handle is adopted by the new key, which destroys it on
   * dispose or finalization.
   */
  public static CoreTileKey createCoreTileKeyFromHandle(long handle) {
    CoreTileKey result = null;
    if (handle != 0) {
      result = new CoreTileKey();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public int getColumn() {
    return nativeGetColumn(getHandle());
  }

  public int getLevel() {
    return nativeGetLevel(getHandle());
  }

  public int getRow() {
    return nativeGetRow(getHandle());
  }

  public long hash() {
    return nativeHash(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The atomic flag makes the destroy step run at most once across dispose, close and the
    // finalizer.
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
      System.err.println("Error - exception thrown in finalizer of CoreTileKey.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetColumn(long handle);
  private static native int nativeGetLevel(long handle);
  private static native int nativeGetRow(long handle);
  private static native long nativeCreateWithArg0Arg1Arg2(int arg0, int arg1, int arg2);
  private static native long nativeHash(long handle);
  private static native void nativeDestroy(long handle);
}
