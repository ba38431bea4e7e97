/*
 * Ties a viewshed analysis to one element, adding heading and pitch offsets and x, y and z offsets
 * that pass through the handle on each get or set. The seven-argument constructor creates the
 * native object from the element and six numbers. The factory adopts an existing handle and
 * returns null for zero. mHandle and getHandle are inherited from CoreViewshed, and dispose sets
 * this class's flag before calling CoreViewshed's dispose.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geo element viewshed through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoElementViewshed extends CoreViewshed implements CoreInstanceId {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeoElementViewshed() {
  }

  /**
   * A null element becomes handle zero; the six numbers are passed on in order without checks.
   */
  public CoreGeoElementViewshed(CoreElement element, double arg1, double arg2, double arg3, double arg4, double arg5, double arg6) {
    mHandle = nativeCreateWithElementArg1Arg2Arg3Arg4Arg5Arg6((element != null ? element.getHandle() : 0), arg1, arg2, arg3, arg4, arg5, arg6);
  }

  /**
   * Zero gives null rather than a wrapper with no native object.
   */
  public static CoreGeoElementViewshed createCoreGeoElementViewshedFromHandle(long handle) {
    CoreGeoElementViewshed result = null;
    if (handle != 0) {
      result = new CoreGeoElementViewshed();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Wraps the returned handle through CoreElement's factory on each call.
   */
  public CoreElement getGeoElement() {
    return CoreElement.createCoreElementFromHandle(nativeGetGeoElement(getHandle()));
  }

  /**
   * Heading and pitch are read separately from the x, y and z offsets, and none of them are cached
   * in Java.
   */
  public double getHeadingOffset() {
    return nativeGetHeadingOffset(getHandle());
  }

  public double getOffsetX() {
    return nativeGetOffsetX(getHandle());
  }

  public double getOffsetY() {
    return nativeGetOffsetY(getHandle());
  }

  public double getOffsetZ() {
    return nativeGetOffsetZ(getHandle());
  }

  public double getPitchOffset() {
    return nativeGetPitchOffset(getHandle());
  }

  /**
   * The value goes to native code as given; Java applies no range or unit check.
   */
  public void setHeadingOffset(double value) {
    nativeSetHeadingOffset(getHandle(), value);
  }

  public void setOffsetX(double value) {
    nativeSetOffsetX(getHandle(), value);
  }

  public void setOffsetY(double value) {
    nativeSetOffsetY(getHandle(), value);
  }

  public void setOffsetZ(double value) {
    nativeSetOffsetZ(getHandle(), value);
  }

  public void setPitchOffset(double value) {
    nativeSetPitchOffset(getHandle(), value);
  }

  /**
   * Asked of native code on every call, unlike CoreGeoModel, which caches its id.
   */
  @Override
  public java.lang.Long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }

  /**
   * Sets the local flag, then calls CoreViewshed's dispose.
   */
  public void dispose() {
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  /**
   * Prints and swallows exceptions from disposeInner, then always calls super.finalize.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoElementViewshed.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native double nativeGetHeadingOffset(long handle);
  private static native double nativeGetOffsetX(long handle);
  private static native double nativeGetOffsetY(long handle);
  private static native double nativeGetOffsetZ(long handle);
  private static native double nativeGetPitchOffset(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeCreateWithElementArg1Arg2Arg3Arg4Arg5Arg6(long element, double arg1, double arg2, double arg3, double arg4, double arg5, double arg6);
  private static native long nativeGetGeoElement(long handle);
  private static native void nativeSetHeadingOffset(long handle, double value);
  private static native void nativeSetOffsetX(long handle, double value);
  private static native void nativeSetOffsetY(long handle, double value);
  private static native void nativeSetOffsetZ(long handle, double value);
  private static native void nativeSetPitchOffset(long handle, double value);
}
