/*
 * Wraps a native floor site through the handle in mHandle and forwards each read to a static
 * native method that takes that handle. The FromHandle factory adopts an existing handle. close,
 * dispose and finalize all end in disposeInner, which destroys the native object at most once and
 * sets the handle to 0. Names and ids come back as UTF-8 byte arrays decoded here, facilities as a
 * CoreArray and the geometry as a CoreGeometry.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFloorSite implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreFloorSite() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreFloorSite createCoreFloorSiteFromHandle(final long handle) {
    CoreFloorSite result = null;
    // A zero handle is treated as no object, so callers get null rather than a wrapper around 0.
    if (handle != 0) {
      result = new CoreFloorSite();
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

  public CoreArray getFacilities() {
    // Each call returns a new wrapper around the handle native code returns, and nothing is cached
    // here.
    return CoreArray.createCoreArrayFromHandle(nativeGetFacilities(getHandle()));
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getSiteId() {
    byte[] bytes = nativeGetSiteId(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetFacilities(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native byte[] nativeGetSiteId(long handle);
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
      // A wrapper made by the public constructor never gets a handle, so this check skips
      // nativeDestroy while mHandle is still 0.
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
      System.err.println("Error - exception thrown in finalizer of CoreFloorSite.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
