/*
 * Wraps a native pairing of a symbol with minimum and maximum distances, built from a symbol and
 * two doubles or adopted from a handle. Each getter and setter forwards to a static native
 * function keyed by the handle. The symbol comes back through CoreSymbol.createFromHandle, and the
 * instance id is read once and then cached. The handle is released once, through close, dispose or
 * finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDistanceSymbolRange implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Stays null until the first getInstanceId call fills it.
   */
  private volatile Long mInstanceId;

  public CoreDistanceSymbolRange() {
  }

  public CoreDistanceSymbolRange(CoreSymbol symbol, double value, double value2) {
    // A null symbol is sent as handle 0; value and value2 go to native code in that order, with no
    // check between them here.
    mHandle = nativeCreate((symbol != null ? symbol.getHandle() : 0), value, value2);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreDistanceSymbolRange createCoreDistanceSymbolRangeFromHandle(final long handle) {
    CoreDistanceSymbolRange result = null;
    if (handle != 0) {
      result = new CoreDistanceSymbolRange();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Only the first call reaches native code; after that the cached Long is returned.
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public double getMaxDistance() {
    return nativeGetMaxDistance(getHandle());
  }

  public void setMaxDistance(double maxDistance) {
    // No Java-side check compares max with min; the value goes straight to native code.
    nativeSetMaxDistance(getHandle(), maxDistance);
  }

  public double getMinDistance() {
    return nativeGetMinDistance(getHandle());
  }

  public void setMinDistance(double minDistance) {
    nativeSetMinDistance(getHandle(), minDistance);
  }

  public CoreSymbol getSymbol() {
    // Nothing is cached here, so each call asks native code for the symbol handle.
    return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
  }

  public void setSymbol(CoreSymbol symbol) {
    // A null symbol is sent as handle 0.
    nativeSetSymbol(getHandle(), (symbol != null ? symbol.getHandle() : 0));
  }

  private static native long nativeCreate(long symbol, double value, double value2);
  private static native long nativeGetInstanceId(long handle);
  private static native double nativeGetMaxDistance(long handle);
  private static native void nativeSetMaxDistance(long handle, double maxDistance);
  private static native double nativeGetMinDistance(long handle);
  private static native void nativeSetMinDistance(long handle, double minDistance);
  private static native long nativeGetSymbol(long handle);
  private static native void nativeSetSymbol(long handle, long symbol);
  public static native void nativeDestroy(long handle);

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
    // finalizer race.
    if (mDisposed.compareAndSet(false, true)) {
      // A zero handle is skipped, so no destroy call is made for a wrapper that never got a native
      // object.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Later getHandle calls return 0.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are printed, not rethrown, so super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDistanceSymbolRange.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
