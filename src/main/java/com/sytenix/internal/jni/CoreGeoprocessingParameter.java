/*
 * Base wrapper for native geoprocessing parameters: it holds the native handle in mHandle, exposes
 * the parameter's type, and destroys the native object at most once on close, dispose or finalize.
 * Subclasses set mHandle in their constructors and chain their dispose and finalize up to this
 * class, which does the native release. createFromHandle turns a raw handle into the matching
 * subclass by asking native code for the object's type and switching on it, so code holding a
 * handle need not know the concrete kind.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing parameter through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingParameter implements Closeable {
  static {
    // Class initialization runs this before any constructor or native method here, and before any
    // subclass is initialized.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native object address shared with subclasses, which assign it; 0 means none, before assignment
   * or after disposal.
   */
  protected long mHandle;

  /**
   * One-shot flag for the native release; being private, it is a separate field from the
   * same-named flags in subclasses.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates no native object; mHandle stays 0 until a subclass or factory sets it.
   */
  public CoreGeoprocessingParameter() {
  }

  public static CoreGeoprocessingParameter createCoreGeoprocessingParameterFromHandle(long handle) {
    CoreGeoprocessingParameter result = null;
    if (handle != 0) {
      result = new CoreGeoprocessingParameter();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Example: if nativeGetObjectType reports the value of GEOPROCESSINGDOUBLE, the handle goes to
   * CoreGeoprocessingDouble's factory and the caller gets a CoreGeoprocessingDouble typed as this
   * class. Handle 0 skips the native query and returns null.
   */
  public static CoreGeoprocessingParameter createFromHandle(long handle) {
    CoreGeoprocessingParameter result = null;
    if (handle != 0) {
      CoreGeoprocessingParameterType type = CoreGeoprocessingParameterType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case GEOPROCESSINGUNKNOWNPARAMETER:
          result = CoreGeoprocessingUnknownParameter.createCoreGeoprocessingUnknownParameterFromHandle(handle);
          break;
        case GEOPROCESSINGFEATURES:
          result = CoreGeoprocessingFeatures.createCoreGeoprocessingFeaturesFromHandle(handle);
          break;
        case GEOPROCESSINGLONG:
          result = CoreGeoprocessingLong.createCoreGeoprocessingLongFromHandle(handle);
          break;
        case GEOPROCESSINGSTRING:
          result = CoreGeoprocessingString.createCoreGeoprocessingStringFromHandle(handle);
          break;
        case GEOPROCESSINGDATE:
          result = CoreGeoprocessingDate.createCoreGeoprocessingDateFromHandle(handle);
          break;
        case GEOPROCESSINGDOUBLE:
          result = CoreGeoprocessingDouble.createCoreGeoprocessingDoubleFromHandle(handle);
          break;
        case GEOPROCESSINGLINEARUNIT:
          result = CoreGeoprocessingLinearUnit.createCoreGeoprocessingLinearUnitFromHandle(handle);
          break;
        case GEOPROCESSINGDATAFILE:
          result = CoreGeoprocessingDataFile.createCoreGeoprocessingDataFileFromHandle(handle);
          break;
        case GEOPROCESSINGRASTER:
          result = CoreGeoprocessingRaster.createCoreGeoprocessingRasterFromHandle(handle);
          break;
        case GEOPROCESSINGBOOLEAN:
          result = CoreGeoprocessingBoolean.createCoreGeoprocessingBooleanFromHandle(handle);
          break;
        case GEOPROCESSINGMULTIVALUE:
          result = CoreGeoprocessingMultiValue.createCoreGeoprocessingMultiValueFromHandle(handle);
          break;
        // Any type without its own case still gets a wrapper, as a plain
        // CoreGeoprocessingParameter.
        default:
          result = CoreGeoprocessingParameter.createCoreGeoprocessingParameterFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreGeoprocessingParameterType getObjectType() {
    // Queries native code on each call; the type is not cached.
    return CoreGeoprocessingParameterType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets one caller through, and zeroing mHandle afterwards keeps later calls from
    // reaching the freed object.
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
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingParameter.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // In finally, so Object.finalize runs even when disposal throws.
      super.finalize();
    }
  }

  private static native int nativeGetObjectType(long handle);
  private static native void nativeDestroy(long handle);
}
