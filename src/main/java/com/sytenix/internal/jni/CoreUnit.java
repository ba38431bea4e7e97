/*
 * Wraps a native unit of measure, with getters for names, abbreviation and WKID, plus JSON export
 * and native equality. Units come from fromWKID or from raw handles. createFromHandle asks the
 * native side for the object type first, returns a linear, angular or area subclass, and falls
 * back to a plain CoreUnit for any other type. Strings arrive as UTF-8 bytes and are decoded here.
 * The handle is destroyed at most once, whether through close, dispose or the finalizer.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native unit of measure; createFromHandle picks the subclass of its unit type.
 */
public class CoreUnit implements Closeable, CoreJSONSerializable {

  static {
    // Runs at class load, so the environment is set up before any native method of this class is
    // called.
    ArcGISEnvironment.initialize();
  }

  /**
   * Zero until a factory sets it, and zero again after disposal.
   */
  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreUnit() {
  }

  public static CoreUnit fromWKID(final int wkid) {
    // Goes through createFromHandle, so the result may be a CoreLinearUnit, CoreAngularUnit or
    // CoreAreaUnit; a zero native result gives null.
    return CoreUnit.createFromHandle(nativeFromWKID(wkid));
  }

  public CoreUnitType getObjectType() {
    // Uses nativeGetObjectType2 on this instance's handle, while createFromHandle calls
    // nativeGetObjectType on a raw handle before any wrapper exists.
    return CoreUnitType.fromValue(nativeGetObjectType2(getHandle()));
  }

  public String getAbbreviation() {
    byte[] bytes = nativeGetAbbreviation(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getDisplayName() {
    byte[] bytes = nativeGetDisplayName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getPluralDisplayName() {
    byte[] bytes = nativeGetPluralDisplayName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public int getWKID() {
    return nativeGetWKID(getHandle());
  }

  /**
   * Overloads rather than overrides Object.equals, so collections and equals(Object) calls never
   * reach it. A null argument is sent as handle zero.
   */
  public boolean equals(final CoreUnit other) {
    return nativeEquals(getHandle(), (other != null ? other.getHandle() : 0));
  }

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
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
  public static CoreUnit createCoreUnitFromHandle(final long handle) {
    CoreUnit result = null;
    if (handle != 0) {
      result = new CoreUnit();
      result.mHandle = handle;
    }
    return result;
  }

  /** Wraps the handle in the subclass that its native object type names. */
  public static CoreUnit createFromHandle(final long handle) {
    // Checked before nativeGetObjectType, so a zero handle is never queried.
    if (handle == 0) {
      return null;
    }
    // For example, a handle whose type maps to ANGULARUNIT is wrapped by CoreAngularUnit's
    // factory, while a type without a case here falls to default and becomes a plain CoreUnit.
    switch (CoreUnitType.fromValue(nativeGetObjectType(handle))) {
      case LINEARUNIT:
        return CoreLinearUnit.createCoreLinearUnitFromHandle(handle);
      case ANGULARUNIT:
        return CoreAngularUnit.createCoreAngularUnitFromHandle(handle);
      case AREAUNIT:
        return CoreAreaUnit.createCoreAreaUnitFromHandle(handle);
      default:
        // The fallback wrapper still owns the handle, so units of any other type are released like
        // the rest.
        return createCoreUnitFromHandle(handle);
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
    // compareAndSet lets the native object be destroyed only once, even if dispose and the
    // finalizer race. Later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (mHandle != 0) {
        nativeDestroy(mHandle);
      }
      // Zeroing means getters called after disposal pass zero to native code.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      // Exceptions are printed rather than rethrown, so the finally block reaches super.finalize.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUnit.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Public and static, so a raw handle can be destroyed without first wrapping it.
   */
  public static native void nativeDestroy(long handle);
  /**
   * Protected, so subclasses can read the type of a raw handle before a wrapper exists.
   */
  protected static native int nativeGetObjectType(long handle);
  private static native long nativeFromWKID(int wkid);
  private static native int nativeGetObjectType2(long handle);
  private static native byte[] nativeGetAbbreviation(long handle);
  private static native byte[] nativeGetDisplayName(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native byte[] nativeGetPluralDisplayName(long handle);
  private static native int nativeGetWKID(long handle);
  private static native boolean nativeEquals(long handle, long other);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
}
