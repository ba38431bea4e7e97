/*
 * Wraps a native KML icon created from a URI string and exposes its refresh interval, refresh
 * mode, view-refresh mode and view-refresh time. Getters and setters call native code directly,
 * with enums crossing as ints. The wrapper owns its handle: close, dispose and the finalizer all
 * reach disposeInner, which destroys the native icon once and then zeros the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLIcon implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CoreKMLIcon() {
  }

  public CoreKMLIcon(String uri) {
    // The URI goes to native code as a Java String, while getUri reads it back as UTF-8 bytes.
    mHandle = nativeCreate(uri);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreKMLIcon createCoreKMLIconFromHandle(final long handle) {
    CoreKMLIcon result = null;
    if (handle != 0) {
      result = new CoreKMLIcon();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // The first call fetches the id from native code; later calls return the cached value.
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public long getRefreshInterval() {
    // The long is returned as native code gives it; its unit is not fixed on the Java side.
    return nativeGetRefreshInterval(getHandle());
  }

  public void setRefreshInterval(long refreshInterval) {
    nativeSetRefreshInterval(getHandle(), refreshInterval);
  }

  public CoreKMLRefreshMode getRefreshMode() {
    return CoreKMLRefreshMode.fromValue(nativeGetRefreshMode(getHandle()));
  }

  public void setRefreshMode(CoreKMLRefreshMode refreshMode) {
    // A null refreshMode throws NullPointerException at getValue, so the native setter is not
    // called.
    nativeSetRefreshMode(getHandle(), refreshMode.getValue());
  }

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    // A null byte array gives null; otherwise the bytes are decoded as UTF-8.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreKMLViewRefreshMode getViewRefreshMode() {
    return CoreKMLViewRefreshMode.fromValue(nativeGetViewRefreshMode(getHandle()));
  }

  public void setViewRefreshMode(CoreKMLViewRefreshMode viewRefreshMode) {
    // As with the refresh mode, a null value throws before reaching native code.
    nativeSetViewRefreshMode(getHandle(), viewRefreshMode.getValue());
  }

  public long getViewRefreshTime() {
    return nativeGetViewRefreshTime(getHandle());
  }

  public void setViewRefreshTime(long viewRefreshTime) {
    // The long is passed through unchanged, with no range check here.
    nativeSetViewRefreshTime(getHandle(), viewRefreshTime);
  }

  private static native long nativeCreate(String uri);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeGetRefreshInterval(long handle);
  private static native void nativeSetRefreshInterval(long handle, long refreshInterval);
  private static native int nativeGetRefreshMode(long handle);
  private static native void nativeSetRefreshMode(long handle, int refreshMode);
  private static native byte[] nativeGetUri(long handle);
  private static native int nativeGetViewRefreshMode(long handle);
  private static native void nativeSetViewRefreshMode(long handle, int viewRefreshMode);
  private static native long nativeGetViewRefreshTime(long handle);
  private static native void nativeSetViewRefreshTime(long handle, long viewRefreshTime);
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
      // The no-argument constructor leaves the handle at 0, and this guard then skips
      // nativeDestroy.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // The finalizer prints any Exception from disposal, and the finally block still calls
      // super.finalize.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreKMLIcon.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
