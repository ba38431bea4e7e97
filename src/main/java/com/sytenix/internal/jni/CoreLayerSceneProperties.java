/*
 * Holds a native layer's scene placement settings (an altitude offset, its linear unit and a
 * surface placement) behind mHandle. Setters write straight through to the native object and
 * getters read back from it, so no Java-side copy of these values exists. The surface placement
 * crosses the native boundary as the int from getValue and is turned back into an enum with
 * fromValue. close and dispose call disposeInner, and so does finalize, so the handle is released
 * at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLayerSceneProperties implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreLayerSceneProperties() {
  }

  public CoreLayerSceneProperties(CoreSurfacePlacement surfacePlacement) {
    // A null surfacePlacement throws NullPointerException here, before any native object is made.
    mHandle = nativeCreate(surfacePlacement.getValue());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLayerSceneProperties createCoreLayerScenePropertiesFromHandle(final long handle) {
    CoreLayerSceneProperties result = null;
    if (handle != 0) {
      result = new CoreLayerSceneProperties();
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

  public double getAltitudeOffset() {
    return nativeGetAltitudeOffset(getHandle());
  }

  public void setAltitudeOffset(double altitudeOffset) {
    nativeSetAltitudeOffset(getHandle(), altitudeOffset);
  }

  public CoreLinearUnit getAltitudeUnit() {
    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetAltitudeUnit(getHandle()));
  }

  public void setAltitudeUnit(CoreLinearUnit altitudeUnit) {
    // A null unit is sent to the native setter as handle 0.
    nativeSetAltitudeUnit(getHandle(), (altitudeUnit != null ? altitudeUnit.getHandle() : 0));
  }

  public CoreSurfacePlacement getSurfacePlacement() {
    // For example, setSurfacePlacement(p) stores p.getValue(), and this getter maps that int back
    // to an enum through fromValue.
    return CoreSurfacePlacement.fromValue(nativeGetSurfacePlacement(getHandle()));
  }

  public void setSurfacePlacement(CoreSurfacePlacement surfacePlacement) {
    // Unlike setAltitudeUnit, this has no null check, so passing null throws NullPointerException.
    nativeSetSurfacePlacement(getHandle(), surfacePlacement.getValue());
  }

  private static native long nativeCreate(int surfacePlacement);
  private static native long nativeGetInstanceId(long handle);
  private static native double nativeGetAltitudeOffset(long handle);
  private static native void nativeSetAltitudeOffset(long handle, double altitudeOffset);
  private static native long nativeGetAltitudeUnit(long handle);
  private static native void nativeSetAltitudeUnit(long handle, long altitudeUnit);
  private static native int nativeGetSurfacePlacement(long handle);
  private static native void nativeSetSurfacePlacement(long handle, int surfacePlacement);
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
      // The zero check skips native destruction for a wrapper that never got a handle, such as one
      // made by the no-argument constructor.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLayerSceneProperties.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
