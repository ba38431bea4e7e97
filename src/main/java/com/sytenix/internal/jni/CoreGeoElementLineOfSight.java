/*
 * Binds a line-of-sight analysis to two elements, an observer and a target. Each has x, y and z
 * offsets that are read and written straight through the handle. The two-element constructor
 * creates the native object; the factory adopts an existing handle and returns null for zero.
 * mHandle and getHandle come from CoreLineOfSight. dispose sets this class's flag before deferring
 * to CoreLineOfSight's dispose, and the finalizer sets only the flag before calling the superclass
 * finalizer.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geo element line of sight through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoElementLineOfSight extends CoreLineOfSight implements CoreInstanceId {
  /**
   * The first caller of disposeInner wins the compareAndSet; later calls do nothing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeoElementLineOfSight() {
  }

  /**
   * A null element is sent as handle zero. The returned handle is stored in the inherited mHandle.
   */
  public CoreGeoElementLineOfSight(CoreElement element, CoreElement element2) {
    mHandle = nativeCreateWithElementElement2((element != null ? element.getHandle() : 0), (element2 != null ? element2.getHandle() : 0));
  }

  /**
   * Zero gives null. Otherwise the empty constructor is used and the handle is assigned
   * afterwards.
   */
  public static CoreGeoElementLineOfSight createCoreGeoElementLineOfSightFromHandle(long handle) {
    CoreGeoElementLineOfSight result = null;
    if (handle != 0) {
      result = new CoreGeoElementLineOfSight();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Each call wraps the handle native code returns through CoreElement's factory.
   */
  public CoreElement getObserverGeoElement() {
    return CoreElement.createCoreElementFromHandle(nativeGetObserverGeoElement(getHandle()));
  }

  /**
   * Offsets are plain doubles with no range check in Java.
   */
  public double getObserverOffsetX() {
    return nativeGetObserverOffsetX(getHandle());
  }

  public double getObserverOffsetY() {
    return nativeGetObserverOffsetY(getHandle());
  }

  public double getObserverOffsetZ() {
    return nativeGetObserverOffsetZ(getHandle());
  }

  public CoreElement getTargetGeoElement() {
    return CoreElement.createCoreElementFromHandle(nativeGetTargetGeoElement(getHandle()));
  }

  public double getTargetOffsetX() {
    return nativeGetTargetOffsetX(getHandle());
  }

  public double getTargetOffsetY() {
    return nativeGetTargetOffsetY(getHandle());
  }

  public double getTargetOffsetZ() {
    return nativeGetTargetOffsetZ(getHandle());
  }

  /**
   * Each axis is set by its own native call, so moving the observer in x, y and z takes three
   * calls.
   */
  public void setObserverOffsetX(double value) {
    nativeSetObserverOffsetX(getHandle(), value);
  }

  public void setObserverOffsetY(double value) {
    nativeSetObserverOffsetY(getHandle(), value);
  }

  public void setObserverOffsetZ(double value) {
    nativeSetObserverOffsetZ(getHandle(), value);
  }

  public void setTargetOffsetX(double value) {
    nativeSetTargetOffsetX(getHandle(), value);
  }

  public void setTargetOffsetY(double value) {
    nativeSetTargetOffsetY(getHandle(), value);
  }

  public void setTargetOffsetZ(double value) {
    nativeSetTargetOffsetZ(getHandle(), value);
  }

  /**
   * Not cached; every call asks native code through the current handle.
   */
  @Override
  public java.lang.Long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }

  /**
   * Order matters: the local flag is set before the superclass dispose runs.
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
   * Exceptions from disposeInner are printed to standard error; super.finalize runs regardless.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoElementLineOfSight.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native double nativeGetObserverOffsetX(long handle);
  private static native double nativeGetObserverOffsetY(long handle);
  private static native double nativeGetObserverOffsetZ(long handle);
  private static native double nativeGetTargetOffsetX(long handle);
  private static native double nativeGetTargetOffsetY(long handle);
  private static native double nativeGetTargetOffsetZ(long handle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
  private static native long nativeCreateWithElementElement2(long element, long element2);
  private static native long nativeGetObserverGeoElement(long handle);
  private static native long nativeGetTargetGeoElement(long handle);
  private static native void nativeSetObserverOffsetX(long handle, double value);
  private static native void nativeSetObserverOffsetY(long handle, double value);
  private static native void nativeSetObserverOffsetZ(long handle, double value);
  private static native void nativeSetTargetOffsetX(long handle, double value);
  private static native void nativeSetTargetOffsetY(long handle, double value);
  private static native void nativeSetTargetOffsetZ(long handle, double value);
}
