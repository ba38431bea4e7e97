/*
 * Wraps a native graphic behind a long handle and forwards every property read and write to static
 * native methods, passing mHandle first. Object arguments cross the boundary as their own handles,
 * with null sent as 0. Handles coming back are turned into Java wrappers through each type's
 * factory method. The instance id is fetched from native code once and then cached. The native
 * object is destroyed at most once, by close, dispose or finalization, after which mHandle is 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGraphic implements Closeable, CoreInstanceId {

  static {
    // Runs at class initialization, so environment setup happens before any static native method
    // of this class is reached.
    ArcGISEnvironment.initialize();
  }

  /**
   * Address of the native graphic; 0 means no object, either before a handle is assigned or after
   * disposal.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached instance id; volatile so a value written by one thread is seen by others, and null
   * until the first getInstanceId call.
   */
  private volatile Long mInstanceId;

  /**
   * Leaves mHandle at 0; createCoreGraphicFromHandle uses this constructor and assigns the handle
   * afterwards.
   */
  public CoreGraphic() {
  }

  public CoreGraphic(CoreGeometry geometry, CoreDictionary dictionary, CoreSymbol symbol) {
    // Each null argument is sent to native code as handle 0 rather than throwing here.
    mHandle = nativeCreate((geometry != null ? geometry.getHandle() : 0), (dictionary != null ? dictionary.getHandle() : 0), (symbol != null ? symbol.getHandle() : 0));
  }

  public CoreGraphic(CoreGeometry geometry, CoreSymbol symbol) {
    mHandle = nativeCreate2((geometry != null ? geometry.getHandle() : 0), (symbol != null ? symbol.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreGraphic createCoreGraphicFromHandle(final long handle) {
    CoreGraphic result = null;
    if (handle != 0) {
      result = new CoreGraphic();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // There is no lock, so two threads can both see null and both call nativeGetInstanceId;
    // whichever result is written last is kept.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public void setGeometry(CoreGeometry geometry) {
    nativeSetGeometry(getHandle(), (geometry != null ? geometry.getHandle() : 0));
  }

  public void setPointGeometry(double pointGeometry, double y, double z, double m, boolean hasZ, boolean hasM, CoreSpatialReference spatialReference) {
    // The four doubles and two flags go to native code unchanged; a null spatial reference is sent
    // as 0.
    nativeSetPointGeometry(getHandle(), pointGeometry, y, z, m, hasZ, hasM, (spatialReference != null ? spatialReference.getHandle() : 0));
  }

  public void setSymbol(CoreSymbol symbol) {
    nativeSetSymbol(getHandle(), (symbol != null ? symbol.getHandle() : 0));
  }

  public CoreDictionary getAttributes() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetAttributes(getHandle()));
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public CoreGraphicsOverlay getGraphicsOverlay() {
    return CoreGraphicsOverlay.createCoreGraphicsOverlayFromHandle(nativeGetGraphicsOverlay(getHandle()));
  }

  public boolean isSelected() {
    return nativeIsSelected(getHandle());
  }

  public void setSelected(boolean selected) {
    nativeSetSelected(getHandle(), selected);
  }

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }

  public void setVisible(boolean visible) {
    nativeSetVisible(getHandle(), visible);
  }

  public CoreSymbol getSymbol() {
    return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
  }

  public int getZIndex() {
    return nativeGetZIndex(getHandle());
  }

  public void setZIndex(int zIndex) {
    nativeSetZIndex(getHandle(), zIndex);
  }

  private static native long nativeCreate(long geometry, long dictionary, long symbol);
  private static native long nativeCreate2(long geometry, long symbol);
  private static native long nativeGetInstanceId(long handle);
  private static native void nativeSetGeometry(long handle, long geometry);
  private static native void nativeSetPointGeometry(long handle, double pointGeometry, double y, double z, double m, boolean hasZ, boolean hasM, long spatialReference);
  private static native void nativeSetSymbol(long handle, long symbol);
  private static native long nativeGetAttributes(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native long nativeGetGraphicsOverlay(long handle);
  private static native boolean nativeIsSelected(long handle);
  private static native void nativeSetSelected(long handle, boolean selected);
  private static native boolean nativeIsVisible(long handle);
  private static native void nativeSetVisible(long handle, boolean visible);
  private static native long nativeGetSymbol(long handle);
  private static native int nativeGetZIndex(long handle);
  private static native void nativeSetZIndex(long handle, int zIndex);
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
      // A wrapper built with the no-argument constructor and never given a handle still has 0
      // here, so nativeDestroy is skipped.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Clearing the handle makes later calls pass 0 to native code instead of a released address.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGraphic.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
