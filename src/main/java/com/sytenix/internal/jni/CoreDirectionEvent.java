/*
 * Wraps a native direction event and reads its timing, messages, text and point geometry through
 * static native getters keyed by the handle. Results that are native objects come back as handles
 * and are passed to each type's factory. The event text arrives already as a Java String.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native direction event through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreDirectionEvent implements Closeable {
  static {
    // Runs when the class is first initialized, so it runs before any native method here can be
    // called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreDirectionEvent() {
  }

  /**
   * A zero handle gives null; otherwise the new wrapper takes the handle and releases it when
   * disposed.
   */
  public static CoreDirectionEvent createCoreDirectionEventFromHandle(long handle) {
    CoreDirectionEvent result = null;
    if (handle != 0) {
      result = new CoreDirectionEvent();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreDateTime getEstimatedArrivalTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEstimatedArrivalTime(getHandle()));
  }

  public double getEstimatedArrivalTimeShift() {
    return nativeGetEstimatedArrivalTimeShift(getHandle());
  }

  public CoreArray getEventMessages() {
    return CoreArray.createFromHandle(nativeGetEventMessages(getHandle()));
  }

  public String getEventText() {
    // No byte decoding is needed, because the native side returns a String.
    return nativeGetEventText(getHandle());
  }

  public CorePoint getGeometry() {
    return CorePoint.createCorePointFromHandle(nativeGetGeometry(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets only the first of close, dispose and the finalizer destroy the handle;
    // later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroing the handle makes getHandle return 0 afterwards, so getters called after disposal
      // pass 0 to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Any Exception is printed, not rethrown, and the finally block makes sure super.finalize
      // still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDirectionEvent.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetEventText(long handle);
  private static native double nativeGetEstimatedArrivalTimeShift(long handle);
  private static native long nativeGetEstimatedArrivalTime(long handle);
  private static native long nativeGetEventMessages(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native void nativeDestroy(long handle);
}
