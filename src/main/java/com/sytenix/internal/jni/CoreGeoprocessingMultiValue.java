/*
 * Holds a list-valued geoprocessing parameter in a native object, built from an element type and a
 * CoreVector of values and reporting both back through native getters. The type crosses as the int
 * of a CoreGeoprocessingParameterType constant and the vector as its handle. The static factory
 * adopts existing native objects, and the base class dispose releases them.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing multi value through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingMultiValue extends CoreGeoprocessingParameter {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates no native object; mHandle stays 0 unless the factory assigns one.
   */
  public CoreGeoprocessingMultiValue() {
  }

  public CoreGeoprocessingMultiValue(CoreGeoprocessingParameterType geoprocessingParameterType, CoreVector vector) {
    // A null vector is sent as handle 0, while a null type throws NullPointerException from
    // getValue before the native call.
    mHandle = nativeCreateWithGeoprocessingParameterTypeVector(geoprocessingParameterType.getValue(), (vector != null ? vector.getHandle() : 0));
  }

  public static CoreGeoprocessingMultiValue createCoreGeoprocessingMultiValueFromHandle(long handle) {
    CoreGeoprocessingMultiValue result = null;
    // Returns null for handle 0.
    if (handle != 0) {
      result = new CoreGeoprocessingMultiValue();
      result.mHandle = handle;
    }
    return result;
  }

  public CoreGeoprocessingParameterType getValueParameterType() {
    return CoreGeoprocessingParameterType.fromValue(nativeGetValueParameterType(getHandle()));
  }

  public CoreVector getValues() {
    // Wraps the native vector handle through CoreVector's factory on every call.
    return CoreVector.createCoreVectorFromHandle(nativeGetValues(getHandle()));
  }

  public void dispose() {
    disposeInner();
    // The base dispose runs last and destroys the native object.
    super.dispose();
  }

  private void disposeInner() {
    if (mDisposed.compareAndSet(false, true)) {
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingMultiValue.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native int nativeGetValueParameterType(long handle);
  private static native long nativeCreateWithGeoprocessingParameterTypeVector(int geoprocessingParameterType, long vector);
  private static native long nativeGetValues(long handle);
}
