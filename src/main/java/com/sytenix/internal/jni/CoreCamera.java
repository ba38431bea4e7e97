/*
 * Wraps a native camera built from raw coordinates and angles, from a point with heading, pitch
 * and roll, from a point with distance and those angles, or from a transformation matrix. The
 * navigation methods, such as elevate, moveTo and rotateAround, never change this wrapper's
 * mHandle. Each wraps the handle that native code returns in a new CoreCamera, or gives null for
 * 0, so callers chain results and must dispose each returned camera separately. The getters expose
 * heading, pitch, roll, location and the matrix, and the instance ID is cached after its first
 * fetch.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreCamera implements Closeable, CoreInstanceId {

  static {
    // Runs during class initialization, before any native method here can be reached.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Filled lazily by getInstanceId and kept after dispose.
   */
  private volatile Long mInstanceId;

  /**
   * Leaves mHandle at 0 so the factory can adopt an existing handle.
   */
  public CoreCamera() {
  }

  public CoreCamera(double latitude, double longitude, double altitude, double heading, double pitch, double roll) {
    mHandle = nativeCreate(latitude, longitude, altitude, heading, pitch, roll);
  }

  public CoreCamera(CorePoint point, double heading, double pitch, double roll) {
    // A null point is sent as 0. This overload takes no distance, unlike the five-argument point
    // constructor.
    mHandle = nativeCreate2((point != null ? point.getHandle() : 0), heading, pitch, roll);
  }

  public CoreCamera(CorePoint point, double distance, double heading, double pitch, double roll) {
    mHandle = nativeCreate3((point != null ? point.getHandle() : 0), distance, heading, pitch, roll);
  }

  public CoreCamera(CoreTransformationMatrix transformationMatrix) {
    mHandle = nativeCreate4((transformationMatrix != null ? transformationMatrix.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreCamera createCoreCameraFromHandle(final long handle) {
    CoreCamera result = null;
    if (handle != 0) {
      result = new CoreCamera();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreCamera elevate(double value) {
    // Returns a new camera built from the native result, or null if that result is 0; this
    // camera's handle stays as it was.
    return CoreCamera.createCoreCameraFromHandle(nativeElevate(getHandle(), value));
  }

  public CoreCamera moveForward(double value) {
    return CoreCamera.createCoreCameraFromHandle(nativeMoveForward(getHandle(), value));
  }

  public CoreCamera moveTo(CorePoint point) {
    // A null target point is passed as 0.
    return CoreCamera.createCoreCameraFromHandle(nativeMoveTo(getHandle(), (point != null ? point.getHandle() : 0)));
  }

  public CoreCamera moveToward(CorePoint point, double value) {
    return CoreCamera.createCoreCameraFromHandle(nativeMoveToward(getHandle(), (point != null ? point.getHandle() : 0), value));
  }

  public CoreCamera rotateAround(CorePoint point, double value, double value2, double value3) {
    // After the point handle, value, value2 and value3 go to native code unchanged.
    return CoreCamera.createCoreCameraFromHandle(nativeRotateAround(getHandle(), (point != null ? point.getHandle() : 0), value, value2, value3));
  }

  public CoreCamera rotateTo(double value, double value2, double value3) {
    return CoreCamera.createCoreCameraFromHandle(nativeRotateTo(getHandle(), value, value2, value3));
  }

  public CoreCamera zoomToward(CorePoint point, double value) {
    return CoreCamera.createCoreCameraFromHandle(nativeZoomToward(getHandle(), (point != null ? point.getHandle() : 0), value));
  }

  public double getHeading() {
    // Each getter queries native code on every call; only the instance ID is cached.
    return nativeGetHeading(getHandle());
  }

  public CorePoint getLocation() {
    // The location comes back as a handle and is wrapped through CorePoint's factory.
    return CorePoint.createCorePointFromHandle(nativeGetLocation(getHandle()));
  }

  public double getPitch() {
    return nativeGetPitch(getHandle());
  }

  public double getRoll() {
    return nativeGetRoll(getHandle());
  }

  public CoreTransformationMatrix getTransformationMatrix() {
    // The matrix handle is rewrapped through CoreTransformationMatrix's factory.
    return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeGetTransformationMatrix(getHandle()));
  }

  private static native long nativeCreate(double latitude, double longitude, double altitude, double heading, double pitch, double roll);
  private static native long nativeCreate2(long point, double heading, double pitch, double roll);
  private static native long nativeCreate3(long point, double distance, double heading, double pitch, double roll);
  private static native long nativeCreate4(long transformationMatrix);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeElevate(long handle, double value);
  private static native long nativeMoveForward(long handle, double value);
  private static native long nativeMoveTo(long handle, long point);
  private static native long nativeMoveToward(long handle, long point, double value);
  private static native long nativeRotateAround(long handle, long point, double value, double value2, double value3);
  private static native long nativeRotateTo(long handle, double value, double value2, double value3);
  private static native long nativeZoomToward(long handle, long point, double value);
  private static native double nativeGetHeading(long handle);
  private static native long nativeGetLocation(long handle);
  private static native double nativeGetPitch(long handle);
  private static native double nativeGetRoll(long handle);
  private static native long nativeGetTransformationMatrix(long handle);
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
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Once this is zeroed, any later navigation or getter call passes 0 to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from disposal are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreCamera.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
