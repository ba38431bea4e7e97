/*
 * Wraps a native OAuth sign-in configuration built from a portal URL, client id, redirect URL,
 * culture, three token intervals and some display flags. Strings cross to the native side as UTF-8
 * byte arrays and come back the same way, with null passed as a null array and a null array
 * returned as a null string. fromJSON and toJSON, along with the unknown and unsupported JSON
 * dictionaries, serve the JSON interface this class implements. The handle is released through
 * close, dispose or finalization.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The configuration of an OAuth user sign-in.
 */
public class CoreOAuthUserConfiguration implements Closeable, CoreJSONSerializable {

  static {
    ArcGISEnvironment.initialize();
  }

  protected long mHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /** Used by the FromHandle factories, which set mHandle after construction. */
  protected CoreOAuthUserConfiguration() {
  }

  public CoreOAuthUserConfiguration(final String portalURL, final String clientId, final String redirectURL, final String culture, final int refreshTokenExpirationInterval, final int refreshTokenExchangeInterval, final int federatedTokenExpirationInterval, final CoreUserInterfaceStyle userInterfaceStyle, final boolean showCancelButton, final boolean preferPrivateWebBrowserSession) {
    // Each string is encoded as UTF-8, with null kept as null rather than turned into an empty
    // array; userInterfaceStyle must not be null, since its getValue is called unguarded.
    mHandle = nativeCreate((portalURL != null ? portalURL.getBytes(StandardCharsets.UTF_8) : null), (clientId != null ? clientId.getBytes(StandardCharsets.UTF_8) : null), (redirectURL != null ? redirectURL.getBytes(StandardCharsets.UTF_8) : null), (culture != null ? culture.getBytes(StandardCharsets.UTF_8) : null), refreshTokenExpirationInterval, refreshTokenExchangeInterval, federatedTokenExpirationInterval, userInterfaceStyle.getValue(), showCancelButton, preferPrivateWebBrowserSession);
  }

  public static CoreOAuthUserConfiguration fromJSON(final String json) {
    // The JSON text is sent as UTF-8 bytes, and the result goes through the factory, so a zero
    // handle from the native parser gives null.
    return CoreOAuthUserConfiguration.createCoreOAuthUserConfigurationFromHandle(nativeFromJSON((json != null ? json.getBytes(StandardCharsets.UTF_8) : null)));
  }

  public boolean canBeUsedForURL(final String url) {
    // The native configuration decides the match; the URL is passed as UTF-8, or as null when
    // absent.
    return nativeCanBeUsedForURL(getHandle(), (url != null ? url.getBytes(StandardCharsets.UTF_8) : null));
  }

  public String getClientId() {
    byte[] bytes = nativeGetClientId(getHandle());
    // The native UTF-8 bytes are decoded; a null array gives a null string, not an empty one.
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public String getCulture() {
    byte[] bytes = nativeGetCulture(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public int getFederatedTokenExpirationInterval() {
    // The intervals are read back as stored natively, with no unit conversion in Java.
    return nativeGetFederatedTokenExpirationInterval(getHandle());
  }

  public String getPortalURL() {
    byte[] bytes = nativeGetPortalURL(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public boolean getPreferPrivateWebBrowserSession() {
    return nativeGetPreferPrivateWebBrowserSession(getHandle());
  }

  public String getRedirectURL() {
    byte[] bytes = nativeGetRedirectURL(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public int getRefreshTokenExchangeInterval() {
    return nativeGetRefreshTokenExchangeInterval(getHandle());
  }

  public int getRefreshTokenExpirationInterval() {
    return nativeGetRefreshTokenExpirationInterval(getHandle());
  }

  public boolean getShowCancelButton() {
    return nativeGetShowCancelButton(getHandle());
  }

  public CoreUserInterfaceStyle getUserInterfaceStyle() {
    // The native int is mapped back to the enum through fromValue, the reverse of the getValue
    // call in the constructor.
    return CoreUserInterfaceStyle.fromValue(nativeGetUserInterfaceStyle(getHandle()));
  }

  public long hash() {
    // The hash comes from the native object; this class does not override hashCode, so the two are
    // unrelated.
    return nativeHash(getHandle());
  }

  @Override
  public String toJSON() {
    // Decoded in the same way as the getters, so a null array gives a null JSON string.
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  @Override
  public CoreDictionary getUnknownJSON() {
    // Wraps the native dictionary of JSON entries that were not recognized.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  @Override
  public CoreDictionary getUnsupportedJSON() {
    // Wraps the native dictionary of JSON entries that were recognized but not supported.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreOAuthUserConfiguration createCoreOAuthUserConfigurationFromHandle(final long handle) {
    CoreOAuthUserConfiguration result = null;
    if (handle != 0) {
      // The protected constructor creates no native object, so the factory sets mHandle itself.
      result = new CoreOAuthUserConfiguration();
      result.mHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return mHandle;
  }

  @Override
  public void close() {
    // close only delegates, so try-with-resources and dispose share the same single release.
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
      // After this, getHandle returns 0, and any later getter passes 0 to the native side.
      mHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Exceptions are logged and not rethrown, so super.finalize still runs.
    try {
      disposeInner();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOAuthUserConfiguration.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      // Runs even when disposal throws, so the superclass finalizer is never skipped.
      super.finalize();
    }
  }

  /**
   * This destroy call is public, unlike the other native methods, and takes a raw handle.
   */
  public static native void nativeDestroy(long handle);
  private static native long nativeCreate(byte[] portalURL, byte[] clientId, byte[] redirectURL, byte[] culture, int refreshTokenExpirationInterval, int refreshTokenExchangeInterval, int federatedTokenExpirationInterval, int userInterfaceStyle, boolean showCancelButton, boolean preferPrivateWebBrowserSession);
  private static native long nativeFromJSON(byte[] json);
  private static native boolean nativeCanBeUsedForURL(long handle, byte[] url);
  private static native byte[] nativeGetClientId(long handle);
  private static native byte[] nativeGetCulture(long handle);
  private static native int nativeGetFederatedTokenExpirationInterval(long handle);
  private static native byte[] nativeGetPortalURL(long handle);
  private static native boolean nativeGetPreferPrivateWebBrowserSession(long handle);
  private static native byte[] nativeGetRedirectURL(long handle);
  private static native int nativeGetRefreshTokenExchangeInterval(long handle);
  private static native int nativeGetRefreshTokenExpirationInterval(long handle);
  private static native boolean nativeGetShowCancelButton(long handle);
  private static native int nativeGetUserInterfaceStyle(long handle);
  private static native long nativeHash(long handle);
  private static native byte[] nativeToJSON(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
}
