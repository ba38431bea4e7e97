/*
 * Extends CoreAnalysis with target visibility for a native line of sight, which an instance getter
 * reads. Static getters and setters control the line width and the obstructed and visible colors.
 * These take no handle, so they apply to no single instance. A Java listener can be registered:
 * native code gets this object, and each event's int is converted to
 * CoreLineOfSightTargetVisibility. Disposal removes the callback registration first and then
 * defers to CoreAnalysis.
 */
package com.sytenix.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native line of sight through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreLineOfSight extends CoreAnalysis {
  /**
   * Separate from any flag in CoreAnalysis; it guards only the callback cleanup in this class.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreLineOfSight() {
  }

  public static CoreLineOfSight createCoreLineOfSightFromHandle(long handle) {
    CoreLineOfSight result = null;
    if (handle != 0) {
      result = new CoreLineOfSight();
      result.mHandle = handle;
    }
    return result;
  }

  public static CoreLineOfSight createFromHandle(long handle) {
    // Throws ClassCastException if the object CoreAnalysis builds for this handle is not a
    // CoreLineOfSight.
    return (CoreLineOfSight) CoreAnalysis.createFromHandle(handle);
  }

  private long mTargetVisibilityChangedCallbackHandle;

  private WeakReference<CoreTargetVisibilityChangedCallbackListener> mTargetVisibilityChangedCallbackListener;

  public CoreLineOfSightTargetVisibility getTargetVisibility() {
    return CoreLineOfSightTargetVisibility.fromValue(nativeGetTargetVisibility(getHandle()));
  }

  public static float getLineWidth() {
    return nativeGetLineWidth();
  }

  public static CoreColor getObstructedColor() {
    return CoreColor.createFromHandle(nativeGetObstructedColor());
  }

  public static CoreColor getVisibleColor() {
    return CoreColor.createFromHandle(nativeGetVisibleColor());
  }

  public static void setLineWidth(float value) {
    nativeSetLineWidth(value);
  }

  public static void setObstructedColor(CoreColor color) {
    // A null color sends 0 as the color handle.
    nativeSetObstructedColor((color != null ? color.getHandle() : 0));
  }

  public static void setVisibleColor(CoreColor color) {
    nativeSetVisibleColor((color != null ? color.getHandle() : 0));
  }

  public void setTargetVisibilityChangedCallback(CoreTargetVisibilityChangedCallbackListener callback) {
    // Clearing first removes any earlier native registration, so only the newest callback stays
    // registered from this object.
    disposeTargetVisibilityChangedCallback();
    if (callback != null) {
      mTargetVisibilityChangedCallbackListener = new WeakReference<>(callback);
      // The native side gets this wrapper rather than the listener. The listener is reachable from
      // here only through the weak reference, so a listener with no other strong references can be
      // garbage collected.
      mTargetVisibilityChangedCallbackHandle = nativeSetTargetVisibilityChangedCallback(mHandle, this);
    }
  }

  public void onTargetVisibilityChanged(int arg0) {
    // A listener that was never set, was cleared, or was garbage collected makes this a no-op.
    CoreTargetVisibilityChangedCallbackListener l = mTargetVisibilityChangedCallbackListener != null ? mTargetVisibilityChangedCallbackListener.get() : null;
    if (l != null) {
      l.targetVisibilityChanged(CoreLineOfSightTargetVisibility.fromValue(arg0));
    }
  }

  private void disposeTargetVisibilityChangedCallback() {
    if (mTargetVisibilityChangedCallbackHandle != 0) {
      // mHandle is passed along with the callback handle. Setting both fields afterwards makes a
      // second call do nothing.
      nativeDestroyTargetVisibilityChangedCallback(mHandle, mTargetVisibilityChangedCallbackHandle);
      mTargetVisibilityChangedCallbackHandle = 0;
      mTargetVisibilityChangedCallbackListener = null;
    }
  }

  public void dispose() {
    // Callback removal happens first, so the mHandle it uses is read before super.dispose runs.
    disposeInner();
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
      disposeTargetVisibilityChangedCallback();
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLineOfSight.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native float nativeGetLineWidth();
  private static native int nativeGetTargetVisibility(long handle);
  private static native long nativeGetObstructedColor();
  private static native long nativeGetVisibleColor();
  private static native long nativeSetTargetVisibilityChangedCallback(long handle, Object callbackObject);
  private static native void nativeDestroyTargetVisibilityChangedCallback(long handle, long callbackHandle);
  private static native void nativeSetLineWidth(float value);
  private static native void nativeSetObstructedColor(long color);
  private static native void nativeSetVisibleColor(long color);
}
