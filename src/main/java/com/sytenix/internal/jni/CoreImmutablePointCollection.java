/*
 * Answers read-only queries on a native point collection, each by its own native call, with
 * nothing cached on the Java side. Points come back as new CorePoint wrappers, and they can be
 * looked up by position or by point. The collection owns its handle and frees it once, through
 * close, dispose or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The read-only points of a geometry.
 */
public class CoreImmutablePointCollection implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreImmutablePointCollection() {
  }

  public long getSize() {
    return nativeGetSize(getHandle());
  }

  public boolean getIsEmpty() {
    // Fetched from native separately rather than computed as getSize() == 0.
    return nativeGetIsEmpty(getHandle());
  }

  public CorePoint getPoint(final long index) {
    // There is no bounds check on the index here; it goes straight to native.
    return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle(), index));
  }

  public long indexOf(final CorePoint point) {
    // A null point goes to native as handle 0, and the returned long is passed back unchanged.
    return nativeIndexOf(getHandle(), (point != null ? point.getHandle() : 0));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public static CoreImmutablePointCollection createCoreImmutablePointCollectionFromHandle(final long handle) {
    CoreImmutablePointCollection result = null;
    if (handle != 0) {
      result = new CoreImmutablePointCollection();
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
      // Exceptions are printed, not rethrown, so the finally block still reaches super.finalize.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreImmutablePointCollection.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeGetSize(long handle);
  private static native boolean nativeGetIsEmpty(long handle);
  private static native long nativeGetPoint(long handle, long index);
  private static native long nativeIndexOf(long handle, long point);
  private static native long nativeGetSpatialReference(long handle);
}
