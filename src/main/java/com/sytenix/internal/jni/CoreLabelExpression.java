/*
 * Wraps a native label-expression object held as a long handle, and forwards each getter and
 * setter to a static native method that takes that handle. The static initializer runs the
 * environment setup before any native method of the class can be called. createFromHandle asks
 * native code for the object type and returns the matching Java subclass, so a caller holding a
 * bare handle gets the most specific wrapper. Once dispose, close or finalization has zeroed the
 * handle, the accessors pass zero to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelExpression implements Closeable, CoreInstanceId {

  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * Protected so that subclass factories can set it directly. Zero means there is no native
   * object: it was never assigned or it has been disposed.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Caches the native instance id. It is volatile, so a value stored by one thread is seen by the
   * others.
   */
  private volatile Long mInstanceId;

  public CoreLabelExpression() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLabelExpression createCoreLabelExpressionFromHandle(final long handle) {
    CoreLabelExpression result = null;
    if (handle != 0) {
      result = new CoreLabelExpression();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null; a
   * type without its own subclass is wrapped as CoreLabelExpression.
   */
  public static CoreLabelExpression createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // For example, a handle whose native type maps to SIMPLELABELEXPRESSION yields a
    // CoreSimpleLabelExpression, which is still usable through this class's type.
    switch (CoreLabelExpressionType.fromValue(nativeGetObjectType(handle))) {
      case ARCADELABELEXPRESSION:
        return CoreArcadeLabelExpression.createCoreArcadeLabelExpressionFromHandle(handle);
      case SIMPLELABELEXPRESSION:
        return CoreSimpleLabelExpression.createCoreSimpleLabelExpressionFromHandle(handle);
      case WEBMAPLABELEXPRESSION:
        return CoreWebmapLabelExpression.createCoreWebmapLabelExpressionFromHandle(handle);
      default:
        return createCoreLabelExpressionFromHandle(handle);
    }
  }

  public CoreLabelExpressionType getObjectType() {
    return CoreLabelExpressionType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public Long getInstanceId() {
    // Native code is asked only on the first call. An id read before dispose is still returned
    // after the handle is zeroed.
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  public String getExpression() {
    // Native code returns UTF-8 bytes. A null array comes back as null, not as an empty string.
    byte[] bytes = nativeGetExpression(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setExpression(String expression) {
    nativeSetExpression(getHandle(), expression);
  }

  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeGetExpression(long handle);
  private static native void nativeSetExpression(long handle, String expression);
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
      // Zeroed even if it was already zero, so getHandle reports zero after any dispose.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are logged and not rethrown, and super.finalize runs in the finally block in
      // every case.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLabelExpression.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
