/*
 * Wraps a native request-sender handle and also offers two static calls that start requests
 * without needing any instance. Each static call gives the URL and an opaque request object to the
 * native side and wraps the returned task handle as a CoreTask. An instance holds only its handle
 * and a lazily cached instance id, and the handle is destroyed once, on close, dispose or
 * finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreClientRequestSender implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Null until the first getInstanceId call reads the id from the native side.
   */
  private volatile Long mInstanceId;

  public CoreClientRequestSender() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreClientRequestSender createCoreClientRequestSenderFromHandle(final long handle) {
    CoreClientRequestSender result = null;
    if (handle != 0) {
      result = new CoreClientRequestSender();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Only the first call reaches the native side; the cached value is kept even after dispose.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  /**
   * Static, so no handle is involved; request is passed through untouched as a plain Object.
   */
  public static CoreTask sendFileRequestAsync(String requestUrl, String filePath, Object request) {
    return CoreTask.createCoreTaskFromHandle(nativeSendFileRequestAsync(requestUrl, filePath, request));
  }

  public static CoreTask sendRequestAsync(String requestUrl, CoreArcGISAuthenticationMode arcGISAuthenticationMode, Object request) {
    // The authentication mode crosses as its int value, so a null mode throws NullPointerException
    // before the native call.
    return CoreTask.createCoreTaskFromHandle(nativeSendRequestAsync(requestUrl, arcGISAuthenticationMode.getValue(), request));
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeSendFileRequestAsync(String requestUrl, String filePath, Object request);
  private static native long nativeSendRequestAsync(String requestUrl, int arcGISAuthenticationMode, Object request);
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
      // Zeroed even when it already was 0, so getHandle reports 0 after disposal.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are printed to standard error rather than thrown, and super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreClientRequestSender.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
