/*
 * Wraps a native edit result handle and reads its operation, error, ids, completion flag and
 * object type through static native calls that take that handle. The two factories differ:
 * createCoreEditResultFromHandle always builds this base class, while createFromHandle first asks
 * native code for the object type and may build a CoreFeatureEditResult instead. Enum getters map
 * native int codes with fromValue, and getError wraps a second native handle. close, dispose and
 * finalize share disposeInner, which destroys the handle at most once and then zeroes it.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native edit result through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreEditResult implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreEditResult() {
  }

  public static CoreEditResult createCoreEditResultFromHandle(long handle) {
    CoreEditResult result = null;
    if (handle != 0) {
      result = new CoreEditResult();
      result.mHandle = handle;
    }
    return result;
  }

  public static CoreEditResult createFromHandle(long handle) {
    CoreEditResult result = null;
    if (handle != 0) {
      // The type is read from the raw handle before any wrapper exists, which is why
      // nativeGetObjectType is static and takes the handle directly; FEATUREEDITRESULT picks the
      // subclass factory, and EDITRESULT and every other value fall back to the base class.
      CoreEditResultType type = CoreEditResultType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case FEATUREEDITRESULT:
          result = CoreFeatureEditResult.createCoreFeatureEditResultFromHandle(handle);
          break;
        case EDITRESULT:
          result = CoreEditResult.createCoreEditResultFromHandle(handle);
          break;
        default:
          result = CoreEditResult.createCoreEditResultFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getCompletedWithErrors() {
    return nativeGetCompletedWithErrors(getHandle());
  }

  public CoreEditOperation getEditOperation() {
    return CoreEditOperation.fromValue(nativeGetEditOperation(getHandle()));
  }

  public CoreError getError() {
    // The error arrives as its own native handle, so the returned CoreError is a separate wrapper
    // from this result.
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }

  public String getGlobalId() {
    return nativeGetGlobalId(getHandle());
  }

  public long getObjectId() {
    return nativeGetObjectId(getHandle());
  }

  public CoreEditResultType getObjectType() {
    return CoreEditResultType.fromValue(nativeGetObjectType(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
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
      System.err.println("Error - exception thrown in finalizer of CoreEditResult.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetGlobalId(long handle);
  private static native boolean nativeGetCompletedWithErrors(long handle);
  private static native int nativeGetEditOperation(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native long nativeGetError(long handle);
  private static native long nativeGetObjectId(long handle);
  private static native void nativeDestroy(long handle);
}
