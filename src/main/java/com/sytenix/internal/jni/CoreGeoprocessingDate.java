/*
 * Keeps a date-valued geoprocessing parameter as a native object whose address sits in the
 * inherited mHandle. A public constructor asks native code for a new object, while the static
 * factory adopts an existing one. getValue and setValue pass the date across as CoreDateTime
 * handles, and the native release happens in the CoreGeoprocessingParameter dispose that both
 * dispose and finalize chain to.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing date through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingDate extends CoreGeoprocessingParameter {
  /**
   * Flag for this class's own dispose step; compareAndSet lets the first caller through and turns
   * later or concurrent calls into no-ops.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeoprocessingDate() {
    mHandle = nativeCreate();
  }

  private CoreGeoprocessingDate(long handle) {
    mHandle = handle;
  }

  public CoreGeoprocessingDate(CoreDateTime dateTime) {
    // A null dateTime crosses to native code as handle 0.
    mHandle = nativeCreateWithDateTime((dateTime != null ? dateTime.getHandle() : 0));
  }

  public static CoreGeoprocessingDate createCoreGeoprocessingDateFromHandle(long handle) {
    CoreGeoprocessingDate result = null;
    // Handle 0 stands for no native object, so the factory returns null instead of a wrapper
    // around nothing.
    if (handle != 0) {
      result = new CoreGeoprocessingDate(handle);
    }
    return result;
  }

  public CoreDateTime getValue() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetValue(getHandle()));
  }

  public void setValue(CoreDateTime dateTime) {
    nativeSetValue(getHandle(), (dateTime != null ? dateTime.getHandle() : 0));
  }

  /**
   * The base dispose, called last, destroys the native object and sets mHandle to 0.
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
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingDate.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // In finally, so the base finalizer and the native release inside it still run if this
      // class's step throws.
      super.finalize();
    }
  }

  private static native long nativeCreate();
  private static native long nativeCreateWithDateTime(long dateTime);
  private static native long nativeGetValue(long handle);
  private static native void nativeSetValue(long handle, long dateTime);
}
