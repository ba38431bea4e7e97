package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper around a native ArcGIS credential.
 */
public class CoreArcGISCredential implements Closeable, CoreJSONSerializable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Wraps the handle as the base type without checking its native object type; createFromHandle
   * gives the matching subclass. A zero handle gives null.
   */
  public static CoreArcGISCredential createCoreArcGISCredentialFromHandle(final long handle) {
    CoreArcGISCredential result = null;
    if (handle != 0) {
      result = new CoreArcGISCredential();
      if (result.mHandle != 0) {
        nativeDestroy(result.mHandle);
      }
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Reads the native object type and builds the matching subclass. A zero handle gives null. A
   * type code missing from CoreArcGISCredentialType throws inside fromValue before the switch is
   * reached.
   */
  public static CoreArcGISCredential createFromHandle(final long native_handle) {
    CoreArcGISCredential result = null;
    if (native_handle != 0) {
      final CoreArcGISCredentialType type = CoreArcGISCredentialType.fromValue(nativeGetObjectType(native_handle));
      switch (type) {
        case TOKENCREDENTIAL:
          result = CoreTokenCredential.createCoreTokenCredentialFromHandle(native_handle);
          break;
        case PREGENERATEDTOKENCREDENTIAL:
          result = CorePregeneratedTokenCredential.createCorePregeneratedTokenCredentialFromHandle(native_handle);
          break;
        case OAUTHUSERCREDENTIAL:
          result = CoreOAuthUserCredential.createCoreOAuthUserCredentialFromHandle(native_handle);
          break;
        case OAUTHAPPLICATIONCREDENTIAL:
          result = CoreOAuthApplicationCredential.createCoreOAuthApplicationCredentialFromHandle(native_handle);
          break;
        default:
          throw(new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString()));
        }
    }
    return result;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Returns an ArcGISCredential created from the specified JSON.
   */
  public static CoreArcGISCredential fromJSON(final String json) {
    // If native parsing returns handle 0, this returns null.
    return createFromHandle(nativeFromJSON(json));
  }

  private static native long nativeFromJSON(String json);

  @Override
  public void close() { dispose(); }

  /**
   * Compares this credential with another one in the native layer.
   */
  public boolean equals(final CoreArcGISCredential other) {
    // This overload takes a CoreArcGISCredential, so it does not override Object.equals. A null
    // other is compared as handle 0.
    return nativeEquals(getHandle(), (other != null ? other.getHandle() : 0));
  }

  private static native boolean nativeEquals(long jniHandle, long other);

  /**
   * Returns a task that fetches the token info of this credential.
   */
  public CoreTask getArcGISTokenInfoAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeGetArcGISTokenInfoAsync(getHandle()));
  }

  private static native long nativeGetArcGISTokenInfoAsync(long jniHandle);

  public long getHandle() { return mHandle; }

  /**
   * The ArcGISCredentialType for the current instance of ArcGISCredential.
   */
  public CoreArcGISCredentialType getObjectType() {
    return CoreArcGISCredentialType.fromValue(nativeGetObjectType(getHandle()));
  }

  private static native int nativeGetObjectType(long jniHandle);

  /**
   * The referer of this credential.
   */
  public String getReferer() {
    // Native strings arrive as UTF-8 bytes. A null array maps to null.
    final byte[] native_arg = nativeGetReferer(getHandle());
    return (native_arg != null ? new String(native_arg, StandardCharsets.UTF_8) : null);
  }

  private static native byte[] nativeGetReferer(long jniHandle);

  /**
   * The server context of this credential.
   */
  public String getServerContext() {
    final byte[] native_arg = nativeGetServerContext(getHandle());
    return (native_arg != null ? new String(native_arg, StandardCharsets.UTF_8) : null);
  }

  private static native byte[] nativeGetServerContext(long jniHandle);

  /**
   * Returns the JSON properties that are not mapped to parsed
   * credential properties.
   */
  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  private static native long nativeGetUnknownJSON(long jniHandle);

  /**
   * Returns the JSON properties that are not supported by
   * this version of the API.
   */
  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  private static native long nativeGetUnsupportedJSON(long jniHandle);

  /**
   * The username of this credential.
   */
  public String getUsername() {
    final byte[] native_arg = nativeGetUsername(getHandle());
    return (native_arg != null ? new String(native_arg, StandardCharsets.UTF_8) : null);
  }

  private static native byte[] nativeGetUsername(long jniHandle);

  /**
   * Returns the hash value of the ArcGISCredential object.
   */
  public long hash() {
    // Returns a long from native code. It is separate from Object.hashCode, which this class does
    // not override.
    return nativeHash(getHandle());
  }

  private static native long nativeHash(long jniHandle);

  /**
   * Indicates whether the token can be passed in the HTTP header.
   */
  public boolean isTokenInHeaderSupported() {
    return nativeIsTokenInHeaderSupported(getHandle());
  }

  private static native boolean nativeIsTokenInHeaderSupported(long jniHandle);

  /**
   * Returns whether the ArcGISCredential instance is currently valid.
   */
  public boolean isValid() {
    return nativeIsValid(getHandle());
  }

  private static native boolean nativeIsValid(long jniHandle);

  /**
   * Returns the JSON representation of the ArcGISCredential.
   */
  @Override
  public String toJSON() {
    final byte[] native_arg = nativeToJSON(getHandle());
    return (native_arg != null ? new String(native_arg, StandardCharsets.UTF_8) : null);
  }

  private static native byte[] nativeToJSON(long jniHandle);

  public void dispose() {
    disposeInner();
  }

  private void disposeInner() {
    // compareAndSet lets the handle be destroyed only once, even if dispose and the finalizer
    // race. mHandle is then 0, so later calls pass handle 0 to native code.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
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
      System.err.println("Error - exception thrown in finalizer of CoreArcGISCredential.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
