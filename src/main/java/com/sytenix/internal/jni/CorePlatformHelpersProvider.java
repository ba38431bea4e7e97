/*
 * Lets Java code supply number and date-time formatting to the native core. The constructor
 * creates a native provider, and each setConvert callback method registers this object with native
 * code while keeping the user's listener only in a weak reference. Native code then calls
 * onConvertNumber or onConvertDateTime, which wrap the raw handles and pass them to the listener,
 * or dispose them if no listener is reachable. Disposal is one-shot through an AtomicBoolean and
 * removes both callback registrations before the native provider is destroyed.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Platform helpers that the native core calls: number and date formatting.
 */
public class CorePlatformHelpersProvider implements Closeable {

  static {
    // Runs once when the class initializes, so the environment set-up call has happened before any
    // native method of this class is used.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  // The handle to the native PlatformHelpersProviderConvertNumberCallback object; 0 when none is set.
  private long mConvertNumberCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreConvertNumberCallbackListener> mConvertNumberCallbackListener;
  // The handle to the native PlatformHelpersProviderConvertDateTimeCallback object; 0 when none is set.
  private long mConvertDateTimeCallbackHandle;
  // Held weakly, so this object never keeps the listener alive.
  private WeakReference<CoreConvertDateTimeCallbackListener> mConvertDateTimeCallbackListener;

  public CorePlatformHelpersProvider() {
    mHandle = nativeCreate();
  }

  /**
   * Takes ownership of an existing native handle; reached only through
   * createCorePlatformHelpersProviderFromHandle.
   */
  private CorePlatformHelpersProvider(final long handle) {
    mHandle = handle;
  }

  public void setConvertNumberCallback(final CoreConvertNumberCallbackListener callback) {
    // An earlier registration is destroyed first, so only one native number callback exists and
    // null just clears it.
    disposeConvertNumberCallback();
    if (callback != null) {
      mConvertNumberCallbackListener = new WeakReference<>(callback);
      // Native code holds this provider, not the listener, so each request is routed through
      // onConvertNumber.
      mConvertNumberCallbackHandle = nativeSetConvertNumberCallback(mHandle, this);
    }
  }

  /**
   * The elementReference handle is wrapped first; when a listener is present it receives the
   * wrapper and the code here never disposes it, otherwise the wrapper is disposed here so the
   * native reference is not left behind.
   */
  public void onConvertNumber(double value, int precision, boolean usedAsDecimalPlaces, boolean digitGroupingEnabled, long elementReference) {
    CoreElementReference elementReferenceValue = CoreElementReference.createCoreElementReferenceFromHandle(elementReference);
    CoreConvertNumberCallbackListener l = mConvertNumberCallbackListener != null ? mConvertNumberCallbackListener.get() : null;
    if (l != null) {
      l.convertNumber(value, precision, usedAsDecimalPlaces, digitGroupingEnabled, elementReferenceValue);
    } else {
      if (elementReferenceValue != null) elementReferenceValue.dispose();
    }
  }

  public void setConvertDateTimeCallback(final CoreConvertDateTimeCallbackListener callback) {
    // Same replace-then-register order as setConvertNumberCallback.
    disposeConvertDateTimeCallback();
    if (callback != null) {
      mConvertDateTimeCallbackListener = new WeakReference<>(callback);
      mConvertDateTimeCallbackHandle = nativeSetConvertDateTimeCallback(mHandle, this);
    }
  }

  /**
   * Both the date-time and element-reference handles are wrapped; when no listener is reachable
   * both wrappers are disposed, and the int format is mapped to CoreDateTimeFormat only on the
   * listener path.
   */
  public void onConvertDateTime(long dateTime, int format, long elementReference) {
    CoreDateTime dateTimeValue = CoreDateTime.createCoreDateTimeFromHandle(dateTime);
    CoreElementReference elementReferenceValue = CoreElementReference.createCoreElementReferenceFromHandle(elementReference);
    CoreConvertDateTimeCallbackListener l = mConvertDateTimeCallbackListener != null ? mConvertDateTimeCallbackListener.get() : null;
    if (l != null) {
      l.convertDateTime(dateTimeValue, CoreDateTimeFormat.fromValue(format), elementReferenceValue);
    } else {
      if (dateTimeValue != null) dateTimeValue.dispose();
      if (elementReferenceValue != null) elementReferenceValue.dispose();
    }
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePlatformHelpersProvider createCorePlatformHelpersProviderFromHandle(final long handle) {
    CorePlatformHelpersProvider result = null;
    if (handle != 0) {
      result = new CorePlatformHelpersProvider(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    // Delegates to dispose so the provider works in try-with-resources.
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      // Callbacks are destroyed before nativeDestroy because their destroy calls still pass
      // mHandle.
      disposeConvertNumberCallback();
      disposeConvertDateTimeCallback();
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      // Zeroed so getHandle returns 0 after disposal.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePlatformHelpersProvider.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void disposeConvertNumberCallback() {
    if (mConvertNumberCallbackHandle != 0) {
      nativeDestroyPlatformHelpersProviderConvertNumberCallback(mHandle, mConvertNumberCallbackHandle);
      mConvertNumberCallbackHandle = 0;
      mConvertNumberCallbackListener = null;
    }
  }

  private void disposeConvertDateTimeCallback() {
    if (mConvertDateTimeCallbackHandle != 0) {
      nativeDestroyPlatformHelpersProviderConvertDateTimeCallback(mHandle, mConvertDateTimeCallbackHandle);
      mConvertDateTimeCallbackHandle = 0;
      mConvertDateTimeCallbackListener = null;
    }
  }

  /**
   * Public, unlike the other natives, so code outside this class can destroy a provider handle
   * directly.
   */
  public static native void nativeDestroy(long handle);
  private static native long nativeCreate();
  private static native long nativeSetConvertNumberCallback(long handle, Object callback);
  private static native void nativeDestroyPlatformHelpersProviderConvertNumberCallback(long handle, long callbackHandle);
  private static native long nativeSetConvertDateTimeCallback(long handle, Object callback);
  private static native void nativeDestroyPlatformHelpersProviderConvertDateTimeCallback(long handle, long callbackHandle);
}
