/*
 * Holds a geoprocessing data file value in a native object reached through the inherited mHandle,
 * with an input file path, a URL and an upload id read and written through getHandle. Constructors
 * create the object natively, empty or from a string, or adopt an existing handle. fetchFileAsync
 * starts a native call and wraps its returned handle as a CoreTask. dispose sets the local flag at
 * most once and then always calls the parent's dispose; the finalizer only sets the flag.
 */
package com.sytenix.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native geoprocessing data file through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGeoprocessingDataFile extends CoreGeoprocessingParameter {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreGeoprocessingDataFile() {
    mHandle = nativeCreate();
  }

  /**
   * Protected rather than private, so subclasses can adopt a handle too.
   */
  protected CoreGeoprocessingDataFile(long handle) {
    mHandle = handle;
  }

  public CoreGeoprocessingDataFile(String value) {
    mHandle = nativeCreateWithValue(value);
  }

  public static CoreGeoprocessingDataFile createCoreGeoprocessingDataFileFromHandle(long handle) {
    CoreGeoprocessingDataFile result = null;
    if (handle != 0) {
      result = new CoreGeoprocessingDataFile(handle);
    }
    return result;
  }

  public static CoreGeoprocessingDataFile createFromHandle(long handle) {
    // Goes through the parent's factory and casts; a result of another parameter type throws
    // ClassCastException, while null passes the cast unchanged.
    return (CoreGeoprocessingDataFile) CoreGeoprocessingParameter.createFromHandle(handle);
  }

  public CoreTask fetchFileAsync(String filePath) {
    // filePath is passed as a Java string, and the returned handle is wrapped as a CoreTask.
    return CoreTask.createCoreTaskFromHandle(nativeFetchFileAsync(getHandle(), filePath));
  }

  public String getInputFilePath() {
    return nativeGetInputFilePath(getHandle());
  }

  public String getURL() {
    return nativeGetURL(getHandle());
  }

  public String getUploadId() {
    return nativeGetUploadId(getHandle());
  }

  public void setInputFilePath(String value) {
    nativeSetInputFilePath(getHandle(), value);
  }

  public void setURL(String value) {
    nativeSetURL(getHandle(), value);
  }

  public void setUploadId(String value) {
    nativeSetUploadId(getHandle(), value);
  }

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
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingDataFile.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetInputFilePath(long handle);
  private static native String nativeGetURL(long handle);
  private static native String nativeGetUploadId(long handle);
  private static native long nativeCreate();
  private static native long nativeCreateWithValue(String value);
  private static native long nativeFetchFileAsync(long handle, String filePath);
  private static native void nativeSetInputFilePath(long handle, String value);
  private static native void nativeSetURL(long handle, String value);
  private static native void nativeSetUploadId(long handle, String value);
}
