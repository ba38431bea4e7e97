/*
 * Bridges Java code to a native viewshed placed at a location, held as a long handle in the
 * inherited mHandle field. One constructor creates the native object from a camera plus two
 * numbers, the other from a point plus six numbers, and the factory adopts an existing handle.
 * Heading, pitch and location are read and written through static native calls keyed by that
 * handle. updateFromCamera passes a camera's handle to native code.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native location viewshed through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreLocationViewshed extends CoreViewshed implements CoreInstanceId {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreLocationViewshed() {
  }

  public CoreLocationViewshed(CoreCamera camera, double arg1, double arg2) {
    // A null camera is passed as handle 0, and arg1 and arg2 go to native code unchanged.
    mHandle = nativeCreateWithCameraArg1Arg2((camera != null ? camera.getHandle() : 0), arg1, arg2);
  }

  public CoreLocationViewshed(CorePoint point, double arg1, double arg2, double arg3, double arg4, double arg5, double arg6) {
    // The six doubles are forwarded in order, with no range check on the Java side. A null point
    // becomes 0.
    mHandle = nativeCreateWithPointArg1Arg2Arg3Arg4Arg5Arg6((point != null ? point.getHandle() : 0), arg1, arg2, arg3, arg4, arg5, arg6);
  }

  /**
   * Zero gives null. Any other value is stored into mHandle of an instance made by the empty
   * constructor.
   */
  public static CoreLocationViewshed createCoreLocationViewshedFromHandle(long handle) {
    CoreLocationViewshed result = null;
    if (handle != 0) {
      result = new CoreLocationViewshed();
      result.mHandle = handle;
    }
    return result;
  }

  public double getHeading() {
    return nativeGetHeading(getHandle());
  }

  public CorePoint getLocation() {
    return CorePoint.createCorePointFromHandle(nativeGetLocation(getHandle()));
  }

  public double getPitch() {
    return nativeGetPitch(getHandle());
  }

  public void setHeading(double value) {
    nativeSetHeading(getHandle(), value);
  }

  public void setLocation(CorePoint point) {
    nativeSetLocation(getHandle(), (point != null ? point.getHandle() : 0));
  }

  public void setPitch(double value) {
    nativeSetPitch(getHandle(), value);
  }

  /**
   * A null camera is passed as handle 0.
   */
  public void updateFromCamera(CoreCamera camera) {
    nativeUpdateFromCamera(getHandle(), (camera != null ? camera.getHandle() : 0));
  }

  @Override
  public java.lang.Long getInstanceId() {
    // The id is not cached, so each call asks native code again.
    return nativeGetInstanceId(getHandle());
  }

  public void dispose() {
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are printed to standard error and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocationViewshed.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native double nativeGetHeading(long handle);
  private static native double nativeGetPitch(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeCreateWithCameraArg1Arg2(long camera, double arg1, double arg2);
  private static native long nativeCreateWithPointArg1Arg2Arg3Arg4Arg5Arg6(long point, double arg1, double arg2, double arg3, double arg4, double arg5, double arg6);
  private static native long nativeGetLocation(long handle);
  private static native void nativeSetHeading(long handle, double value);
  private static native void nativeSetLocation(long handle, long point);
  private static native void nativeSetPitch(long handle, double value);
  private static native void nativeUpdateFromCamera(long handle, long camera);
}
