/*
 * Wraps a native layer-content object: visibility, scale-based visibility, legend display, name,
 * sub-contents and a legend-info task. It is the base class of CoreLayer and holds the handle
 * field, the instance-id cache and the destroy-once path that the subclass reuses. The static
 * initializer runs the environment setup before any native method here can run. Every accessor
 * passes the current handle to a static native method and converts the result, with UTF-8 decoding
 * for strings and factory wrapping for object handles.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLayerContent implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * Protected so that subclasses such as CoreLayer, and their factories, can set it. Zero means no
   * native object.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreLayerContent() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLayerContent createCoreLayerContentFromHandle(final long handle) {
    CoreLayerContent result = null;
    if (handle != 0) {
      result = new CoreLayerContent();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // The first call asks native code for the id and later calls reuse the cached value, even
    // after dispose.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreTask fetchLegendInfos() {
    // Wraps the returned native task handle through CoreTask's factory. This class keeps no
    // reference to the task.
    return CoreTask.createCoreTaskFromHandle(nativeFetchLegendInfos(getHandle()));
  }

  public boolean isVisibleAtScale(double scale) {
    // The scale is passed to native code as given, and the answer is computed there.
    return nativeIsVisibleAtScale(getHandle(), scale);
  }

  public boolean getCanChangeVisibility() {
    return nativeGetCanChangeVisibility(getHandle());
  }

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }

  public void setVisible(boolean visible) {
    nativeSetVisible(getHandle(), visible);
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public boolean getShowInLegend() {
    return nativeGetShowInLegend(getHandle());
  }

  public void setShowInLegend(boolean showInLegend) {
    nativeSetShowInLegend(getHandle(), showInLegend);
  }

  public CoreArrayObservable getSubLayerContents() {
    // Each call wraps the native result in a fresh call to the CoreArrayObservable factory.
    // Nothing is cached here.
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetSubLayerContents(getHandle()));
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeFetchLegendInfos(long handle);
  private static native boolean nativeIsVisibleAtScale(long handle, double scale);
  private static native boolean nativeGetCanChangeVisibility(long handle);
  private static native boolean nativeIsVisible(long handle);
  private static native void nativeSetVisible(long handle, boolean visible);
  private static native byte[] nativeGetName(long handle);
  private static native boolean nativeGetShowInLegend(long handle);
  private static native void nativeSetShowInLegend(long handle, boolean showInLegend);
  private static native long nativeGetSubLayerContents(long handle);
  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    // Because close goes through the overridable dispose, try-with-resources on a CoreLayer also
    // removes its callbacks.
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
      // Zeroed so that any later accessor call passes zero.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLayerContent.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // Runs in the finally block, so the superclass finalizer is reached even after a logged
      // exception.
      super.finalize();
    }
  }
}
