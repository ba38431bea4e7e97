/*
 * Wraps a native KML viewpoint. Three static factories build one: as a camera from a point with
 * heading, pitch and roll, as a look-at from a point with heading, pitch and range, or from a
 * general CoreViewpoint. Read-only getters then decode its fields. Enum values cross the native
 * boundary as ints, encoded with getValue and decoded with fromValue. Each wrapper owns its handle
 * and frees it at most once on dispose, close or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLViewpoint implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * 0 means no native viewpoint: either none was attached or it has been disposed.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached native instance id; volatile so the stored value is visible across threads.
   */
  private volatile Long mInstanceId;

  public CoreKMLViewpoint() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLViewpoint createCoreKMLViewpointFromHandle(final long handle) {
    CoreKMLViewpoint result = null;
    if (handle != 0) {
      result = new CoreKMLViewpoint();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Fetched on first use and reused after that; a race may call native twice, and the last
      // write stays.
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public static CoreKMLViewpoint createCameraViewpoint(CorePoint point, double heading, double pitch, double roll, CoreKMLAltitudeMode kmlAltitudeMode) {
    // A null point is passed as handle 0, while kmlAltitudeMode must be non-null because getValue
    // is called on it directly; the factory turns a 0 result into null.
    return CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeCreateCameraViewpoint((point != null ? point.getHandle() : 0), heading, pitch, roll, kmlAltitudeMode.getValue()));
  }

  public static CoreKMLViewpoint createLookAtViewpoint(CorePoint point, double heading, double pitch, double range, CoreKMLAltitudeMode kmlAltitudeMode) {
    // Same argument handling as the camera factory, but the fifth number is a range instead of a
    // roll.
    return CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeCreateLookAtViewpoint((point != null ? point.getHandle() : 0), heading, pitch, range, kmlAltitudeMode.getValue()));
  }

  public static CoreKMLViewpoint createWithViewpoint(CoreViewpoint viewpoint) {
    // A null viewpoint is passed as handle 0, and a 0 result becomes null.
    return CoreKMLViewpoint.createCoreKMLViewpointFromHandle(nativeCreateWithViewpoint((viewpoint != null ? viewpoint.getHandle() : 0)));
  }

  public CoreKMLAltitudeMode getAltitudeMode() {
    return CoreKMLAltitudeMode.fromValue(nativeGetAltitudeMode(getHandle()));
  }

  public double getHeading() {
    return nativeGetHeading(getHandle());
  }

  public CorePoint getLocation() {
    // Each call wraps the returned handle in a new CorePoint object.
    return CorePoint.createCorePointFromHandle(nativeGetLocation(getHandle()));
  }

  public double getPitch() {
    return nativeGetPitch(getHandle());
  }

  /**
   * Range is an input only to the look-at factory and roll only to the camera one; getType reports
   * which kind this viewpoint is.
   */
  public double getRange() {
    return nativeGetRange(getHandle());
  }

  public double getRoll() {
    return nativeGetRoll(getHandle());
  }

  public CoreKMLViewpointType getType() {
    // The native int is decoded through CoreKMLViewpointType.fromValue.
    return CoreKMLViewpointType.fromValue(nativeGetType(getHandle()));
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeCreateCameraViewpoint(long point, double heading, double pitch, double roll, int kmlAltitudeMode);
  private static native long nativeCreateLookAtViewpoint(long point, double heading, double pitch, double range, int kmlAltitudeMode);
  private static native long nativeCreateWithViewpoint(long viewpoint);
  private static native int nativeGetAltitudeMode(long handle);
  private static native double nativeGetHeading(long handle);
  private static native long nativeGetLocation(long handle);
  private static native double nativeGetPitch(long handle);
  private static native double nativeGetRange(long handle);
  private static native double nativeGetRoll(long handle);
  private static native int nativeGetType(long handle);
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
      // A wrapper that never received a handle has 0 here and skips the native destroy.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Cleanup errors are printed, not thrown, so super.finalize in the finally block still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLViewpoint.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
