/*
 * Describes one geoprocessing parameter as read from a native object. Each getter makes a fresh
 * native call and converts the result: strings and booleans pass straight through, ints become
 * enums, and handles become wrappers. The default value comes back through
 * CoreGeoprocessingParameter.createFromHandle, so it arrives as the subclass matching its native
 * type. The class owns its handle and destroys it once on close, dispose or finalize.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing parameter info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingParameterInfo implements Closeable {
  static {
    // Class initialization runs this before any constructor or native method of this class.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native object address; 0 means none, before the factory sets it or after disposal.
   */
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates no native object; mHandle stays 0 until the factory assigns one.
   */
  public CoreGeoprocessingParameterInfo() {
  }

  public static CoreGeoprocessingParameterInfo createCoreGeoprocessingParameterInfoFromHandle(long handle) {
    CoreGeoprocessingParameterInfo result = null;
    // Handle 0 yields null rather than an empty wrapper.
    if (handle != 0) {
      result = new CoreGeoprocessingParameterInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public String getCategory() {
    return nativeGetCategory(getHandle());
  }

  public CoreArray getChoiceList() {
    // Goes through CoreArray.createFromHandle, not a type-specific factory.
    return CoreArray.createFromHandle(nativeGetChoiceList(getHandle()));
  }

  public CoreGeoprocessingParameterType getDataType() {
    return CoreGeoprocessingParameterType.fromValue(nativeGetDataType(getHandle()));
  }

  public CoreGeoprocessingParameter getDefaultParameter() {
    // Dispatches on the native type, e.g. a default whose native type is GEOPROCESSINGLONG comes
    // back as a CoreGeoprocessingLong; a 0 handle gives null.
    return CoreGeoprocessingParameter.createFromHandle(nativeGetDefaultParameter(getHandle()));
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  public CoreGeoprocessingParameterDirection getDirection() {
    // The native int is mapped to the direction enum by fromValue.
    return CoreGeoprocessingParameterDirection.fromValue(nativeGetDirection(getHandle()));
  }

  public String getDisplayName() {
    return nativeGetDisplayName(getHandle());
  }

  public boolean getFeaturesRequireGeometry() {
    return nativeGetFeaturesRequireGeometry(getHandle());
  }

  public boolean getIsRequired() {
    return nativeGetIsRequired(getHandle());
  }

  public CoreGeoprocessingParameterType getMultiValueDataType() {
    // A separate native int from getDataType, mapped through the same
    // CoreGeoprocessingParameterType enum.
    return CoreGeoprocessingParameterType.fromValue(nativeGetMultiValueDataType(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets exactly one caller destroy the native object.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Later getters then pass 0 instead of the freed address.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingParameterInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // In finally, so Object.finalize runs even when disposal throws.
      super.finalize();
    }
  }

  private static native String nativeGetCategory(long handle);
  private static native String nativeGetDescription(long handle);
  private static native String nativeGetDisplayName(long handle);
  private static native String nativeGetName(long handle);
  private static native boolean nativeGetFeaturesRequireGeometry(long handle);
  private static native boolean nativeGetIsRequired(long handle);
  private static native int nativeGetDataType(long handle);
  private static native int nativeGetDirection(long handle);
  private static native int nativeGetMultiValueDataType(long handle);
  private static native long nativeGetChoiceList(long handle);
  private static native long nativeGetDefaultParameter(long handle);
  private static native void nativeDestroy(long handle);
}
