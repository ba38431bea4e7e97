/*
 * Wraps a native label stack separator through a long handle. The separator text, the break
 * position and the forced and visible flags are each read and written by a native call. It also
 * converts to and from JSON, and returns the JSON that native code set aside as unknown or
 * unsupported as dictionaries. fromJSON builds a filled instance from text, while the no-argument
 * constructor leaves the handle at zero. Disposal destroys the native object at most once and then
 * zeroes the handle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLabelStackSeparator implements Closeable, CoreInstanceId, CoreJSONSerializable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Holds the instance id after the first native lookup. It is volatile so that every thread sees
   * the stored value.
   */
  private volatile Long mInstanceId;

  public CoreLabelStackSeparator() {
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreLabelStackSeparator createCoreLabelStackSeparatorFromHandle(final long handle) {
    CoreLabelStackSeparator result = null;
    if (handle != 0) {
      result = new CoreLabelStackSeparator();
      result.mHandle = handle;
    }
    return result;
  }

  @Override
  public Long getInstanceId() {
    if (mInstanceId == null) {
      mInstanceId = nativeGetInstanceId(getHandle());
    }
    return mInstanceId;
  }

  @Override
  public String toJSON() {
    // The JSON text arrives as UTF-8 bytes and is decoded here. A null array stays null.
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    // No dictionary is cached here. Each call asks native code again and passes the returned
    // handle to CoreDictionary's factory.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public static CoreLabelStackSeparator fromJSON(String json) {
    // The parsed handle goes through the zero-checking factory. A zero handle from native parsing
    // therefore gives null, not an empty wrapper.
    return CoreLabelStackSeparator.createCoreLabelStackSeparatorFromHandle(nativeFromJSON(json));
  }

  public CoreLabelStackSeparatorBreakPosition getBreakPosition() {
    // The native int code is mapped back to the enum. The setter sends the same code through
    // getValue, so both directions rely on that mapping.
    return CoreLabelStackSeparatorBreakPosition.fromValue(nativeGetBreakPosition(getHandle()));
  }

  public void setBreakPosition(CoreLabelStackSeparatorBreakPosition breakPosition) {
    // getValue is called on breakPosition before the native call, so a null argument throws
    // NullPointerException in Java.
    nativeSetBreakPosition(getHandle(), breakPosition.getValue());
  }

  public boolean getForced() {
    return nativeGetForced(getHandle());
  }

  public void setForced(boolean forced) {
    nativeSetForced(getHandle(), forced);
  }

  public String getSeparator() {
    // Decoded from UTF-8 like the JSON text. A null array from native code gives null.
    byte[] bytes = nativeGetSeparator(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public void setSeparator(String separator) {
    nativeSetSeparator(getHandle(), separator);
  }

  public boolean getVisible() {
    return nativeGetVisible(getHandle());
  }

  public void setVisible(boolean visible) {
    nativeSetVisible(getHandle(), visible);
  }

  private static native long nativeGetInstanceId(long handle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeFromJSON(String json);
  private static native int nativeGetBreakPosition(long handle);
  private static native void nativeSetBreakPosition(long handle, int breakPosition);
  private static native boolean nativeGetForced(long handle);
  private static native void nativeSetForced(long handle, boolean forced);
  private static native byte[] nativeGetSeparator(long handle);
  private static native void nativeSetSeparator(long handle, String separator);
  private static native boolean nativeGetVisible(long handle);
  private static native void nativeSetVisible(long handle, boolean visible);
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
      // Zeroing the handle makes any later getHandle return zero.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLabelStackSeparator.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
