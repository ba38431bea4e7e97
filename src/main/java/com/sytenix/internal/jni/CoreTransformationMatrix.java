/*
 * Wraps a native transform made of a quaternion (x, y, z, w) and a translation (x, y, z). The
 * static factories build either an identity transform or a transform from those seven numbers.
 * addTransformation and subtractTransformation combine this transform with another on the native
 * side and return a new wrapper, leaving this object's handle as it was. Every component getter
 * reads one double through the handle. The instance id is cached after the first read, and the
 * handle is destroyed once, through close, dispose or finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTransformationMatrix implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Instance id cache; null until the first getInstanceId call.
   */
  private volatile Long mInstanceId;

  public CoreTransformationMatrix() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreTransformationMatrix createCoreTransformationMatrixFromHandle(final long handle) {
    CoreTransformationMatrix result = null;
    if (handle != 0) {
      result = new CoreTransformationMatrix();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Lazy fetch. A race may call the native getter twice, and the cached id outlives dispose.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public static CoreTransformationMatrix createIdentityMatrix() {
    // If the native call returns 0, the factory gives null instead of a wrapper.
    return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeCreateIdentityMatrix());
  }

  /**
   * Parameter order is quaternion x, y, z, w, then translation x, y, z. All seven are doubles, so
   * moving w to the front would compile and silently change the transform.
   */
  public static CoreTransformationMatrix createWithQuaternionAndTranslation(double quaternionX, double quaternionY, double quaternionZ, double quaternionW, double translationX, double translationY, double translationZ) {
    return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeCreateWithQuaternionAndTranslation(quaternionX, quaternionY, quaternionZ, quaternionW, translationX, translationY, translationZ));
  }

  /**
   * A null argument is sent as handle 0. The result is a new wrapper that owns its own handle and
   * is disposed separately from this one.
   */
  public CoreTransformationMatrix addTransformation(CoreTransformationMatrix transformationMatrix) {
    return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeAddTransformation(getHandle(), (transformationMatrix != null ? transformationMatrix.getHandle() : 0)));
  }

  /**
   * Each component getter makes its own native call, so reading all seven values takes seven
   * calls.
   */
  public double getQuaternionW() {
    return nativeGetQuaternionW(getHandle());
  }

  public double getQuaternionX() {
    return nativeGetQuaternionX(getHandle());
  }

  public double getQuaternionY() {
    return nativeGetQuaternionY(getHandle());
  }

  public double getQuaternionZ() {
    return nativeGetQuaternionZ(getHandle());
  }

  public double getTranslationX() {
    return nativeGetTranslationX(getHandle());
  }

  public double getTranslationY() {
    return nativeGetTranslationY(getHandle());
  }

  public double getTranslationZ() {
    return nativeGetTranslationZ(getHandle());
  }

  /**
   * Mirrors addTransformation: the same null handling and a new owned result.
   */
  public CoreTransformationMatrix subtractTransformation(CoreTransformationMatrix transformationMatrix) {
    return CoreTransformationMatrix.createCoreTransformationMatrixFromHandle(nativeSubtractTransformation(getHandle(), (transformationMatrix != null ? transformationMatrix.getHandle() : 0)));
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeCreateIdentityMatrix();
  private static native long nativeCreateWithQuaternionAndTranslation(double quaternionX, double quaternionY, double quaternionZ, double quaternionW, double translationX, double translationY, double translationZ);
  private static native long nativeAddTransformation(long handle, long transformationMatrix);
  private static native double nativeGetQuaternionW(long handle);
  private static native double nativeGetQuaternionX(long handle);
  private static native double nativeGetQuaternionY(long handle);
  private static native double nativeGetQuaternionZ(long handle);
  private static native double nativeGetTranslationX(long handle);
  private static native double nativeGetTranslationY(long handle);
  private static native double nativeGetTranslationZ(long handle);
  private static native long nativeSubtractTransformation(long handle, long transformationMatrix);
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
      // Skips the native destroy when no handle was ever set.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are printed rather than propagated, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTransformationMatrix.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
