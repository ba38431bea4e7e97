/*
 * Wraps a native colour handle and reads its value, equality, copies and JSON through static
 * native calls that take that handle. Handles from native code come in through one of two
 * factories. createFromHandle checks the native type and returns CoreRGBColor for RGB colours.
 * createCoreColorFromHandle always builds a plain CoreColor. Both return null for a zero handle.
 * close, dispose and the finalizer share one flag, so the native object is destroyed at most once,
 * and after that the handle reads as zero.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native colour.
 */
public class CoreColor implements Closeable, CoreJSONSerializable {

  static {
    // Runs when the class is first initialised, so it comes before any native call made through
    // this class.
    ArcGISEnvironment.initialize();
  }

  /**
   * Set by a constructor or factory; disposeInner resets it to zero once the native object is
   * destroyed.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreColor() {
  }

  public int getArgb() {
    return nativeGetArgb(getHandle());
  }

  public boolean equals(final CoreColor other) {
    // A null argument is passed as handle 0, so the native comparison decides the result for null.
    return nativeEquals(getHandle(), (other != null ? other.getHandle() : 0));
  }

  public CoreColor clone() {
    // Goes through createFromHandle, so a clone of an RGB colour comes back as a CoreRGBColor
    // rather than a plain CoreColor.
    return CoreColor.createFromHandle(nativeClone(getHandle()));
  }

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    // A null byte array from native code gives a null string, not an empty one; other bytes are
    // decoded as UTF-8.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public static CoreColor createCoreColorFromHandle(final long handle) {
    CoreColor result = null;
    if (handle != 0) {
      result = new CoreColor();
      result.mHandle = handle;
    }
    return result;
  }

  /** Wraps the handle in the subclass that its native object type names. */
  public static CoreColor createFromHandle(final long handle) {
    if (handle == 0) {
      return null;
    }
    // For example, a handle whose native type maps to RGBCOLOR becomes a CoreRGBColor, and any
    // other type falls through to a plain CoreColor.
    switch (CoreColorType.fromValue(nativeGetObjectType(handle))) {
      case RGBCOLOR:
        return CoreRGBColor.createCoreRGBColorFromHandle(handle);
      default:
        return createCoreColorFromHandle(handle);
    }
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
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreColor.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  protected static native int nativeGetObjectType(long handle);
  private static native int nativeGetArgb(long handle);
  private static native boolean nativeEquals(long handle, long other);
  private static native long nativeClone(long handle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
}
