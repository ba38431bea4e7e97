/*
 * Wraps a native distance that pairs a linear unit with a double value. The public constructor
 * creates the native object; the factory wraps an existing handle and returns null for zero. Reads
 * go through native calls on the handle. close, dispose and the finalizer share one flag, so the
 * native object is destroyed at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A distance value with its linear unit.
 */
public class CoreDistance implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreDistance() {
  }

  public CoreDistance(final CoreLinearUnit unit, final double value) {
    // A null unit is passed as handle 0, leaving it to native code to decide how a distance
    // without a unit is handled.
    mHandle = nativeCreate((unit != null ? unit.getHandle() : 0), value);
  }

  public CoreLinearUnit getUnit() {
    // Builds a new CoreLinearUnit on each call, or returns null if native code gives handle 0.
    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetUnit(getHandle()));
  }

  public double getValue() {
    return nativeGetValue(getHandle());
  }

  public static CoreDistance createCoreDistanceFromHandle(final long handle) {
    CoreDistance result = null;
    if (handle != 0) {
      result = new CoreDistance();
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
    // The compareAndSet lets only the first dispose destroy the handle; zeroing it afterwards
    // makes later getHandle calls return 0.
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
      // Releases the native object of an instance that was never closed, printing any exception
      // before super.finalize runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDistance.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(long unit, double value);
  private static native long nativeGetUnit(long handle);
  private static native double nativeGetValue(long handle);
}
