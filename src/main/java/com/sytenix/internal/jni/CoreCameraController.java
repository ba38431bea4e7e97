/*
 * Base wrapper for native camera controllers. createFromHandle reads the native object type and
 * builds one of four subclasses, or this class for any other type. getObjectType asks the native
 * side on each call, while the instance id is fetched once and cached. close, dispose and the
 * finalizer share disposeInner, which destroys the native object once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreCameraController implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached instance id; null until first read. volatile makes a value stored by one thread visible
   * to others.
   */
  private volatile Long mInstanceId;

  /**
   * Leaves mHandle at 0. The factories set it afterwards.
   */
  public CoreCameraController() {
  }

  public static CoreCameraController createCoreCameraControllerFromHandle(final long handle) {
    CoreCameraController result = null;
    // A zero handle gives null.
    if (handle != 0) {
      result = new CoreCameraController();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CoreCameraController.
   */
  public static CoreCameraController createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // The type is read from the raw handle before any wrapper exists.
    switch (CoreCameraControllerType.fromValue(nativeGetObjectType(handle))) {
      case GLOBECAMERACONTROLLER:
        return CoreGlobeCameraController.createCoreGlobeCameraControllerFromHandle(handle);
      case ORBITGEOELEMENTCAMERACONTROLLER:
        return CoreOrbitGeoElementCameraController.createCoreOrbitGeoElementCameraControllerFromHandle(handle);
      case ORBITLOCATIONCAMERACONTROLLER:
        return CoreOrbitLocationCameraController.createCoreOrbitLocationCameraControllerFromHandle(handle);
      case TRANSFORMATIONMATRIXCAMERACONTROLLER:
        return CoreTransformationMatrixCameraController.createCoreTransformationMatrixCameraControllerFromHandle(handle);
      default:
        return createCoreCameraControllerFromHandle(handle);
    }
  }

  public CoreCameraControllerType getObjectType() {
    return CoreCameraControllerType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public Long getInstanceId() {
    // The first call asks the native side and stores the id, and later calls return the stored
    // value. Two threads may both fetch on the first call, each storing what it got.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetInstanceId(long handle);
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
      // Zeroing the handle makes later getHandle calls return 0.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreCameraController.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // super.finalize runs in finally whatever disposal does.
      super.finalize();
    }
  }
}
