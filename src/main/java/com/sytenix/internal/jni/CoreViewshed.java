/*
 * Exposes a native viewshed's settings to Java. Instance getters and setters pass the handle from
 * getHandle to static native methods, while the frustum outline, obstructed and visible colors use
 * native calls that take no handle, so they are not tied to any one viewshed. Color getters wrap
 * the returned handle with CoreColor.createFromHandle, and color setters send the color's handle
 * or 0 for null. Disposal runs this class's guard and then CoreAnalysis.dispose; finalization runs
 * the guard and then the superclass finalizer.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native viewshed through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreViewshed extends CoreAnalysis {
  /**
   * Flips from false to true at most once, so the guarded block in disposeInner runs a single time
   * even when dispose and the finalizer both reach it.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreViewshed() {
  }

  /**
   * Gives null for a zero handle; otherwise the handle is stored straight into a new wrapper, with
   * no native call and no check that it refers to a viewshed.
   */
  public static CoreViewshed createCoreViewshedFromHandle(long handle) {
    CoreViewshed result = null;
    if (handle != 0) {
      result = new CoreViewshed();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Delegates to CoreAnalysis.createFromHandle and casts the result; a null result passes the cast
   * as null, but any other CoreAnalysis subtype raises ClassCastException here.
   */
  public static CoreViewshed createFromHandle(long handle) {
    return (CoreViewshed) CoreAnalysis.createFromHandle(handle);
  }

  public boolean getFrustumOutlineVisible() {
    return nativeGetFrustumOutlineVisible(getHandle());
  }

  public double getHorizontalAngle() {
    return nativeGetHorizontalAngle(getHandle());
  }

  public double getMaxDistance() {
    return nativeGetMaxDistance(getHandle());
  }

  public double getMinDistance() {
    return nativeGetMinDistance(getHandle());
  }

  public double getVerticalAngle() {
    return nativeGetVerticalAngle(getHandle());
  }

  public void setFrustumOutlineVisible(boolean value) {
    nativeSetFrustumOutlineVisible(getHandle(), value);
  }

  public void setHorizontalAngle(double value) {
    nativeSetHorizontalAngle(getHandle(), value);
  }

  public void setMaxDistance(double value) {
    nativeSetMaxDistance(getHandle(), value);
  }

  public void setMinDistance(double value) {
    nativeSetMinDistance(getHandle(), value);
  }

  public void setVerticalAngle(double value) {
    nativeSetVerticalAngle(getHandle(), value);
  }

  /**
   * The native call takes no handle, so this color is not read from a particular viewshed; a zero
   * handle from native becomes whatever CoreColor.createFromHandle gives for 0.
   */
  public static CoreColor getFrustumOutlineColor() {
    return CoreColor.createFromHandle(nativeGetFrustumOutlineColor());
  }

  public static CoreColor getObstructedColor() {
    return CoreColor.createFromHandle(nativeGetObstructedColor());
  }

  public static CoreColor getVisibleColor() {
    return CoreColor.createFromHandle(nativeGetVisibleColor());
  }

  public static void setFrustumOutlineColor(CoreColor color) {
    // A null color is sent to native code as handle 0.
    nativeSetFrustumOutlineColor((color != null ? color.getHandle() : 0));
  }

  public static void setObstructedColor(CoreColor color) {
    nativeSetObstructedColor((color != null ? color.getHandle() : 0));
  }

  public static void setVisibleColor(CoreColor color) {
    nativeSetVisibleColor((color != null ? color.getHandle() : 0));
  }

  /**
   * Runs this class's own guard first, then lets CoreAnalysis.dispose handle the inherited state.
   */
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
    // Any Exception from disposeInner is only logged to standard error, so super.finalize in the
    // finally block still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreViewshed.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetFrustumOutlineVisible(long handle);
  private static native double nativeGetHorizontalAngle(long handle);
  private static native double nativeGetMaxDistance(long handle);
  private static native double nativeGetMinDistance(long handle);
  private static native double nativeGetVerticalAngle(long handle);
  private static native long nativeGetFrustumOutlineColor();
  private static native long nativeGetObstructedColor();
  private static native long nativeGetVisibleColor();
  private static native void nativeSetFrustumOutlineColor(long color);
  private static native void nativeSetFrustumOutlineVisible(long handle, boolean value);
  private static native void nativeSetHorizontalAngle(long handle, double value);
  private static native void nativeSetMaxDistance(long handle, double value);
  private static native void nativeSetMinDistance(long handle, double value);
  private static native void nativeSetObstructedColor(long color);
  private static native void nativeSetVerticalAngle(long handle, double value);
  private static native void nativeSetVisibleColor(long color);
}
