/*
 * Wraps a native KML geometry built from a geometry handle, an altitude mode and extrude and
 * tessellate flags. Afterwards the Java side only reads these values back, along with the geometry
 * type, converting ints to enums with fromValue. The wrapper owns its handle: dispose, close and
 * the finalizer all route to disposeInner, which destroys the native object once and zeros the
 * handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLGeometry implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreKMLGeometry() {
  }

  public CoreKMLGeometry(CoreGeometry geometry, CoreKMLAltitudeMode kmlAltitudeMode, boolean isExtruded, boolean isTessellated) {
    // A null geometry is sent as 0. A null kmlAltitudeMode throws NullPointerException before
    // nativeCreate runs, leaving mHandle at 0.
    mHandle = nativeCreate((geometry != null ? geometry.getHandle() : 0), kmlAltitudeMode.getValue(), isExtruded, isTessellated);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLGeometry createCoreKMLGeometryFromHandle(final long handle) {
    CoreKMLGeometry result = null;
    if (handle != 0) {
      result = new CoreKMLGeometry();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Fetched once and cached; later calls never reach native code.
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreKMLAltitudeMode getAltitudeMode() {
    return CoreKMLAltitudeMode.fromValue(nativeGetAltitudeMode(getHandle()));
  }

  public CoreGeometry getGeometry() {
    // Each call returns a new CoreGeometry wrapper over whatever handle native code returns.
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public boolean getIsExtruded() {
    return nativeGetIsExtruded(getHandle());
  }

  public boolean getIsTessellated() {
    return nativeGetIsTessellated(getHandle());
  }

  public CoreKMLGeometryType getType() {
    return CoreKMLGeometryType.fromValue(nativeGetType(getHandle()));
  }

  private static native long nativeCreate(long geometry, int kmlAltitudeMode, boolean isExtruded, boolean isTessellated);
  private static native long nativeGetInstanceId(long handle);
  private static native int nativeGetAltitudeMode(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native boolean nativeGetIsExtruded(long handle);
  private static native boolean nativeGetIsTessellated(long handle);
  private static native int nativeGetType(long handle);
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
      // A wrapper made with the no-argument constructor still has handle 0, so this guard skips
      // nativeDestroy for it.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Disposal errors during finalization are printed rather than thrown, and super.finalize
      // still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLGeometry.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
