/*
 * Wraps a native domain for a field, and can build one from JSON or write one back as JSON.
 * createFromHandle reads the native object type and passes the handle to the range, coded-value or
 * inherited domain factory, or keeps it as a plain CoreDomain for any other type; fromJSON goes
 * through the same dispatch. Getters give the field type, name, object type, hash, and
 * dictionaries of unknown and unsupported JSON. The handle is released once, through close,
 * dispose or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps a native domain through mHandle. The handle is released once, on close,
 * dispose or finalization.
 */
public class CoreDomain implements Closeable, CoreJSONSerializable {
  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreDomain() {
  }

  /**
   * Wraps without reading the type, so the result is always the base class; a zero handle gives
   * null.
   */
  public static CoreDomain createCoreDomainFromHandle(long handle) {
    CoreDomain result = null;
    if (handle != 0) {
      result = new CoreDomain();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * A zero handle skips the native type read and gives null. For example, a handle whose type maps
   * to CODEDVALUEDOMAIN becomes a CoreCodedValueDomain, and an unlisted type falls to the base
   * wrapper.
   */
  public static CoreDomain createFromHandle(long handle) {
    CoreDomain result = null;
    if (handle != 0) {
      CoreDomainType type = CoreDomainType.fromValue(nativeGetObjectType(handle));
      switch (type) {
        case RANGEDOMAIN:
          result = CoreRangeDomain.createCoreRangeDomainFromHandle(handle);
          break;
        case CODEDVALUEDOMAIN:
          result = CoreCodedValueDomain.createCoreCodedValueDomainFromHandle(handle);
          break;
        case INHERITEDDOMAIN:
          result = CoreInheritedDomain.createCoreInheritedDomainFromHandle(handle);
          break;
        default:
          result = CoreDomain.createCoreDomainFromHandle(handle);
          break;
      }
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  public CoreFieldType getFieldType() {
    return CoreFieldType.fromValue(nativeGetFieldType(getHandle()));
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public CoreDomainType getObjectType() {
    return CoreDomainType.fromValue(nativeGetObjectType(getHandle()));
  }

  public CoreDictionary getUnknownJSON() {
    // Each call wraps a fresh dictionary handle from native code; nothing is cached here.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public long hash() {
    // The value comes from native code; this class does not override Object.hashCode.
    return nativeHash(getHandle());
  }

  public String toJSON() {
    return nativeToJSON(getHandle());
  }

  public static CoreDomain fromJSON(String json) {
    // The parsed handle goes through createFromHandle, so the class of the result follows the
    // domain type in the JSON, and a zero handle gives null.
    return CoreDomain.createFromHandle(nativeFromJSON(json));
  }

  @Override
  public void close() {
    dispose();
  }

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // Only the first caller destroys the handle; later close, dispose or finalize calls do
    // nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Later getHandle calls return 0.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are printed, not rethrown, so super.finalize still runs.
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDomain.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native String nativeGetName(long handle);
  private static native String nativeToJSON(long handle);
  private static native int nativeGetFieldType(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native long nativeFromJSON(String json);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
  private static native long nativeHash(long handle);
  private static native void nativeDestroy(long handle);
}
