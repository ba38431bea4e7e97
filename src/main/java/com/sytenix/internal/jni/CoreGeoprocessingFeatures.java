/*
 * Represents a features-type geoprocessing parameter backed by a native object in the inherited
 * mHandle. It can be built empty, from a CoreElement or from a string value, and afterwards its
 * features element and URL can be read or replaced through native calls. fetchOutputFeaturesAsync
 * hands back native work as a CoreTask, and getCanFetchOutputFeatures returns a native boolean
 * alongside it. The native object is released by the base class dispose that this class chains to.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing features through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingFeatures extends CoreGeoprocessingParameter {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeoprocessingFeatures() {
    mHandle = nativeCreate();
  }

  public CoreGeoprocessingFeatures(CoreElement element) {
    // A null element is sent as handle 0, so native code receives no element.
    mHandle = nativeCreateWithElement((element != null ? element.getHandle() : 0));
  }

  public CoreGeoprocessingFeatures(String value) {
    // The string goes to native code unchanged; how it is read is decided there.
    mHandle = nativeCreateWithValue(value);
  }

  private CoreGeoprocessingFeatures(long handle) {
    mHandle = handle;
  }

  public static CoreGeoprocessingFeatures createCoreGeoprocessingFeaturesFromHandle(long handle) {
    CoreGeoprocessingFeatures result = null;
    // Handle 0 yields null; any other handle is adopted without a native create call.
    if (handle != 0) {
      result = new CoreGeoprocessingFeatures(handle);
    }
    return result;
  }

  public boolean getCanFetchOutputFeatures() {
    return nativeGetCanFetchOutputFeatures(getHandle());
  }

  public CoreElement getFeatures() {
    // Wraps the returned native element handle through CoreElement's factory on each call.
    return CoreElement.createCoreElementFromHandle(nativeGetFeatures(getHandle()));
  }

  public String getUrl() {
    return nativeGetUrl(getHandle());
  }

  public void setFeatures(CoreElement element) {
    // Passing null sends handle 0 in place of an element handle.
    nativeSetFeatures(getHandle(), (element != null ? element.getHandle() : 0));
  }

  public void setUrl(String value) {
    nativeSetUrl(getHandle(), value);
  }

  public CoreTask fetchOutputFeaturesAsync() {
    // Only wraps the returned native task handle in a CoreTask; nothing here waits for the task or
    // reads its outcome.
    return CoreTask.createCoreTaskFromHandle(nativeFetchOutputFeaturesAsync(getHandle()));
  }

  /**
   * The base dispose, called last, destroys the native object and zeroes mHandle.
   */
  public void dispose() {
    disposeInner();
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
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingFeatures.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // In finally, so the base finalizer and its native release run even if this class's step
      // throws.
      super.finalize();
    }
  }

  private static native String nativeGetUrl(long handle);
  private static native boolean nativeGetCanFetchOutputFeatures(long handle);
  private static native long nativeCreate();
  private static native long nativeCreateWithElement(long element);
  private static native long nativeCreateWithValue(String value);
  private static native long nativeFetchOutputFeaturesAsync(long handle);
  private static native long nativeGetFeatures(long handle);
  private static native void nativeSetFeatures(long handle, long element);
  private static native void nativeSetUrl(long handle, String value);
}
