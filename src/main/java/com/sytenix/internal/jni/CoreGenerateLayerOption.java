/*
 * Describes one layer's options on a native object: a layer id, a where clause, a query option
 * enum, and flags for related records and geometry use. The no-argument constructor leaves mHandle
 * at 0 for the factory to fill. The other three constructors create the native object from their
 * arguments through nativeCreateWithValue or the overloaded nativeCreateWithArg0Arg1. Accessors
 * forward the handle to static native methods, clone makes a separate native copy, and close,
 * dispose and finalize share disposeInner, which destroys the native object at most once.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native generate layer option through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreGenerateLayerOption implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Creates no native object; disposing such an instance only sets the flag, since disposeInner
   * skips nativeDestroy for a zero handle.
   */
  public CoreGenerateLayerOption() {
  }

  public CoreGenerateLayerOption(long value) {
    mHandle = nativeCreateWithValue(value);
  }

  public CoreGenerateLayerOption(long arg0, boolean arg1) {
    // Java picks the nativeCreateWithArg0Arg1 overload by the static type of arg1, here the
    // boolean one.
    mHandle = nativeCreateWithArg0Arg1(arg0, arg1);
  }

  public CoreGenerateLayerOption(long arg0, String arg1) {
    // The native name is the same, but the String overload is chosen because arg1 is a String.
    mHandle = nativeCreateWithArg0Arg1(arg0, arg1);
  }

  public static CoreGenerateLayerOption createCoreGenerateLayerOptionFromHandle(long handle) {
    CoreGenerateLayerOption result = null;
    if (handle != 0) {
      result = new CoreGenerateLayerOption();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public boolean getIncludeRelated() {
    return nativeGetIncludeRelated(getHandle());
  }

  public long getLayerId() {
    return nativeGetLayerId(getHandle());
  }

  public CoreGenerateLayerQueryOption getQueryOption() {
    return CoreGenerateLayerQueryOption.fromValue(nativeGetQueryOption(getHandle()));
  }

  public boolean getUseGeometry() {
    return nativeGetUseGeometry(getHandle());
  }

  public String getWhereClause() {
    return nativeGetWhereClause(getHandle());
  }

  public void setIncludeRelated(boolean value) {
    nativeSetIncludeRelated(getHandle(), value);
  }

  public void setLayerId(long value) {
    nativeSetLayerId(getHandle(), value);
  }

  public void setQueryOption(CoreGenerateLayerQueryOption generateLayerQueryOption) {
    // A null option throws NullPointerException at getValue before the native setter runs.
    nativeSetQueryOption(getHandle(), generateLayerQueryOption.getValue());
  }

  public void setUseGeometry(boolean value) {
    nativeSetUseGeometry(getHandle(), value);
  }

  public void setWhereClause(String value) {
    nativeSetWhereClause(getHandle(), value);
  }

  public CoreGenerateLayerOption clone() {
    // The clone has its own native handle and must be disposed separately, and a zero handle from
    // nativeClone gives null.
    return CoreGenerateLayerOption.createCoreGenerateLayerOptionFromHandle(nativeClone(getHandle()));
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
      // After the first dispose, mHandle is 0 and the flag is true, so repeated calls make no
      // native call.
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
      System.err.println("Error - exception thrown in finalizer of CoreGenerateLayerOption.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetWhereClause(long handle);
  private static native boolean nativeGetIncludeRelated(long handle);
  private static native boolean nativeGetUseGeometry(long handle);
  private static native int nativeGetQueryOption(long handle);
  private static native long nativeClone(long handle);
  private static native long nativeCreateWithArg0Arg1(long arg0, String arg1);
  private static native long nativeCreateWithArg0Arg1(long arg0, boolean arg1);
  private static native long nativeCreateWithValue(long value);
  private static native long nativeGetLayerId(long handle);
  private static native void nativeDestroy(long handle);
  private static native void nativeSetIncludeRelated(long handle, boolean value);
  private static native void nativeSetLayerId(long handle, long value);
  private static native void nativeSetQueryOption(long handle, int generateLayerQueryOption);
  private static native void nativeSetUseGeometry(long handle, boolean value);
  private static native void nativeSetWhereClause(long handle, String value);
}
