/*
 * Holds static lookups that call native functions without any instance handle. They get and set a
 * directory path as UTF-8 bytes. They also find one datum transformation, or a CoreArray of them,
 * for an input and output spatial reference within an area of interest. Instances exist only
 * through createCoreTransformationCatalogFromHandle and carry nothing but a handle that is
 * destroyed once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Looks up datum transformations between spatial references.
 */
public class CoreTransformationCatalog implements Closeable {

  static {
    // Initializes the environment when the class loads, so the static lookups below run only after
    // that.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreTransformationCatalog() {
  }

  /**
   * The native bytes are decoded as UTF-8; a null array gives a null String.
   */
  public static String getProjectionEngineDirectory() {
    byte[] bytes = nativeGetProjectionEngineDirectory();
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  /**
   * Static, so the value is not tied to any catalog instance; null is passed through as null.
   */
  public static void setProjectionEngineDirectory(final String directory) {
    nativeSetProjectionEngineDirectory((directory != null ? directory.getBytes(StandardCharsets.UTF_8) : null));
  }

  /**
   * Each null argument is sent as handle 0, and the result comes from
   * CoreDatumTransformation.createFromHandle.
   */
  public static CoreDatumTransformation getTransformationWithAreaOfInterestAndIgnoreVertical(final CoreSpatialReference inputSpatialReference, final CoreSpatialReference outputSpatialReference, final CoreEnvelope areaOfInterest, final boolean ignoreVertical) {
    return CoreDatumTransformation.createFromHandle(nativeGetTransformationWithAreaOfInterestAndIgnoreVertical((inputSpatialReference != null ? inputSpatialReference.getHandle() : 0), (outputSpatialReference != null ? outputSpatialReference.getHandle() : 0), (areaOfInterest != null ? areaOfInterest.getHandle() : 0), ignoreVertical));
  }

  /**
   * Handles its arguments the same way as the single lookup, but wraps the returned native handle
   * as a CoreArray.
   */
  public static CoreArray getTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(final CoreSpatialReference inputSpatialReference, final CoreSpatialReference outputSpatialReference, final CoreEnvelope areaOfInterest, final boolean ignoreVertical) {
    return CoreArray.createFromHandle(nativeGetTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical((inputSpatialReference != null ? inputSpatialReference.getHandle() : 0), (outputSpatialReference != null ? outputSpatialReference.getHandle() : 0), (areaOfInterest != null ? areaOfInterest.getHandle() : 0), ignoreVertical));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreTransformationCatalog createCoreTransformationCatalogFromHandle(final long handle) {
    CoreTransformationCatalog result = null;
    if (handle != 0) {
      result = new CoreTransformationCatalog();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  /**
   * Delegates to dispose, so try-with-resources releases the native object.
   */
  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // A zero handle, as on an instance never given one, skips the native destroy.
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      // Cleared so that getHandle returns 0 once disposed.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreTransformationCatalog.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native byte[] nativeGetProjectionEngineDirectory();
  private static native void nativeSetProjectionEngineDirectory(byte[] directory);
  private static native long nativeGetTransformationWithAreaOfInterestAndIgnoreVertical(long inputSpatialReference, long outputSpatialReference, long areaOfInterest, boolean ignoreVertical);
  private static native long nativeGetTransformationsBySuitabilityWithAreaOfInterestAndIgnoreVertical(long inputSpatialReference, long outputSpatialReference, long areaOfInterest, boolean ignoreVertical);
}
