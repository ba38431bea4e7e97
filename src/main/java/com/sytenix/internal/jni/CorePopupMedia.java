/*
 * Wraps a native popup media handle and exposes its title, caption, image refresh interval, media
 * type and a nested value object. Text arrives from native code as UTF-8 bytes. The type arrives
 * as an int mapped through CorePopupMediaType. The value arrives as a handle wrapped in
 * CorePopupMediaValue. Each getter that returns an object builds a new wrapper owning the returned
 * handle, and disposal destroys the native object at most once and then zeroes the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupMedia implements Closeable, CoreInstanceId {

  static {
    // Runs at class initialization, before any native method here can be invoked.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CorePopupMedia() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePopupMedia createCorePopupMediaFromHandle(final long handle) {
    CorePopupMedia result = null;
    if (handle != 0) {
      result = new CorePopupMedia();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // Fetched from native code once, then returned from the cache.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public String getCaption() {
    // A null array stays null; otherwise the bytes are decoded as UTF-8. getTitle decodes the same
    // way.
    byte[] bytes = nativeGetCaption(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setCaption(String caption) {
    nativeSetCaption(getHandle(), caption);
  }

  public long getImageRefreshInterval() {
    // Passed through unchanged as a long, with no check on the Java side in either direction.
    return nativeGetImageRefreshInterval(getHandle());
  }

  public void setImageRefreshInterval(long imageRefreshInterval) {
    nativeSetImageRefreshInterval(getHandle(), imageRefreshInterval);
  }

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setTitle(String title) {
    nativeSetTitle(getHandle(), title);
  }

  public CorePopupMediaType getType() {
    // The int from native code becomes an enum constant through fromValue.
    return CorePopupMediaType.fromValue(nativeGetType(getHandle()));
  }

  public void setType(CorePopupMediaType type) {
    // type must not be null, since getValue() is called on it before the native call.
    nativeSetType(getHandle(), type.getValue());
  }

  public CorePopupMediaValue getValue() {
    // Each call returns a new CorePopupMediaValue that owns the returned handle, or null when the
    // handle is 0.
    return CorePopupMediaValue.createCorePopupMediaValueFromHandle(nativeGetValue(getHandle()));
  }

  public void setValue(CorePopupMediaValue value) {
    // A null value is sent as handle 0. The passed wrapper is not disposed here and keeps its own
    // handle.
    nativeSetValue(getHandle(), (value != null ? value.getHandle() : 0));
  }

  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeGetCaption(long handle);
  private static native void nativeSetCaption(long handle, String caption);
  private static native long nativeGetImageRefreshInterval(long handle);
  private static native void nativeSetImageRefreshInterval(long handle, long imageRefreshInterval);
  private static native byte[] nativeGetTitle(long handle);
  private static native void nativeSetTitle(long handle, String title);
  private static native int nativeGetType(long handle);
  private static native void nativeSetType(long handle, int type);
  private static native long nativeGetValue(long handle);
  private static native void nativeSetValue(long handle, long value);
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
      // Later accessors see handle 0 once this runs.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Disposal errors are logged to standard error, and super.finalize is always called.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupMedia.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
