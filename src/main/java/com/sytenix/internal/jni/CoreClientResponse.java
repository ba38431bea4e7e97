/*
 * Wraps a native response handle and exposes its raw data as a CoreBuffer and a response object
 * that the native side hands back unchanged. The instance id is read once and then cached, and the
 * handle is destroyed once, by whichever of close, dispose or finalization comes first.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreClientResponse implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreClientResponse() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreClientResponse createCoreClientResponseFromHandle(final long handle) {
    CoreClientResponse result = null;
    if (handle != 0) {
      result = new CoreClientResponse();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Only the first call reads the id from the native side; later calls reuse the cached value.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreBuffer getData() {
    // Wraps whatever buffer handle the native side returns on this call.
    return CoreBuffer.createCoreBufferFromHandle(nativeGetData(getHandle()));
  }

  public Object getResponse() {
    // Returns the native side's Java object with no cast or conversion, so callers must know its
    // type.
    return nativeGetResponse(getHandle());
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetData(long handle);
  private static native Object nativeGetResponse(long handle);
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
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed after destruction, so any later accessor passes 0 to the native side.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are printed to standard error rather than thrown, and super.finalize runs in the
    // finally block.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreClientResponse.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
