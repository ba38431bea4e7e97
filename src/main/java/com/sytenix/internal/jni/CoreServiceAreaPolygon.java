/*
 * Reads a geometry and two impedance cutoff values from a native object. There are no setters, so
 * the values are whatever native code holds. A usable instance comes from the factory, since the
 * public constructor leaves mHandle at 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native service area polygon through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreServiceAreaPolygon implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreServiceAreaPolygon() {
  }

  /**
   * Handle 0 gives null; otherwise the new wrapper owns the handle.
   */
  public static CoreServiceAreaPolygon createCoreServiceAreaPolygonFromHandle(long handle) {
    CoreServiceAreaPolygon result = null;
    if (handle != 0) {
      result = new CoreServiceAreaPolygon();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public double getFromImpedanceCutoff() {
    return nativeGetFromImpedanceCutoff(getHandle());
  }

  public CorePolygon getGeometry() {
    // Each call asks native code again; nothing is cached here.
    return CorePolygon.createCorePolygonFromHandle(nativeGetGeometry(getHandle()));
  }

  public double getToImpedanceCutoff() {
    return nativeGetToImpedanceCutoff(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet makes the destroy happen at most once, even when dispose and the finalizer
    // race.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged rather than rethrown, so super.finalize always runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceAreaPolygon.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native double nativeGetFromImpedanceCutoff(long handle);
  private static native double nativeGetToImpedanceCutoff(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native void nativeDestroy(long handle);
}
