/*
 * Wraps a native floor level held by the handle in mHandle and forwards each property read or
 * write to a static native method, passing that handle. Instances come from the FromHandle
 * factory, which adopts an existing handle, and the wrapper then owns it. close, dispose and the
 * finalizer all reach disposeInner, which destroys the native object at most once and zeroes the
 * handle. String properties arrive as UTF-8 byte arrays and are decoded here, while the facility
 * and geometry come back as handles that their own types' factories wrap.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFloorLevel implements Closeable, CoreInstanceId {

  static {
    // Runs once when the class is initialized, so ArcGISEnvironment.initialize is called before
    // any native method of this class can run.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  /**
   * Flips to true on the first dispose and is never reset, so later dispose or finalize calls skip
   * the native destroy.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreFloorLevel() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreFloorLevel createCoreFloorLevelFromHandle(final long handle) {
    CoreFloorLevel result = null;
    if (handle != 0) {
      result = new CoreFloorLevel();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // The id is fetched once and kept, so later calls return it without touching the native
    // object, even after dispose has zeroed mHandle.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreFloorFacility getFacility() {
    return CoreFloorFacility.createCoreFloorFacilityFromHandle(nativeGetFacility(getHandle()));
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }

  public void setVisible(boolean visible) {
    nativeSetVisible(getHandle(), visible);
  }

  public String getLevelId() {
    byte[] bytes = nativeGetLevelId(getHandle());
    // A null array gives null, and an empty array gives an empty string.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public int getLevelNumber() {
    return nativeGetLevelNumber(getHandle());
  }

  public String getLongName() {
    byte[] bytes = nativeGetLongName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getShortName() {
    byte[] bytes = nativeGetShortName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public int getVerticalOrder() {
    return nativeGetVerticalOrder(getHandle());
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetFacility(long handle);
  private static native long nativeGetGeometry(long handle);
  private static native boolean nativeIsVisible(long handle);
  private static native void nativeSetVisible(long handle, boolean visible);
  private static native byte[] nativeGetLevelId(long handle);
  private static native int nativeGetLevelNumber(long handle);
  private static native byte[] nativeGetLongName(long handle);
  private static native byte[] nativeGetShortName(long handle);
  private static native int nativeGetVerticalOrder(long handle);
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
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFloorLevel.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
