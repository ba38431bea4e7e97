/*
 * Wraps a native direction maneuver and reads its text, timing, length, levels, type, events,
 * messages and geometry through static native getters keyed by the handle. Native objects come
 * back as handles passed to each type's factory, and the maneuver type arrives as an int mapped
 * through fromValue. Close and the finalizer both lead to disposeInner, which releases the handle
 * once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native direction maneuver through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreDirectionManeuver implements Closeable {
  static {
    // Runs on first class initialization, so it runs before any native method here can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreDirectionManeuver() {
  }

  /**
   * A zero handle gives null; otherwise the new wrapper takes the handle and releases it when
   * disposed.
   */
  public static CoreDirectionManeuver createCoreDirectionManeuverFromHandle(long handle) {
    CoreDirectionManeuver result = null;
    if (handle != 0) {
      result = new CoreDirectionManeuver();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreArray getDirectionEvents() {
    // Events come back as one array handle that is wrapped by CoreArray.createFromHandle.
    return CoreArray.createFromHandle(nativeGetDirectionEvents(getHandle()));
  }

  public String getDirectionText() {
    return nativeGetDirectionText(getHandle());
  }

  public double getDuration() {
    return nativeGetDuration(getHandle());
  }

  public CoreDateTime getEstimatedArrivalTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEstimatedArrivalTime(getHandle()));
  }

  public double getEstimatedArrivalTimeShift() {
    return nativeGetEstimatedArrivalTimeShift(getHandle());
  }

  public int getFromLevel() {
    // Levels are plain ints read from native code with no mapping; the same holds for getToLevel.
    return nativeGetFromLevel(getHandle());
  }

  public CoreGeometry getGeometry() {
    // Geometry goes through CoreGeometry.createFromHandle, not through a point factory as in
    // CoreDirectionEvent.
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public double getLength() {
    return nativeGetLength(getHandle());
  }

  public CoreArray getManeuverMessages() {
    return CoreArray.createFromHandle(nativeGetManeuverMessages(getHandle()));
  }

  public CoreDirectionManeuverType getManeuverType() {
    // The native int becomes an enum through CoreDirectionManeuverType.fromValue.
    return CoreDirectionManeuverType.fromValue(nativeGetManeuverType(getHandle()));
  }

  public int getToLevel() {
    return nativeGetToLevel(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller to flip mDisposed destroys the handle; repeated close or dispose calls
    // and the finalizer do nothing after that.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After this, getHandle returns 0, so getters called later pass 0 to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are printed, not rethrown, and super.finalize still runs in the finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDirectionManeuver.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDirectionText(long handle);
  private static native double nativeGetDuration(long handle);
  private static native double nativeGetEstimatedArrivalTimeShift(long handle);
  private static native double nativeGetLength(long handle);
  private static native int nativeGetFromLevel(long handle);
  private static native int nativeGetManeuverType(long handle);
  private static native int nativeGetToLevel(long handle);
  private static native long nativeGetDirectionEvents(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native long nativeGetManeuverMessages(long handle);
  private static native void nativeDestroy(long handle);
  private static native long nativeGetEstimatedArrivalTime(long handle);
}
