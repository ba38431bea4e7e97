/*
 * Wraps a native handle for one reported satellite. Its getters return the native values directly,
 * except the system getter, which maps an int to an enum. Instances come from the handle factory,
 * and the handle is released once through disposeInner from close, dispose or finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One satellite that an NMEA receiver reports.
 */
public class CoreNMEASatelliteInfo implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreNMEASatelliteInfo() {
  }

  /**
   * Azimuth and elevation come back as doubles, with no conversion or range check on the Java
   * side.
   */
  public double getAzimuth() {
    return nativeGetAzimuth(getHandle());
  }

  public double getElevation() {
    return nativeGetElevation(getHandle());
  }

  /**
   * Returns the id as the native int; getInUse likewise returns the native flag unchanged.
   */
  public int getId() {
    return nativeGetId(getHandle());
  }

  public boolean getInUse() {
    return nativeGetInUse(getHandle());
  }

  public CoreNMEAGNSSSystem getSystem() {
    return CoreNMEAGNSSSystem.fromValue(nativeGetSystem(getHandle()));
  }

  /**
   * Zero yields null; a non-zero handle is owned by the new wrapper.
   */
  public static CoreNMEASatelliteInfo createCoreNMEASatelliteInfoFromHandle(final long handle) {
    CoreNMEASatelliteInfo result = null;
    if (handle != 0) {
      result = new CoreNMEASatelliteInfo();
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
    // Only the first disposer passes compareAndSet, so nativeDestroy runs at most once here, and
    // later getters pass handle 0.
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
      // Disposal errors are logged to standard error, and super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreNMEASatelliteInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native double nativeGetAzimuth(long handle);
  private static native double nativeGetElevation(long handle);
  private static native int nativeGetId(long handle);
  private static native boolean nativeGetInUse(long handle);
  private static native int nativeGetSystem(long handle);
}
