/*
 * Wraps a loadable native symbol style, created from a style file path, a portal item, a style
 * name with a portal, or a web style URL. Loading is driven by load, retryLoad and cancelLoad,
 * with status and error read back from native code; two callback kinds report progress by having
 * native code call onDoneLoading and onLoadStatusChanged on this object, which forward to weakly
 * held listeners. Symbol lookup, symbol search and default search parameters return CoreTask
 * wrappers. On disposal both callbacks are unregistered before the native style is destroyed.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolStyle implements Closeable, CoreInstanceId, CoreLoadable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;
  /**
   * Nonzero while a done-loading callback is registered with native code;
   * disposeDoneLoadingCallback uses it to unregister and then resets it to zero.
   */
  private long mDoneLoadingCallbackHandle;
  /**
   * Held weakly, so the caller must keep a strong reference to the listener or events stop
   * reaching it once it is collected.
   */
  private WeakReference<CoreDoneLoadingCallbackListener> mDoneLoadingCallbackListener;
  /**
   * Same role as mDoneLoadingCallbackHandle, for load status changes.
   */
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<CoreLoadStatusChangedCallbackListener> mLoadStatusChangedCallbackListener;

  public CoreSymbolStyle() {
  }

  public CoreSymbolStyle(String styleFile) {
    mHandle = nativeCreate(styleFile);
  }

  public CoreSymbolStyle(CorePortalItem portalItem) {
    // A null portal item is sent to native code as handle zero.
    mHandle = nativeCreate2((portalItem != null ? portalItem.getHandle() : 0));
  }

  public CoreSymbolStyle(String styleName, CorePortal portal) {
    // The style name is passed as is and a null portal becomes handle zero.
    mHandle = nativeCreate3(styleName, (portal != null ? portal.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreSymbolStyle createCoreSymbolStyleFromHandle(final long handle) {
    CoreSymbolStyle result = null;
    if (handle != 0) {
      result = new CoreSymbolStyle();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CoreSymbolStyle.
   */
  public static CoreSymbolStyle createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // Only DICTIONARYSYMBOLSTYLE has a subclass here; any other type code gives a plain
    // CoreSymbolStyle.
    switch (CoreSymbolStyleType.fromValue(nativeGetObjectType(handle))) {
      case DICTIONARYSYMBOLSTYLE:
        return CoreDictionarySymbolStyle.createCoreDictionarySymbolStyleFromHandle(handle);
      default:
        return createCoreSymbolStyleFromHandle(handle);
    }
  }

  public CoreSymbolStyleType getObjectType() {
    return CoreSymbolStyleType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public void load() {
    nativeLoad(getHandle());
  }

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }

  @Override
  public CoreLoadStatus getLoadStatus() {
    // The int status from native code is mapped to CoreLoadStatus through fromValue on every call;
    // nothing is cached.
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener callback) {
    // Any earlier registration is removed first, so at most one done-loading callback is active;
    // passing null only unregisters.
    disposeDoneLoadingCallback();
    if (callback != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(callback);
      // Native code receives this wrapper, not the listener, and calls onDoneLoading on it; the
      // listener is reached only through the weak reference.
      mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onDoneLoading(long error) {
    // The error wrapper is built before the listener check; a zero error handle gives a null
    // CoreError.
    CoreError errorValue = CoreError.createCoreErrorFromHandle(error);
    CoreDoneLoadingCallbackListener l = mDoneLoadingCallbackListener != null ? mDoneLoadingCallbackListener.get() : null;
    if (l != null) {
      l.doneLoading(errorValue);
    }
  }

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener callback) {
    // Replaces any earlier status callback the same way setDoneLoadingCallback does; null only
    // unregisters.
    disposeLoadStatusChangedCallback();
    if (callback != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(callback);
      mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(mHandle, this);
    }
  }

  /**
   * Called by native code; the event is dropped when no listener is set or the weakly held one has
   * been collected.
   */
  public void onLoadStatusChanged(int loadStatus) {
    CoreLoadStatus loadStatusValue = CoreLoadStatus.fromValue(loadStatus);
    CoreLoadStatusChangedCallbackListener l = mLoadStatusChangedCallbackListener != null ? mLoadStatusChangedCallbackListener.get() : null;
    if (l != null) {
      l.loadStatusChanged(loadStatusValue);
    }
  }

  public static CoreSymbolStyle createSymbolStyleFromURL(String webStyleUrl) {
    // Going through createFromHandle means a URL that yields a dictionary style comes back as
    // CoreDictionarySymbolStyle, and a zero handle gives null.
    return CoreSymbolStyle.createFromHandle(nativeCreateSymbolStyleFromURL(webStyleUrl));
  }

  public CoreTask getSymbolAsync(CoreVector vector) {
    // A null vector is sent as handle zero; the result is a task wrapper, null if native code
    // returns zero.
    return CoreTask.createCoreTaskFromHandle(nativeGetSymbolAsync(getHandle(), (vector != null ? vector.getHandle() : 0)));
  }

  public String getURL() {
    // The URL arrives as UTF-8 bytes; a null array gives a null string.
    byte[] bytes = nativeGetURL(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreTask searchSymbolsAsync(CoreSymbolStyleSearchParameters symbolStyleSearchParameters) {
    return CoreTask.createCoreTaskFromHandle(nativeSearchSymbolsAsync(getHandle(), (symbolStyleSearchParameters != null ? symbolStyleSearchParameters.getHandle() : 0)));
  }

  public CoreTask getDefaultSearchParametersAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetDefaultSearchParametersAsync(getHandle()));
  }

  public CorePortal getPortal() {
    return CorePortal.createCorePortalFromHandle(nativeGetPortal(getHandle()));
  }

  public CorePortalItem getPortalItem() {
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
  }

  public String getStyleLocation() {
    byte[] bytes = nativeGetStyleLocation(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getStyleName() {
    byte[] bytes = nativeGetStyleName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  private void disposeDoneLoadingCallback() {
    // A zero callback handle means nothing is registered, so a second call does nothing.
    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroySymbolStyleDoneLoadingCallback(mHandle, mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      // The listener reference is dropped together with the native registration, so onDoneLoading
      // finds no listener afterwards.
      mDoneLoadingCallbackListener = null;
    }
  }

  private void disposeLoadStatusChangedCallback() {
    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroySymbolStyleLoadStatusChangedCallback(mHandle, mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  private static native long nativeCreate(String styleFile);
  private static native long nativeCreate2(long portalItem);
  private static native long nativeCreate3(String styleName, long portal);
  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native void nativeLoad(long handle);
  private static native void nativeRetryLoad(long handle);
  private static native void nativeCancelLoad(long handle);
  private static native int nativeGetLoadStatus(long handle);
  private static native long nativeGetLoadError(long handle);
  private static native long nativeSetDoneLoadingCallback(long handle, Object callback);
  private static native void nativeDestroySymbolStyleDoneLoadingCallback(long handle, long callbackHandle);
  private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);
  private static native void nativeDestroySymbolStyleLoadStatusChangedCallback(long handle, long callbackHandle);
  private static native long nativeCreateSymbolStyleFromURL(String webStyleUrl);
  private static native long nativeGetSymbolAsync(long handle, long vector);
  private static native byte[] nativeGetURL(long handle);
  private static native long nativeSearchSymbolsAsync(long handle, long symbolStyleSearchParameters);
  private static native long nativeGetDefaultSearchParametersAsync(long handle);
  private static native long nativeGetPortal(long handle);
  private static native long nativeGetPortalItem(long handle);
  private static native byte[] nativeGetStyleLocation(long handle);
  private static native byte[] nativeGetStyleName(long handle);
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
      // Callbacks are unregistered first because their native calls take mHandle, which must still
      // be the live handle before nativeDestroy frees it and the next step zeroes it.
      disposeDoneLoadingCallback();
      disposeLoadStatusChangedCallback();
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
      // Finalizer errors are printed with a stack trace rather than rethrown.
      System.err.println("Error - exception thrown in finalizer of CoreSymbolStyle.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
