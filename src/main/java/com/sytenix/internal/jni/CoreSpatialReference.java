/*
 * The Java side of a native spatial reference, reached through mHandle. It can be built from a
 * well-known ID (optionally with a vertical ID), from well-known text (optionally with vertical
 * text), from JSON, or through the WGS84 and webMercator factories. Text crosses to native code as
 * UTF-8 byte arrays and comes back the same way, and null stays null in both directions. Queries
 * such as units, the base geographic reference and the convergence angle return new wrappers or
 * plain values; disposal destroys the native object once and leaves mHandle at zero.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native spatial reference.
 */
public class CoreSpatialReference implements Closeable, CoreJSONSerializable {

  static {
    // Runs the environment's initialize call at class load, ahead of any native call from this
    // class.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero when no native object is attached, either before a factory sets it or after disposal.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreSpatialReference() {
  }

  public CoreSpatialReference(final int wkid) {
    mHandle = nativeCreate(wkid);
  }

  public CoreSpatialReference(final int wkid, final int verticalWKID) {
    mHandle = nativeCreate2(wkid, verticalWKID);
  }

  public CoreSpatialReference(final String wkText) {
    // The text is encoded as UTF-8 here. A null wkText is sent as a null array, not converted to
    // anything else.
    mHandle = nativeCreate3((wkText != null ? wkText.getBytes(StandardCharsets.UTF_8) : null));
  }

  public CoreSpatialReference(final String wkText, final String verticalWKText) {
    // Each text is encoded separately, so either one may be null without affecting the other.
    mHandle = nativeCreate4((wkText != null ? wkText.getBytes(StandardCharsets.UTF_8) : null), (verticalWKText != null ? verticalWKText.getBytes(StandardCharsets.UTF_8) : null));
  }

  public static CoreSpatialReference WGS84() {
    // The handle comes from native code, and a zero handle would give null instead of a wrapper.
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeWGS84());
  }

  public static CoreSpatialReference webMercator() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeWebMercator());
  }

  public static CoreSpatialReference fromJSON(final String json) {
    // The JSON goes in as UTF-8 bytes. If native code returns handle zero the result is null, so
    // callers must check for it.
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeFromJSON((json != null ? json.getBytes(StandardCharsets.UTF_8) : null)));
  }

  public CoreSpatialReference getBaseGeographic() {
    // Each call builds a new wrapper that owns the returned handle and needs its own close; a zero
    // handle gives null.
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetBaseGeographic(getHandle()));
  }

  public double getConvergenceAngle(final CorePoint point) {
    // A null point is sent as handle zero instead of raising an exception in Java.
    return nativeGetConvergenceAngle(getHandle(), (point != null ? point.getHandle() : 0));
  }

  public boolean getHasVertical() {
    return nativeGetHasVertical(getHandle());
  }

  public long getHash() {
    // The native hash is exposed only through this getter. hashCode is not overridden, so
    // hash-based collections use identity.
    return nativeGetHash(getHandle());
  }

  public boolean getIsGeographic() {
    return nativeGetIsGeographic(getHandle());
  }

  public boolean getIsPannable() {
    return nativeGetIsPannable(getHandle());
  }

  public boolean getIsProjected() {
    return nativeGetIsProjected(getHandle());
  }

  public CoreUnit getUnit() {
    return CoreUnit.createFromHandle(nativeGetUnit(getHandle()));
  }

  public CoreLinearUnit getVerticalUnit() {
    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetVerticalUnit(getHandle()));
  }

  public int getVerticalWKID() {
    return nativeGetVerticalWKID(getHandle());
  }

  public int getWKID() {
    return nativeGetWKID(getHandle());
  }

  public String getWKText() {
    byte[] bytes = nativeGetWKText(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public boolean equals(final CoreSpatialReference other) {
    // This overload takes a CoreSpatialReference and does not override Object.equals, so
    // equals(Object) and Java collections still compare by identity. A null other is sent as
    // handle zero.
    return nativeEquals(getHandle(), (other != null ? other.getHandle() : 0));
  }

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    // Native code returns UTF-8 bytes, and a null array gives a null String.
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
  public static CoreSpatialReference createCoreSpatialReferenceFromHandle(final long handle) {
    CoreSpatialReference result = null;
    if (handle != 0) {
      result = new CoreSpatialReference();
      // Assigned directly because the protected constructor creates no native object.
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
      System.err.println("Error - exception thrown in finalizer of CoreSpatialReference.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(int wkid);
  private static native long nativeCreate2(int wkid, int verticalWKID);
  private static native long nativeCreate3(byte[] wkText);
  private static native long nativeCreate4(byte[] wkText, byte[] verticalWKText);
  private static native long nativeWGS84();
  private static native long nativeWebMercator();
  private static native long nativeFromJSON(byte[] json);
  private static native long nativeGetBaseGeographic(long handle);
  private static native double nativeGetConvergenceAngle(long handle, long point);
  private static native boolean nativeGetHasVertical(long handle);
  private static native long nativeGetHash(long handle);
  private static native boolean nativeGetIsGeographic(long handle);
  private static native boolean nativeGetIsPannable(long handle);
  private static native boolean nativeGetIsProjected(long handle);
  private static native long nativeGetUnit(long handle);
  private static native long nativeGetVerticalUnit(long handle);
  private static native int nativeGetVerticalWKID(long handle);
  private static native int nativeGetWKID(long handle);
  private static native byte[] nativeGetWKText(long handle);
  private static native boolean nativeEquals(long handle, long other);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
}
