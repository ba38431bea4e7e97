/*
 * Lets Java code supply strings to the native core through a callback.
 * setGetResourceStringCallback registers this object with native and holds the listener weakly,
 * and onGetResourceString converts the incoming arguments and forwards them to that listener. The
 * callback registration is released whenever a new listener is set, and again before the
 * provider's own handle is destroyed.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Gives the native core the app's localized strings.
 */
public class CoreResourceProvider implements Closeable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  // The handle to the native ResourceProviderGetResourceStringCallback object; 0 when none is set.
  private long mGetResourceStringCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreGetResourceStringCallbackListener> mGetResourceStringCallbackListener;

  /**
   * Creates a new native provider, while the private constructor below adopts a handle that
   * already exists.
   */
  public CoreResourceProvider() {
    mHandle = nativeCreate();
  }

  /**
   * Adopts the handle given to the factory without making a native call.
   */
  private CoreResourceProvider(final long handle) {
    mHandle = handle;
  }

  public void setGetResourceStringCallback(final CoreGetResourceStringCallbackListener callback) {
    // Any earlier native callback is destroyed first, so at most one is registered; passing null
    // only clears it.
    disposeGetResourceStringCallback();
    if (callback != null) {
      mGetResourceStringCallbackListener = new WeakReference<>(callback);
      // This object, not the listener, is handed to native as the callback target, and the
      // returned callback handle is kept for teardown.
      mGetResourceStringCallbackHandle = nativeSetGetResourceStringCallback(mHandle, this);
    }
  }

  public void onGetResourceString(byte[] languageId, byte[] resourceName, long arguments, long elementReference) {
    // Strings arrive as UTF-8 bytes, and a null array gives a null string.
    String languageIdValue = languageId != null ? new String(languageId, StandardCharsets.UTF_8) : null;
    String resourceNameValue = resourceName != null ? new String(resourceName, StandardCharsets.UTF_8) : null;
    CoreArray argumentsValue = CoreArray.createFromHandle(arguments);
    CoreElementReference elementReferenceValue = CoreElementReference.createCoreElementReferenceFromHandle(elementReference);
    CoreGetResourceStringCallbackListener l = mGetResourceStringCallbackListener != null ? mGetResourceStringCallbackListener.get() : null;
    if (l != null) {
      l.getResourceString(languageIdValue, resourceNameValue, argumentsValue, elementReferenceValue);
    } else {
      if (argumentsValue != null) argumentsValue.dispose();
      if (elementReferenceValue != null) elementReferenceValue.dispose();
    }
  }

  public static CoreResourceProvider createCoreResourceProviderFromHandle(final long handle) {
    CoreResourceProvider result = null;
    if (handle != 0) {
      result = new CoreResourceProvider(handle);
    }
    return result;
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
    if (mDisposed.compareAndSet(false, true)) {
      // The callback is torn down while mHandle is still valid, because its native destroy call
      // takes the provider handle.
      disposeGetResourceStringCallback();
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreResourceProvider.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void disposeGetResourceStringCallback() {
    // A zero callback handle means nothing is registered, so a repeated call, or disposal with no
    // listener ever set, does nothing.
    if (mGetResourceStringCallbackHandle != 0) {
      nativeDestroyResourceProviderGetResourceStringCallback(mHandle, mGetResourceStringCallbackHandle);
      mGetResourceStringCallbackHandle = 0;
      mGetResourceStringCallbackListener = null;
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate();
  private static native long nativeSetGetResourceStringCallback(long handle, Object callback);
  private static native void nativeDestroyResourceProviderGetResourceStringCallback(long handle, long callbackHandle);
}
