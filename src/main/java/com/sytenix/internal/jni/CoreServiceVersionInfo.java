/*
 * Exposes read-only metadata of a native version object held as a long handle: name, description,
 * owner flag, access level, five dates and an identifier. Each getter hands getHandle() to a
 * static native method. Strings and booleans come back directly, access arrives as an int code
 * mapped by CoreVersionAccess.fromValue, and the dates and the identifier arrive as handles
 * wrapped by their types' factories. The static initializer prepares ArcGISEnvironment first.
 * close, dispose and finalize share disposeInner, whose mDisposed flag allows one native destroy
 * and then leaves mHandle at 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native service version info through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreServiceVersionInfo implements Closeable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  /**
   * Set by the first disposeInner call; later calls see true and do nothing.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreServiceVersionInfo() {
  }

  /**
   * Builds the wrapper through the no-argument constructor and then assigns the handle, so no
   * native object is created here; a zero handle gives null.
   */
  public static CoreServiceVersionInfo createCoreServiceVersionInfoFromHandle(long handle) {
    CoreServiceVersionInfo result = null;
    if (handle != 0) {
      result = new CoreServiceVersionInfo();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreVersionAccess getAccess() {
    // The int from native code becomes a CoreVersionAccess through fromValue.
    return CoreVersionAccess.fromValue(nativeGetAccess(getHandle()));
  }

  public CoreDateTime getCommonAncestorDate() {
    // Each date getter returns a new CoreDateTime wrapper over the handle that native code
    // returns.
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetCommonAncestorDate(getHandle()));
  }

  public CoreDateTime getCreationDate() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetCreationDate(getHandle()));
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  public CoreDateTime getEvaluationDate() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetEvaluationDate(getHandle()));
  }

  public boolean isOwner() {
    return nativeIsOwner(getHandle());
  }

  public CoreDateTime getModifiedDate() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetModifiedDate(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreDateTime getReconcileDate() {
    return CoreDateTime.createCoreDateTimeFromHandle(nativeGetReconcileDate(getHandle()));
  }

  public CoreGUID getVersionId() {
    // The identifier comes back as a native handle wrapped in a CoreGUID.
    return CoreGUID.createCoreGUIDFromHandle(nativeGetVersionId(getHandle()));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller, whether close, dispose or the finalizer, wins this compareAndSet and
    // reaches nativeDestroy.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Because mHandle is left at 0, getters called after disposal pass 0 to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Any exception is logged to standard error so that the finally block still calls
      // super.finalize.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceVersionInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetDescription(long handle);
  private static native String nativeGetName(long handle);
  private static native boolean nativeIsOwner(long handle);
  private static native int nativeGetAccess(long handle);
  private static native long nativeGetCommonAncestorDate(long handle);
  private static native long nativeGetCreationDate(long handle);
  private static native long nativeGetEvaluationDate(long handle);
  private static native long nativeGetModifiedDate(long handle);
  private static native long nativeGetReconcileDate(long handle);
  private static native long nativeGetVersionId(long handle);
  private static native void nativeDestroy(long handle);
}
