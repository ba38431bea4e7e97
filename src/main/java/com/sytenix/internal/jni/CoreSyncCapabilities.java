/*
 * Reports a set of yes/no sync feature flags held by one native object. Every getter reads its
 * flag fresh from native through the current handle; nothing is cached in Java, so each value is
 * whatever the native object holds at the time of the call. Instances come from the factory, which
 * wraps a nonzero handle, or from the no-arg constructor, which leaves the handle at 0. All three
 * release paths, close, dispose and finalize, lead into disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native sync capabilities through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreSyncCapabilities implements Closeable {
  static {
    // Runs once at class load, before any native method of this class is called.
    ArcGISEnvironment.initialize();
  }

  /**
   * 0 before a handle is assigned and after disposal; in this class only the factory sets a
   * nonzero value.
   */
  protected long mHandle;

  /**
   * Flips to true on the first disposeInner and never back, which turns later dispose calls into
   * no-ops.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreSyncCapabilities() {
  }

  /**
   * Returns null for a zero handle, so callers must check the result; a nonzero handle is wrapped
   * without any native call.
   */
  public static CoreSyncCapabilities createCoreSyncCapabilitiesFromHandle(long handle) {
    CoreSyncCapabilities result = null;
    if (handle != 0) {
      result = new CoreSyncCapabilities();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getSupportsAnnotations() {
    // Each getter is a direct native query with the current handle; after disposal that handle is
    // 0.
    return nativeGetSupportsAnnotations(getHandle());
  }

  public boolean getSupportsAsync() {
    return nativeGetSupportsAsync(getHandle());
  }

  public boolean getSupportsAttachmentsSyncDirection() {
    return nativeGetSupportsAttachmentsSyncDirection(getHandle());
  }

  public boolean getSupportsContingentValues() {
    return nativeGetSupportsContingentValues(getHandle());
  }

  public boolean getSupportsDimensions() {
    return nativeGetSupportsDimensions(getHandle());
  }

  public boolean getSupportsRegisteringExistingData() {
    return nativeGetSupportsRegisteringExistingData(getHandle());
  }

  public boolean getSupportsRollbackOnFailure() {
    return nativeGetSupportsRollbackOnFailure(getHandle());
  }

  public boolean getSupportsSyncDirectionControl() {
    return nativeGetSupportsSyncDirectionControl(getHandle());
  }

  public boolean getSupportsSyncModelGeodatabase() {
    return nativeGetSupportsSyncModelGeodatabase(getHandle());
  }

  public boolean getSupportsSyncModelLayer() {
    return nativeGetSupportsSyncModelLayer(getHandle());
  }

  public boolean getSupportsSyncModelNone() {
    return nativeGetSupportsSyncModelNone(getHandle());
  }

  public boolean getSupportsUtilityNetworkSystem() {
    return nativeGetSupportsUtilityNetworkSystem(getHandle());
  }

  public boolean getSupportsUtilityNetworkTopology() {
    return nativeGetSupportsUtilityNetworkTopology(getHandle());
  }

  @Override
  public void close() {
    // Lets try-with-resources release the native object, with the same effect as calling dispose.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet ensures the native destroy runs at most once, even when dispose and the
    // finalizer run on different threads.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Cleared after destroy so later calls hand 0 to native code instead of the freed pointer.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      // Logs to standard error without rethrowing, so super.finalize still runs.
      System.err.println("Error - exception thrown in finalizer of CoreSyncCapabilities.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeGetSupportsAnnotations(long handle);
  private static native boolean nativeGetSupportsAsync(long handle);
  private static native boolean nativeGetSupportsAttachmentsSyncDirection(long handle);
  private static native boolean nativeGetSupportsContingentValues(long handle);
  private static native boolean nativeGetSupportsDimensions(long handle);
  private static native boolean nativeGetSupportsRegisteringExistingData(long handle);
  private static native boolean nativeGetSupportsRollbackOnFailure(long handle);
  private static native boolean nativeGetSupportsSyncDirectionControl(long handle);
  private static native boolean nativeGetSupportsSyncModelGeodatabase(long handle);
  private static native boolean nativeGetSupportsSyncModelLayer(long handle);
  private static native boolean nativeGetSupportsSyncModelNone(long handle);
  private static native boolean nativeGetSupportsUtilityNetworkSystem(long handle);
  private static native boolean nativeGetSupportsUtilityNetworkTopology(long handle);
  /**
   * Private here, so only disposeInner in this class can release the native object.
   */
  private static native void nativeDestroy(long handle);
}
