/*
 * Wraps a native dictionary symbol style, made from a portal item, a style file path or a URL. It
 * reads the style's configurations, dictionary name and field name lists. getSymbolAsync passes a
 * CoreDictionary handle and hands back a CoreTask wrapper instead of a symbol, so the result comes
 * through that task. Strings from native code arrive as UTF-8 bytes and are decoded here.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreDictionarySymbolStyle extends CoreSymbolStyle {


  /**
   * Sets no handle; the FromHandle factory assigns mHandle right after construction.
   */
  public CoreDictionarySymbolStyle() {
  }

  public CoreDictionarySymbolStyle(CorePortalItem portalItem) {
    mHandle = nativeCreate((portalItem != null ? portalItem.getHandle() : 0));
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreDictionarySymbolStyle createCoreDictionarySymbolStyleFromHandle(final long handle) {
    CoreDictionarySymbolStyle result = null;
    if (handle != 0) {
      result = new CoreDictionarySymbolStyle();
      result.mHandle = handle;
    }
    return result;
  }

  public static CoreDictionarySymbolStyle createFromFile(String styleFile) {
    // The path goes to native code as a Java String, not bytes; a 0 handle from native creation
    // gives null.
    return CoreDictionarySymbolStyle.createCoreDictionarySymbolStyleFromHandle(nativeCreateFromFile(styleFile));
  }

  public static CoreDictionarySymbolStyle createDictionarySymbolStyleFromURL(String url) {
    return CoreDictionarySymbolStyle.createCoreDictionarySymbolStyleFromHandle(nativeCreateDictionarySymbolStyleFromURL(url));
  }

  public CoreTask getSymbolAsync(CoreDictionary dictionary) {
    // A null dictionary is sent as handle 0; a 0 task handle from native code gives null.
    return CoreTask.createCoreTaskFromHandle(nativeGetSymbolAsync(getHandle(), (dictionary != null ? dictionary.getHandle() : 0)));
  }

  public CoreArray getConfigurations() {
    // Each call wraps a fresh native array handle, so callers get a new CoreArray every time.
    return CoreArray.createCoreArrayFromHandle(nativeGetConfigurations(getHandle()));
  }

  public String getDictionaryName() {
    // A null byte array gives a null name rather than an empty string.
    byte[] bytes = nativeGetDictionaryName(getHandle());
    return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
  }

  public CoreArray getSymbologyFieldNames() {
    return CoreArray.createCoreArrayFromHandle(nativeGetSymbologyFieldNames(getHandle()));
  }

  public CoreArray getTextFieldNames() {
    return CoreArray.createCoreArrayFromHandle(nativeGetTextFieldNames(getHandle()));
  }

  private static native long nativeCreate(long portalItem);
  private static native long nativeCreateFromFile(String styleFile);
  private static native long nativeCreateDictionarySymbolStyleFromURL(String url);
  private static native long nativeGetSymbolAsync(long handle, long dictionary);
  private static native long nativeGetConfigurations(long handle);
  private static native byte[] nativeGetDictionaryName(long handle);
  private static native long nativeGetSymbologyFieldNames(long handle);
  private static native long nativeGetTextFieldNames(long handle);
}
