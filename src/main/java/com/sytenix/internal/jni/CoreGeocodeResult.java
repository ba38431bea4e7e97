/*
 * Read-only view of one native geocode result: a label, a score, attributes, several points and an
 * extent, each fetched from native code through mHandle. There are no setters. The only
 * constructor leaves the handle 0, so instances backed by a native object come from the factory,
 * which adopts an existing handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geocode result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeocodeResult implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeocodeResult() {
  }

  /**
   * A zero handle gives null; otherwise the wrapper owns the handle until dispose or finalization.
   */
  public static CoreGeocodeResult createCoreGeocodeResultFromHandle(long handle) {
    CoreGeocodeResult result = null;
    if (handle != 0) {
      result = new CoreGeocodeResult();
      // Set after construction because the no-arg constructor leaves mHandle at 0.
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreDictionary getAttributes() {
    // Each getter that returns an object wraps a fresh handle in a new instance on every call.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }

  public CorePoint getDisplayLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetDisplayLocation(getHandle()));
  }

  public CoreEnvelope getExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  public CorePoint getInputLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetInputLocation(getHandle()));
  }

  public String getLabel() {
    return nativeGetLabel(getHandle());
  }

  public CorePoint getRouteLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetRouteLocation(getHandle()));
  }

  public double getScore() {
    // The score is returned as a raw double with no scaling here.
    return nativeGetScore(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      // A handle of 0 skips the native destroy call.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Logged rather than thrown; super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeocodeResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetLabel(long handle);
  private static native double nativeGetScore(long handle);
  private static native long nativeGetAttributes(long handle);
  private static native long nativeGetDisplayLocation(long handle);
  private static native long nativeGetExtent(long handle);
  private static native long nativeGetInputLocation(long handle);
  private static native long nativeGetRouteLocation(long handle);
  private static native void nativeDestroy(long handle);
}
