/*
 * Holds the options for downloading a preplanned offline map in a native object and exposes them
 * as Java getters and setters, each of which passes the stored handle to a static native method. A
 * parameters object is either created natively by a public constructor, optionally seeded with a
 * preplanned map area, or attached to an existing native handle through the factory. close and
 * dispose both end in disposeInner, which destroys the native object once and sets the handle to
 * zero. The finalizer takes the same path for instances that were never closed.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native download preplanned offline map parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreDownloadPreplannedOfflineMapParameters implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * Native pointer for this object; it is 0 when native creation returned 0 or after disposeInner
   * has run.
   */
  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreDownloadPreplannedOfflineMapParameters() {
    mHandle = nativeCreate();
  }

  /**
   * Wraps a given handle without calling nativeCreate; going through the public no-arg constructor
   * instead would first create a separate native object.
   */
  private CoreDownloadPreplannedOfflineMapParameters(long handle) {
    mHandle = handle;
  }

  public CoreDownloadPreplannedOfflineMapParameters(CorePreplannedMapArea preplannedMapArea) {
    // A null area is passed to native code as handle 0.
    mHandle = nativeCreateWithPreplannedMapArea((preplannedMapArea != null ? preplannedMapArea.getHandle() : 0));
  }

  public static CoreDownloadPreplannedOfflineMapParameters createCoreDownloadPreplannedOfflineMapParametersFromHandle(long handle) {
    CoreDownloadPreplannedOfflineMapParameters result = null;
    if (handle != 0) {
      result = new CoreDownloadPreplannedOfflineMapParameters(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getContinueOnErrors() {
    return nativeGetContinueOnErrors(getHandle());
  }

  public boolean getIncludeBasemap() {
    return nativeGetIncludeBasemap(getHandle());
  }

  public CorePreplannedMapArea getPreplannedMapArea() {
    return CorePreplannedMapArea.createCorePreplannedMapAreaFromHandle(nativeGetPreplannedMapArea(getHandle()));
  }

  public String getReferenceBasemapDirectory() {
    return nativeGetReferenceBasemapDirectory(getHandle());
  }

  public String getReferenceBasemapFilename() {
    return nativeGetReferenceBasemapFilename(getHandle());
  }

  public CorePreplannedUpdateMode getUpdateMode() {
    return CorePreplannedUpdateMode.fromValue(nativeGetUpdateMode(getHandle()));
  }

  public void setContinueOnErrors(boolean value) {
    nativeSetContinueOnErrors(getHandle(), value);
  }

  public void setIncludeBasemap(boolean value) {
    nativeSetIncludeBasemap(getHandle(), value);
  }

  public void setPreplannedMapArea(CorePreplannedMapArea preplannedMapArea) {
    // As in the constructor, a null area is sent as handle 0.
    nativeSetPreplannedMapArea(getHandle(), (preplannedMapArea != null ? preplannedMapArea.getHandle() : 0));
  }

  public void setReferenceBasemapDirectory(String value) {
    nativeSetReferenceBasemapDirectory(getHandle(), value);
  }

  public void setReferenceBasemapFilename(String value) {
    nativeSetReferenceBasemapFilename(getHandle(), value);
  }

  public void setUpdateMode(CorePreplannedUpdateMode preplannedUpdateMode) {
    // preplannedUpdateMode must not be null, because getValue() is called on it before native code
    // runs.
    nativeSetUpdateMode(getHandle(), preplannedUpdateMode.getValue());
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets just one call through: a second dispose, a close or the finalizer finds
    // the flag already true and skips nativeDestroy.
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
      // Exceptions are printed rather than rethrown, and super.finalize() still runs from the
      // finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDownloadPreplannedOfflineMapParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetReferenceBasemapDirectory(long handle);
  private static native String nativeGetReferenceBasemapFilename(long handle);
  private static native boolean nativeGetContinueOnErrors(long handle);
  private static native boolean nativeGetIncludeBasemap(long handle);
  private static native int nativeGetUpdateMode(long handle);
  private static native long nativeCreate();
  private static native long nativeCreateWithPreplannedMapArea(long preplannedMapArea);
  private static native long nativeGetPreplannedMapArea(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetContinueOnErrors(long handle, boolean value);
  private static native void nativeSetIncludeBasemap(long handle, boolean value);
  private static native void nativeSetPreplannedMapArea(long handle, long preplannedMapArea);
  private static native void nativeSetReferenceBasemapDirectory(long handle, String value);
  private static native void nativeSetReferenceBasemapFilename(long handle, String value);
  private static native void nativeSetUpdateMode(long handle, int preplannedUpdateMode);
}
