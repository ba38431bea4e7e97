/*
 * Wraps a native bookmark that pairs a name with a viewpoint. Both are read and written through
 * static native calls on mHandle: the name is decoded from UTF-8 bytes, and the viewpoint crosses
 * as a handle. The instance ID is fetched once and cached, and disposal zeroes mHandle once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBookmark implements Closeable, CoreInstanceId {

  static {
    // Runs during class initialization, before any native method here is invoked.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Set on the first getInstanceId call and kept even after dispose.
   */
  private volatile Long mInstanceId;

  /**
   * Creates no native object; mHandle stays 0 until the factory sets it.
   */
  public CoreBookmark() {
  }

  public CoreBookmark(String name, CoreViewpoint viewpoint) {
    // A null viewpoint is passed as 0, and the name goes across as a Java String.
    mHandle = nativeCreate(name, (viewpoint != null ? viewpoint.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreBookmark createCoreBookmarkFromHandle(final long handle) {
    CoreBookmark result = null;
    if (handle != 0) {
      result = new CoreBookmark();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public CoreBookmark clone() {
    // The result owns the cloned handle and needs its own dispose; it is null if native cloning
    // returns 0.
    return CoreBookmark.createCoreBookmarkFromHandle(nativeClone(getHandle()));
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    // Null bytes give a null name, not an empty string.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }

  public CoreViewpoint getViewpoint() {
    return CoreViewpoint.createCoreViewpointFromHandle(nativeGetViewpoint(getHandle()));
  }

  public void setViewpoint(CoreViewpoint viewpoint) {
    // A null viewpoint is sent as handle 0.
    nativeSetViewpoint(getHandle(), (viewpoint != null ? viewpoint.getHandle() : 0));
  }

  private static native long nativeCreate(String name, long viewpoint);
  private static native long nativeGetInstanceId(long handle);
  private static native long nativeClone(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native void nativeSetName(long handle, String name);
  private static native long nativeGetViewpoint(long handle);
  private static native void nativeSetViewpoint(long handle, long viewpoint);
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
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreBookmark.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
