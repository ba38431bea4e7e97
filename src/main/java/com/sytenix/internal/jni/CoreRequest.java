/*
 * Exposes a native request's URI, method, parameters, headers, context and source type, and passes
 * the platform's answer back through handleResponseWithResponse. Instances come from the
 * factories. createFromHandle reads the native object type and sends file and tile requests to
 * their own factories and every other type to createCoreRequestFromHandle. A cancel callback links
 * the two sides: setCancelRequestCallback registers this object with native code, which later
 * calls onCancelRequest. That native callback object is destroyed when it is replaced or when the
 * request is disposed, before the request handle itself.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native network request that the platform side carries out.
 */
public class CoreRequest implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  // The handle to the native RequestCancelRequestCallback object; 0 when none is set.
  private long mCancelRequestCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreCancelRequestCallbackListener> mCancelRequestCallbackListener;

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreRequest() {
  }

  public CoreRequestType getObjectType() {
    return CoreRequestType.fromValue(nativeGetObjectType2(getHandle()));
  }

  public String getURI() {
    byte[] bytes = nativeGetURI(getHandle());
    // The URI arrives as UTF-8 bytes; a null array stays null rather than becoming an empty
    // string.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreHTTPOperation getMethod() {
    return CoreHTTPOperation.fromValue(nativeGetMethod(getHandle()));
  }

  public CoreDictionary getParameters() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetParameters(getHandle()));
  }

  public CoreDictionary getHeaders() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetHeaders(getHandle()));
  }

  public Object getRequestContext() {
    return nativeGetRequestContext(getHandle());
  }

  public CoreRequestSourceType getSourceType() {
    return CoreRequestSourceType.fromValue(nativeGetSourceType(getHandle()));
  }

  public void handleResponseWithResponse(final byte[] content, final String eTag, final String mimeType, final int statusCode, final Object failure, final Object response) {
    // eTag and mimeType are encoded to UTF-8 bytes here, and null is passed on as null. Content,
    // status code, failure and response go to native code unchanged.
    nativeHandleResponse(getHandle(), content, (eTag != null ? eTag.getBytes(StandardCharsets.UTF_8) : null), (mimeType != null ? mimeType.getBytes(StandardCharsets.UTF_8) : null), statusCode, failure, response);
  }

  public void setCancelRequestCallback(final CoreCancelRequestCallbackListener callback) {
    // Any earlier native callback is destroyed first, so a new listener never leaves two
    // registrations, and passing null only clears the old one.
    disposeCancelRequestCallback();
    if (callback != null) {
      mCancelRequestCallbackListener = new WeakReference<>(callback);
      // Native code is given this wrapper, not the listener, so its calls land in onCancelRequest
      // and reach the listener only through the weak reference.
      mCancelRequestCallbackHandle = nativeSetCancelRequestCallback(mHandle, this);
    }
  }

  public void onCancelRequest() {
    // If no listener is set or it has been garbage collected, the cancel notice is dropped without
    // error; callers must keep their own strong reference to the listener.
    CoreCancelRequestCallbackListener l = mCancelRequestCallbackListener != null ? mCancelRequestCallbackListener.get() : null;
    if (l != null) {
      l.cancelRequest();
    }
  }

  public CoreCancelRequestCallbackListener getCancelRequestCallback() {
    return mCancelRequestCallbackListener != null ? mCancelRequestCallbackListener.get() : null;
  }

  @Override
  public java.lang.Long getInstanceId() {
    // Not cached: each call queries native code with the current handle.
    return nativeGetInstanceId(getHandle());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreRequest createCoreRequestFromHandle(final long handle) {
    CoreRequest result = null;
    if (handle != 0) {
      result = new CoreRequest();
      result.mHandle = handle;
    }
    return result;
  }

  /** Wraps the handle in the subclass that its native object type names. */
  public static CoreRequest createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // nativeGetObjectType is given the raw handle because no wrapper exists yet, and the chosen
    // factory then owns the handle. For example, a handle whose type maps to TILEREQUEST goes to
    // CoreTileRequest.createCoreTileRequestFromHandle.
    switch (CoreRequestType.fromValue(nativeGetObjectType(handle))) {
      case FILEREQUEST:
        return CoreFileRequest.createCoreFileRequestFromHandle(handle);
      case TILEREQUEST:
        return CoreTileRequest.createCoreTileRequestFromHandle(handle);
      default:
        return createCoreRequestFromHandle(handle);
    }
  }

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
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // The callback must be removed while mHandle is still set, because
      // nativeDestroyRequestCancelRequestCallback is passed the request handle, which is zeroed
      // below.
      disposeCancelRequestCallback();
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRequest.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void disposeCancelRequestCallback() {
    if (mCancelRequestCallbackHandle != 0) {
      // Both handles are needed to unregister. Clearing the listener as well makes
      // getCancelRequestCallback return null afterwards.
      nativeDestroyRequestCancelRequestCallback(mHandle, mCancelRequestCallbackHandle);
      mCancelRequestCallbackHandle = 0;
      mCancelRequestCallbackListener = null;
    }
  }

  public static native void nativeDestroy(long handle);
  protected static native int nativeGetObjectType(long handle);
  private static native int nativeGetObjectType2(long handle);
  private static native byte[] nativeGetURI(long handle);
  private static native int nativeGetMethod(long handle);
  private static native long nativeGetParameters(long handle);
  private static native long nativeGetHeaders(long handle);
  private static native Object nativeGetRequestContext(long handle);
  private static native int nativeGetSourceType(long handle);
  private static native void nativeHandleResponse(long handle, byte[] content, byte[] eTag, byte[] mimeType, int statusCode, Object failure, Object response);
  private static native long nativeSetCancelRequestCallback(long handle, Object callback);
  private static native void nativeDestroyRequestCancelRequestCallback(long handle, long callbackHandle);
  private static native java.lang.Long nativeGetInstanceId(long handle);
}
