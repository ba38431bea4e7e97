/*
 * Wraps a native image coordinate made from an x value, a y value and two unit enums. After
 * construction the Java side can only read x, y and their units back. The instance id is fetched
 * once and cached. close, dispose and the finalizer all route to disposeInner, whose compareAndSet
 * guard destroys the native object at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLImageCoordinate implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreKMLImageCoordinate() {
  }

  public CoreKMLImageCoordinate(double x, double y, CoreKMLUnitsType kmlUnitsType, CoreKMLUnitsType kmlUnitsType2) {
    // Both unit enums are converted with getValue before nativeCreate, so a null unit throws and
    // mHandle stays 0.
    mHandle = nativeCreate(x, y, kmlUnitsType.getValue(), kmlUnitsType2.getValue());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLImageCoordinate createCoreKMLImageCoordinateFromHandle(final long handle) {
    CoreKMLImageCoordinate result = null;
    if (handle != 0) {
      result = new CoreKMLImageCoordinate();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Cached after the first native fetch, so later calls skip native code.
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public double getX() {
    return nativeGetX(getHandle());
  }

  public CoreKMLUnitsType getXUnits() {
    // The stored int is converted back with CoreKMLUnitsType.fromValue.
    return CoreKMLUnitsType.fromValue(nativeGetXUnits(getHandle()));
  }

  public double getY() {
    return nativeGetY(getHandle());
  }

  public CoreKMLUnitsType getYUnits() {
    return CoreKMLUnitsType.fromValue(nativeGetYUnits(getHandle()));
  }

  private static native long nativeCreate(double x, double y, int kmlUnitsType, int kmlUnitsType2);
  private static native long nativeGetInstanceId(long handle);
  private static native double nativeGetX(long handle);
  private static native int nativeGetXUnits(long handle);
  private static native double nativeGetY(long handle);
  private static native int nativeGetYUnits(long handle);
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
      // A wrapper whose handle is 0, such as one from the no-argument constructor, is marked
      // disposed without any native call.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Disposal failures in the finalizer are printed, and super.finalize runs regardless.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLImageCoordinate.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
