/*
 * Wraps a native label-angle definition: an Arcade expression that gives the angle, plus a
 * rotation type enum, each readable and replaceable. An instance can be built directly, parsed
 * from JSON or cloned, and can be serialized back to JSON. Two more getters return dictionary
 * wrappers from the JSON support. Enums cross to native as ints, strings come back as UTF-8 bytes,
 * and the wrapper owns its handle, freeing it at most once on dispose, close or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelAngle implements Closeable, CoreInstanceId, CoreJSONSerializable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Cached native instance id, volatile for visibility across threads.
   */
  private volatile Long mInstanceId;

  public CoreLabelAngle() {
  }

  public CoreLabelAngle(CoreArcadeExpression arcadeExpression, CoreLabelAngleRotationType labelAngleRotationType) {
    // A null expression is passed as handle 0, but the rotation type must be non-null since
    // getValue is called on it; the returned handle is not checked, so a failed create leaves a
    // wrapper holding 0.
    mHandle = nativeCreate((arcadeExpression != null ? arcadeExpression.getHandle() : 0), labelAngleRotationType.getValue());
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLabelAngle createCoreLabelAngleFromHandle(final long handle) {
    CoreLabelAngle result = null;
    if (handle != 0) {
      result = new CoreLabelAngle();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      // Fetched on first use and then reused.
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public String toJSON() {
    // Native returns the JSON as UTF-8 bytes; decoding with an explicit charset keeps the text
    // independent of the platform default, and a null array gives null.
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    // Each call produces a new CoreDictionary wrapper around the returned handle.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public static CoreLabelAngle fromJSON(String json) {
    // Returns null whenever the native parse yields handle 0, for example 0 gives null and 42
    // gives a wrapper holding 42.
    return CoreLabelAngle.createCoreLabelAngleFromHandle(nativeFromJSON(json));
  }

  public CoreLabelAngle clone() {
    // Does not use Object.clone; the result is a separate wrapper around the native handle
    // returned by nativeClone, and it must be disposed on its own.
    return CoreLabelAngle.createCoreLabelAngleFromHandle(nativeClone(getHandle()));
  }

  public CoreArcadeExpression getAngleExpression() {
    // Each call returns a new CoreArcadeExpression wrapper around the returned handle.
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeGetAngleExpression(getHandle()));
  }

  public void setAngleExpression(CoreArcadeExpression angleExpression) {
    // A null expression is passed to native as handle 0.
    nativeSetAngleExpression(getHandle(), (angleExpression != null ? angleExpression.getHandle() : 0));
  }

  public CoreLabelAngleRotationType getRotationType() {
    // The native int is decoded through CoreLabelAngleRotationType.fromValue.
    return CoreLabelAngleRotationType.fromValue(nativeGetRotationType(getHandle()));
  }

  public void setRotationType(CoreLabelAngleRotationType rotationType) {
    // rotationType must be non-null, because getValue is called on it directly.
    nativeSetRotationType(getHandle(), rotationType.getValue());
  }

  private static native long nativeCreate(long arcadeExpression, int labelAngleRotationType);
  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeFromJSON(String json);
  private static native long nativeClone(long handle);
  private static native long nativeGetAngleExpression(long handle);
  private static native void nativeSetAngleExpression(long handle, long angleExpression);
  private static native int nativeGetRotationType(long handle);
  private static native void nativeSetRotationType(long handle, int rotationType);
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
      // A wrapper that never got a handle has 0 here and skips the native destroy.
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Cleanup errors are printed rather than thrown, so super.finalize in the finally block
      // still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLabelAngle.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
