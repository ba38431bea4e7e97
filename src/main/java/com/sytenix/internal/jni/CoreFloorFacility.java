/*
 * Exposes a native floor facility read-only. Its facility id and name arrive as UTF-8 byte arrays
 * and are decoded here, while its geometry, levels and site come back as wrappers built from
 * native handles. The instance id is fetched from native code once and then kept in a volatile
 * field. The native object is destroyed at most once through close, dispose or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFloorFacility implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Stays null until getInstanceId first runs; it is volatile so that a value cached by one thread
   * is seen by others.
   */
  private volatile Long mInstanceId;

  public CoreFloorFacility() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreFloorFacility createCoreFloorFacilityFromHandle(final long handle) {
    CoreFloorFacility result = null;
    if (handle != 0) {
      result = new CoreFloorFacility();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // After the first call the cached id is returned without a native call, even after dispose has
    // zeroed the handle.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public String getFacilityId() {
    // A null byte array passes through as null; otherwise the bytes are decoded as UTF-8.
    byte[] bytes = nativeGetFacilityId(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public CoreArray getLevels() {
    return CoreArray.createCoreArrayFromHandle(nativeGetLevels(getHandle()));
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreFloorSite getSite() {
    return CoreFloorSite.createCoreFloorSiteFromHandle(nativeGetSite(getHandle()));
  }

  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeGetFacilityId(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native long nativeGetLevels(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native long nativeGetSite(long handle);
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
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions from disposal are printed and swallowed, and super.finalize runs in the finally
      // block regardless.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFloorFacility.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
