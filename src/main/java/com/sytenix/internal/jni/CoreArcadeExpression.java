/*
 * Wraps a native Arcade expression holding its source text, title, name and return type, created
 * either from those parts or from JSON. Strings cross the native boundary as UTF-8 byte arrays in
 * both directions, with null kept as null. Dispose, close and the finalizer share one guarded path
 * that destroys the native object once and then sets mHandle to 0.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An Arcade expression with its title, name and return type.
 */
public class CoreArcadeExpression implements Closeable, CoreJSONSerializable {

  static {
    ArcGISEnvironment.initialize();
  }

  /**
   * Native expression handle; 0 once disposed.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreArcadeExpression() {
  }

  public CoreArcadeExpression(final String expression, final String title, final String name, final CoreArcadeExpressionReturnType returnType) {
    // Each string is encoded as UTF-8 and null is passed as null; for example "$feature.NAME" goes
    // over as its UTF-8 bytes. returnType must not be null, since its value is read here.
    mHandle = nativeCreate((expression != null ? expression.getBytes(StandardCharsets.UTF_8) : null), (title != null ? title.getBytes(StandardCharsets.UTF_8) : null), (name != null ? name.getBytes(StandardCharsets.UTF_8) : null), returnType.getValue());
  }

  public static CoreArcadeExpression fromJSON(final String json) {
    // The JSON text goes over as UTF-8 bytes; a zero handle from the native parse gives null
    // rather than a wrapper.
    return CoreArcadeExpression.createCoreArcadeExpressionFromHandle(nativeFromJSON((json != null ? json.getBytes(StandardCharsets.UTF_8) : null)));
  }

  public String getExpression() {
    byte[] bytes = nativeGetExpression(getHandle());
    // A null byte array from native code gives null; otherwise the bytes are decoded as UTF-8.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreArcadeExpressionReturnType getReturnType() {
    // The int from native code is mapped back through CoreArcadeExpressionReturnType.fromValue.
    return CoreArcadeExpressionReturnType.fromValue(nativeGetReturnType(getHandle()));
  }

  public String getTitle() {
    byte[] bytes = nativeGetTitle(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    // Decoded the same way as the getters, so null stays null.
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

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreArcadeExpression createCoreArcadeExpressionFromHandle(final long handle) {
    CoreArcadeExpression result = null;
    if (handle != 0) {
      result = new CoreArcadeExpression();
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
      // The zero check lets a wrapper that never received a native object be disposed without a
      // native call.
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
      System.err.println("Error - exception thrown in finalizer of CoreArcadeExpression.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(byte[] expression, byte[] title, byte[] name, int returnType);
  private static native long nativeFromJSON(byte[] json);
  private static native byte[] nativeGetExpression(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native int nativeGetReturnType(long handle);
  private static native byte[] nativeGetTitle(long handle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
}
