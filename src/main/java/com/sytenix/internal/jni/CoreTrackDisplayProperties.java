/*
 * Reads and writes the display settings of one native object through its handle: a maximum
 * duration, a maximum observation count, two renderers and two visibility flags. Every getter and
 * setter passes getHandle to a matching native function. Renderers cross as handles, with null
 * sent as 0 and each returned handle wrapped in a new CoreRenderer. The handle is destroyed at
 * most once, from close, dispose or finalize, and the instance id is fetched once and then cached.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTrackDisplayProperties implements Closeable, CoreInstanceId {

  static {
    // Runs the environment initializer when the class is first initialized, before any of its
    // native methods can be called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native handle; 0 means either that none was set, as with the public constructor, or that
   * dispose has already run.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached instance id, volatile so that a value stored by one thread is seen by the others.
   */
  private volatile Long mInstanceId;

  public CoreTrackDisplayProperties() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreTrackDisplayProperties createCoreTrackDisplayPropertiesFromHandle(final long handle) {
    CoreTrackDisplayProperties result = null;
    if (handle != 0) {
      result = new CoreTrackDisplayProperties();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Fetched lazily. Two threads may both call the native function, and the last write wins. The
    // cache is never cleared, so a value cached before dispose is still returned afterward.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public double getMaximumDuration() {
    return nativeGetMaximumDuration(getHandle());
  }

  public void setMaximumDuration(double maximumDuration) {
    nativeSetMaximumDuration(getHandle(), maximumDuration);
  }

  public int getMaximumObservations() {
    return nativeGetMaximumObservations(getHandle());
  }

  public void setMaximumObservations(int maximumObservations) {
    nativeSetMaximumObservations(getHandle(), maximumObservations);
  }

  /**
   * Each call makes a new wrapper from the returned handle, so two calls give two distinct Java
   * objects.
   */
  public CoreRenderer getPreviousObservationRenderer() {
    return CoreRenderer.createCoreRendererFromHandle(nativeGetPreviousObservationRenderer(getHandle()));
  }

  /**
   * Passing null sends handle 0 to the native side.
   */
  public void setPreviousObservationRenderer(CoreRenderer previousObservationRenderer) {
    nativeSetPreviousObservationRenderer(getHandle(), (previousObservationRenderer != null ? previousObservationRenderer.getHandle() : 0));
  }

  public boolean getShowPreviousObservations() {
    return nativeGetShowPreviousObservations(getHandle());
  }

  public void setShowPreviousObservations(boolean showPreviousObservations) {
    nativeSetShowPreviousObservations(getHandle(), showPreviousObservations);
  }

  public boolean getShowTrackLine() {
    return nativeGetShowTrackLine(getHandle());
  }

  public void setShowTrackLine(boolean showTrackLine) {
    nativeSetShowTrackLine(getHandle(), showTrackLine);
  }

  public CoreRenderer getTrackLineRenderer() {
    return CoreRenderer.createCoreRendererFromHandle(nativeGetTrackLineRenderer(getHandle()));
  }

  public void setTrackLineRenderer(CoreRenderer trackLineRenderer) {
    nativeSetTrackLineRenderer(getHandle(), (trackLineRenderer != null ? trackLineRenderer.getHandle() : 0));
  }

  private static native long nativeGetInstanceId(long handle);
  private static native double nativeGetMaximumDuration(long handle);
  private static native void nativeSetMaximumDuration(long handle, double maximumDuration);
  private static native int nativeGetMaximumObservations(long handle);
  private static native void nativeSetMaximumObservations(long handle, int maximumObservations);
  private static native long nativeGetPreviousObservationRenderer(long handle);
  private static native void nativeSetPreviousObservationRenderer(long handle, long previousObservationRenderer);
  private static native boolean nativeGetShowPreviousObservations(long handle);
  private static native void nativeSetShowPreviousObservations(long handle, boolean showPreviousObservations);
  private static native boolean nativeGetShowTrackLine(long handle);
  private static native void nativeSetShowTrackLine(long handle, boolean showTrackLine);
  private static native long nativeGetTrackLineRenderer(long handle);
  private static native void nativeSetTrackLineRenderer(long handle, long trackLineRenderer);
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
      // Skips the native destroy for an instance whose handle was never set.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed so that getHandle reports 0 after disposal.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions from disposal are printed, not rethrown, and super.finalize still runs in the
    // finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTrackDisplayProperties.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
