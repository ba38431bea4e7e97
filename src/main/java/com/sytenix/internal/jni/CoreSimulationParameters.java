/*
 * Keeps the settings of a simulated location source (start time, velocity, and horizontal and
 * vertical accuracy) in a native object addressed by mHandle. Getters and setters go straight to
 * native functions. Start time crosses as a CoreDateTime handle, with null sent as zero. close,
 * dispose and the finalizer all end in disposeInner, so whichever runs first destroys the native
 * object and zeroes mHandle, and every accessor called after that passes handle zero.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Parameters of a simulated location data source.
 */
public class CoreSimulationParameters implements Closeable {

  static {
    // Runs the environment's initialize call once, when the class loads, ahead of any native call
    // made from this class.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero means no native object is attached, either because none was set yet or because it was
   * already destroyed.
   */
  protected long mHandle;
  /**
   * Flips to true on the first disposal and never back, which keeps nativeDestroy from running a
   * second time.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreSimulationParameters() {
  }

  public CoreSimulationParameters(final CoreDateTime startTime, final double velocity, final double horizontalAccuracy, final double verticalAccuracy) {
    // All four values go to native code in one call; a null start time is sent as handle zero.
    mHandle = nativeCreate((startTime != null ? startTime.getHandle() : 0), velocity, horizontalAccuracy, verticalAccuracy);
  }

  public double getHorizontalAccuracy() {
    return nativeGetHorizontalAccuracy(getHandle());
  }

  public void setHorizontalAccuracy(final double horizontalAccuracy) {
    nativeSetHorizontalAccuracy(getHandle(), horizontalAccuracy);
  }

  public CoreDateTime getStartTime() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
  }

  public void setStartTime(final CoreDateTime startTime) {
    nativeSetStartTime(getHandle(), (startTime != null ? startTime.getHandle() : 0));
  }

  public double getVelocity() {
    return nativeGetVelocity(getHandle());
  }

  public void setVelocity(final double velocity) {
    nativeSetVelocity(getHandle(), velocity);
  }

  public double getVerticalAccuracy() {
    return nativeGetVerticalAccuracy(getHandle());
  }

  public void setVerticalAccuracy(final double verticalAccuracy) {
    nativeSetVerticalAccuracy(getHandle(), verticalAccuracy);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSimulationParameters createCoreSimulationParametersFromHandle(final long handle) {
    CoreSimulationParameters result = null;
    if (handle != 0) {
      result = new CoreSimulationParameters();
      // Set after construction because the protected no-argument constructor creates no native
      // object.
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
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSimulationParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(long startTime, double velocity, double horizontalAccuracy, double verticalAccuracy);
  private static native double nativeGetHorizontalAccuracy(long handle);
  private static native void nativeSetHorizontalAccuracy(long handle, double horizontalAccuracy);
  private static native long nativeGetStartTime(long handle);
  private static native void nativeSetStartTime(long handle, long startTime);
  private static native double nativeGetVelocity(long handle);
  private static native void nativeSetVelocity(long handle, double velocity);
  private static native double nativeGetVerticalAccuracy(long handle);
  private static native void nativeSetVerticalAccuracy(long handle, double verticalAccuracy);
}
