/*
 * Wraps a native popup expression handle and exposes its expression text, name, title and return
 * type, all stored on the native side. Text comes back from native code as UTF-8 bytes and is
 * decoded here. The return type crosses the boundary as an int converted through
 * CorePopupExpressionReturnType. hash returns a value computed by native code for the native
 * object. close, dispose and finalization share one once-only release path.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupExpression implements Closeable, CoreInstanceId {

  static {
    // Runs at class initialization, before any native method here can be invoked.
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;

  public CorePopupExpression() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CorePopupExpression createCorePopupExpressionFromHandle(final long handle) {
    CorePopupExpression result = null;
    if (handle != 0) {
      result = new CorePopupExpression();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    // The first call queries native code; later calls return the cached Long.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public long hash() {
    // Computed in native code on every call; unlike getInstanceId, nothing is cached here.
    return nativeHash(getHandle());
  }

  public String getExpression() {
    // A null array stays null; otherwise the bytes are decoded as UTF-8. getName and getTitle
    // decode the same way.
    byte[] bytes = nativeGetExpression(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setExpression(String expression) {
    nativeSetExpression(getHandle(), expression);
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }

  public CorePopupExpressionReturnType getReturnType() {
    // The int returned by native code is mapped back to an enum constant by fromValue.
    return CorePopupExpressionReturnType.fromValue(nativeGetReturnType(getHandle()));
  }

  public void setReturnType(CorePopupExpressionReturnType returnType) {
    // returnType must not be null, because getValue() is called on it before the native call.
    nativeSetReturnType(getHandle(), returnType.getValue());
  }

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setTitle(String title) {
    nativeSetTitle(getHandle(), title);
  }

  private static native long nativeGetInstanceId(long handle);
  private static native long nativeHash(long handle);
  private static native byte[] nativeGetExpression(long handle);
  private static native void nativeSetExpression(long handle, String expression);
  private static native byte[] nativeGetName(long handle);
  private static native void nativeSetName(long handle, String name);
  private static native int nativeGetReturnType(long handle);
  private static native void nativeSetReturnType(long handle, int returnType);
  private static native byte[] nativeGetTitle(long handle);
  private static native void nativeSetTitle(long handle, String title);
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
      // Skips the destroy call for a handle that is already 0.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // After this, getHandle returns 0 and later accessors pass 0 to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Disposal errors are printed to standard error, and super.finalize runs in every case.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CorePopupExpression.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
