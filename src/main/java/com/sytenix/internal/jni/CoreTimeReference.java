/*
 * Exposes a native time reference's time zone and daylight-saving flag. Instances come only from
 * the no-argument constructor or the handle factory, as this class has no native create call.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native time reference through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreTimeReference implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreTimeReference() {
  }

  public static CoreTimeReference createCoreTimeReferenceFromHandle(long handle) {
    // A zero handle gives null; otherwise the new wrapper adopts the handle and becomes
    // responsible for destroying it.
    CoreTimeReference result = null;
    if (handle != 0) {
      result = new CoreTimeReference();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getRespectsDaylightSavings() {
    return nativeGetRespectsDaylightSavings(getHandle());
  }

  public String getTimeZone() {
    // Unlike the byte-array getters in the other classes here, the time zone comes back from
    // native code directly as a Java String.
    return nativeGetTimeZone(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller to flip the flag destroys the handle; any later dispose or finalizer
    // pass does nothing.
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
      System.err.println("Error - exception thrown in finalizer of CoreTimeReference.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetTimeZone(long handle);
  private static native boolean nativeGetRespectsDaylightSavings(long handle);
  private static native void nativeDestroy(long handle);
}
