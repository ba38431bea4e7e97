/*
 * Gives Java code a handle-based view of one native transformation step, built from a well-known
 * ID or from well-known text, and releases that native object at most once. Each getter passes
 * mHandle to a static native method and converts the result: handles become wrapper objects
 * through FromHandle factories, byte arrays become UTF-8 strings, and ints, longs and booleans
 * pass straight through. Close, dispose and the finalizer all lead to disposeInner, which zeroes
 * mHandle, so any getter called after that hands handle 0 to native code.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One step of a horizontal-vertical transformation.
 */
public class CoreHorizontalVerticalTransformationStep implements Closeable {

  static {
    // Runs when the class is initialized, which the JVM does before any constructor or static
    // native method here can be called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Native pointer; 0 means there is no native object, either because it was never set or because
   * disposeInner has released it.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreHorizontalVerticalTransformationStep() {
  }

  public CoreHorizontalVerticalTransformationStep(final int wkid) {
    mHandle = nativeCreate(wkid);
  }

  public CoreHorizontalVerticalTransformationStep(final String wkText) {
    // The text crosses into native code as UTF-8 bytes; a null string becomes a null array, not an
    // empty one.
    mHandle = nativeCreate2((wkText != null ? wkText.getBytes(StandardCharsets.UTF_8) : null));
  }

  public CoreHorizontalVerticalTransformationStep getInverse() {
    // Native handle 0 yields null instead of a wrapper; a non-zero handle gives a new wrapper that
    // is separate from this one and must be closed on its own.
    return CoreHorizontalVerticalTransformationStep.createCoreHorizontalVerticalTransformationStepFromHandle(nativeGetInverse(getHandle()));
  }

  public CoreArray getProjectionEngineFilenames() {
    return CoreArray.createFromHandle(nativeGetProjectionEngineFilenames(getHandle()));
  }

  public String getWKText() {
    byte[] bytes = nativeGetWKText(getHandle());
    // A null byte array from native code maps to a null String rather than an empty one.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public int getWKID() {
    return nativeGetWKID(getHandle());
  }

  public long getHash() {
    return nativeGetHash(getHandle());
  }

  public boolean getIsInverse() {
    return nativeGetIsInverse(getHandle());
  }

  public boolean getIsMissingProjectionEngineFiles() {
    return nativeGetIsMissingProjectionEngineFiles(getHandle());
  }

  public boolean equals(final CoreHorizontalVerticalTransformationStep other) {
    // This overloads Object.equals rather than overriding it, so Java picks it only when the
    // argument's static type is this class; a null other is sent as handle 0.
    return nativeEquals(getHandle(), (other != null ? other.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreHorizontalVerticalTransformationStep createCoreHorizontalVerticalTransformationStepFromHandle(final long handle) {
    CoreHorizontalVerticalTransformationStep result = null;
    if (handle != 0) {
      result = new CoreHorizontalVerticalTransformationStep();
      result.mHandle = handle;
    }
    return result;
  }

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
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreHorizontalVerticalTransformationStep.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(int wkid);
  private static native long nativeCreate2(byte[] wkText);
  private static native long nativeGetInverse(long handle);
  private static native long nativeGetProjectionEngineFilenames(long handle);
  private static native byte[] nativeGetWKText(long handle);
  private static native int nativeGetWKID(long handle);
  private static native long nativeGetHash(long handle);
  private static native boolean nativeGetIsInverse(long handle);
  private static native boolean nativeGetIsMissingProjectionEngineFiles(long handle);
  private static native boolean nativeEquals(long handle, long other);
}
