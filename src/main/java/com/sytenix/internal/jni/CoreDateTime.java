/*
 * Wraps a native date-time handle and converts to and from milliseconds since the Unix epoch
 * through native calls. fromUnixMilliseconds and createCoreDateTimeFromHandle are the only ways
 * shown to get an instance, and both give null for a zero handle. close, dispose and the finalizer
 * all funnel into disposeInner, whose flag ensures the native object is destroyed at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native date and time, held as milliseconds since the Unix epoch.
 */
public class CoreDateTime implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreDateTime() {
  }

  public static CoreDateTime fromUnixMilliseconds(final long milliseconds) {
    // Returns null if native code gives back handle 0 for these milliseconds.
    return CoreDateTime.createCoreDateTimeFromHandle(nativeFromUnixMilliseconds(milliseconds));
  }

  public long toUnixMilliseconds() {
    return nativeToUnixMilliseconds(getHandle());
  }

  public boolean equals(final CoreDateTime other) {
    // A null other is passed as handle 0, so the native comparison decides the result for null.
    return nativeEquals(getHandle(), (other != null ? other.getHandle() : 0));
  }

  public static CoreDateTime createCoreDateTimeFromHandle(final long handle) {
    CoreDateTime result = null;
    if (handle != 0) {
      result = new CoreDateTime();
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
    // Only the first caller to flip the flag destroys the handle, so a later close or the
    // finalizer does nothing; zeroing mHandle makes later getHandle calls return 0.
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
      // Releases the native object of an instance that was never closed, once it is collected;
      // exceptions are printed and super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDateTime.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeFromUnixMilliseconds(long milliseconds);
  private static native long nativeToUnixMilliseconds(long handle);
  private static native boolean nativeEquals(long handle, long other);
}
