/*
 * Exposes a native identify result for one layer: its error, the matched geo elements, a
 * transfer-limit flag, the layer content, its popups and nested results for sublayers.
 * Object-valued getters wrap the handle returned by native code in a new Java object on each call.
 * The instance id is fetched once and then cached. Close, dispose and finalize all go through
 * disposeInner, which destroys the native object at most once and then sets mHandle to 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIdentifyLayerResult implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Null until first read; volatile so a value cached by one thread is visible to the others.
   */
  private volatile Long mInstanceId;

  public CoreIdentifyLayerResult() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreIdentifyLayerResult createCoreIdentifyLayerResultFromHandle(final long handle) {
    CoreIdentifyLayerResult result = null;
    if (handle != 0) {
      result = new CoreIdentifyLayerResult();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Once cached, the id is returned without using mHandle, so it stays readable after dispose.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreError getError() {
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }

  public CoreArray getGeoElements() {
    return CoreArray.createCoreArrayFromHandle(nativeGetGeoElements(getHandle()));
  }

  public boolean isTransferLimitExceeded() {
    // The native flag is passed straight through; no wrapper is created, so there is nothing to
    // close.
    return nativeIsTransferLimitExceeded(getHandle());
  }

  public CoreElement getLayerContent() {
    // Returns the layer content as a new CoreElement wrapper, or null when native code returns
    // handle 0.
    return CoreElement.createCoreElementFromHandle(nativeGetLayerContent(getHandle()));
  }

  public CoreArray getPopups() {
    return CoreArray.createCoreArrayFromHandle(nativeGetPopups(getHandle()));
  }

  public CoreArray getSublayerResults() {
    // The sublayer results come back in one CoreArray, which is wrapped anew on every call.
    return CoreArray.createCoreArrayFromHandle(nativeGetSublayerResults(getHandle()));
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetError(long handle);
  private static native long nativeGetGeoElements(long handle);
  private static native boolean nativeIsTransferLimitExceeded(long handle);
  private static native long nativeGetLayerContent(long handle);
  private static native long nativeGetPopups(long handle);
  private static native long nativeGetSublayerResults(long handle);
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
      // Handle 0 skips nativeDestroy, so a wrapper made by the public no-argument constructor can
      // be disposed without any native call.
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
      // Logged but not rethrown, so the superclass finalizer still runs.
      System.err.println("Error - exception thrown in finalizer of CoreIdentifyLayerResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
