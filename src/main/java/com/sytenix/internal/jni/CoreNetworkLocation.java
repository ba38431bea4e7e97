/*
 * Holds a handle to a native network location and forwards every getter and setter to it, passing
 * the current handle. The public constructor creates a new native object, while the factory adopts
 * a handle that already exists. close, dispose and finalize all end in disposeInner.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native network location through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreNetworkLocation implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreNetworkLocation() {
    // Creates a new, empty native object owned by this wrapper.
    mHandle = nativeCreate();
  }

  private CoreNetworkLocation(long handle) {
    mHandle = handle;
  }

  public static CoreNetworkLocation createCoreNetworkLocationFromHandle(long handle) {
    CoreNetworkLocation result = null;
    // A zero handle yields null instead of a wrapper around nothing.
    if (handle != 0) {
      result = new CoreNetworkLocation(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getOnRightSideOfSource() {
    return nativeGetOnRightSideOfSource(getHandle());
  }

  public String getSourceName() {
    return nativeGetSourceName(getHandle());
  }

  public CoreSourceObjectPosition getSourceObjectPosition() {
    return CoreSourceObjectPosition.createCoreSourceObjectPositionFromHandle(nativeGetSourceObjectPosition(getHandle()));
  }

  public void setOnRightSideOfSource(boolean value) {
    nativeSetOnRightSideOfSource(getHandle(), value);
  }

  public void setSourceName(String value) {
    nativeSetSourceName(getHandle(), value);
  }

  public void setSourceObjectPosition(CoreSourceObjectPosition sourceObjectPosition) {
    // A null position is passed as handle 0.
    nativeSetSourceObjectPosition(getHandle(), (sourceObjectPosition != null ? sourceObjectPosition.getHandle() : 0));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The atomic flag lets only the first caller destroy the handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After disposal getHandle returns 0, so any later getter or setter passes 0 to the native
      // side.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Any exception is printed and not rethrown, and super.finalize runs in the finally block
    // either way.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreNetworkLocation.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetSourceName(long handle);
  private static native boolean nativeGetOnRightSideOfSource(long handle);
  private static native long nativeCreate();
  private static native long nativeGetSourceObjectPosition(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetOnRightSideOfSource(long handle, boolean value);
  private static native void nativeSetSourceName(long handle, String value);
  private static native void nativeSetSourceObjectPosition(long handle, long sourceObjectPosition);
}
