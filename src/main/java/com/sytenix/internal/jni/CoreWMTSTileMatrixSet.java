/*
 * Wraps a native WMTS tile matrix set held by a long handle and exposes its metadata through
 * static native getters. Text properties come back as UTF-8 byte arrays and are decoded here.
 * Object properties come back as raw handles and are passed straight to the matching wrapper's
 * factory. Close, dispose and the finalizer all reach disposeInner, which destroys the native
 * object once and zeroes mHandle, so any getter called afterwards passes 0 to native.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMTSTileMatrixSet implements Closeable, CoreInstanceId {

  static {
    // Runs once at class initialization, before any native method of this class can be called.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreWMTSTileMatrixSet() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreWMTSTileMatrixSet createCoreWMTSTileMatrixSetFromHandle(final long handle) {
    CoreWMTSTileMatrixSet result = null;
    if (handle != 0) {
      result = new CoreWMTSTileMatrixSet();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // The value is fetched on the first call and cached, and the cached value survives dispose.
    // Racing first calls may each query native, and the later write is kept.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public String getDescription() {
    byte[] bytes = nativeGetDescription(getHandle());
    // A null byte array gives null rather than an empty string.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreEnvelope getExtent() {
    // Nothing is cached here, so each call asks native for a handle again and hands it to the
    // envelope factory.
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetExtent(getHandle()));
  }

  public String getId() {
    byte[] bytes = nativeGetId(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreArray getKeywords() {
    return CoreArray.createCoreArrayFromHandle(nativeGetKeywords(getHandle()));
  }

  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetSpatialReference(getHandle()));
  }

  public CoreArray getTileMatrices() {
    return CoreArray.createCoreArrayFromHandle(nativeGetTileMatrices(getHandle()));
  }

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getWellKnownScaleSetId() {
    byte[] bytes = nativeGetWellKnownScaleSetId(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeGetDescription(long handle);
  private static native long nativeGetExtent(long handle);
  private static native byte[] nativeGetId(long handle);
  private static native long nativeGetKeywords(long handle);
  private static native long nativeGetSpatialReference(long handle);
  private static native long nativeGetTileMatrices(long handle);
  private static native byte[] nativeGetTitle(long handle);
  private static native byte[] nativeGetWellKnownScaleSetId(long handle);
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
      // The zero check covers a wrapper whose handle was never set, such as one made by the
      // no-argument constructor.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // An exception from disposal is printed, not rethrown, and super.finalize still runs in the
      // finally block.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreWMTSTileMatrixSet.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
