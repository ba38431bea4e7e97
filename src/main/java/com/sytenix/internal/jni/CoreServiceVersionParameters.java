/*
 * Holds a settable set of version parameters (name, description and access) inside a native
 * object. The public constructor asks native code for a new object, while the private constructor
 * and the factory adopt an existing handle. Getters and setters then pass getHandle() and each
 * value to static native calls, converting access through CoreVersionAccess getValue and
 * fromValue. The static initializer runs ArcGISEnvironment.initialize() first. disposeInner,
 * shared by close, dispose and finalize, destroys the native object once and zeroes mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native service version parameters through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreServiceVersionParameters implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreServiceVersionParameters() {
    // The default constructor creates its own native object, so a plain new instance is usable at
    // once.
    mHandle = nativeCreate();
  }

  /**
   * Private, so outside code adopts a handle only through the factory, which turns zero into null.
   */
  private CoreServiceVersionParameters(long handle) {
    mHandle = handle;
  }

  public static CoreServiceVersionParameters createCoreServiceVersionParametersFromHandle(long handle) {
    CoreServiceVersionParameters result = null;
    if (handle != 0) {
      result = new CoreServiceVersionParameters(handle);
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreVersionAccess getAccess() {
    return CoreVersionAccess.fromValue(nativeGetAccess(getHandle()));
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public void setAccess(CoreVersionAccess versionAccess) {
    // A null access throws NullPointerException at getValue before native code is reached.
    nativeSetAccess(getHandle(), versionAccess.getValue());
  }

  public void setDescription(String value) {
    // The Java string is passed to native code unchanged; this method does not check for null or
    // empty values.
    nativeSetDescription(getHandle(), value);
  }

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // The atomic flag stops a second dispose, or the finalizer, from destroying the same native
    // object again.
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
      // Errors are printed instead of propagated, so super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceVersionParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDescription(long handle);
  private static native String nativeGetName(long handle);
  private static native int nativeGetAccess(long handle);
  private static native long nativeCreate();
  private static native void nativeDestroy(long handle);
  private static native void nativeSetAccess(long handle, int versionAccess);
  private static native void nativeSetDescription(long handle, String value);
  private static native void nativeSetName(long handle, String value);
}
