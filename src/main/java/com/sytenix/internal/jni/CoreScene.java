/*
 * Wraps a native scene held in the inherited mHandle. Five constructors each get a handle from a
 * different native create call (basemap, basemap style, item, tiling scheme or URI string), while
 * fromJSON, clone and the FromHandle factory wrap handles that native code returns. Accessors pass
 * the handle through and wrap results in the matching Core wrapper or enum.
 */
package com.sytenix.internal.jni;

import java.nio.charset.StandardCharsets;

public class CoreScene extends CoreGeoModel {


  public CoreScene() {
  }

  public CoreScene(CoreBasemap basemap) {
    // A null basemap is sent as handle 0.
    mHandle = nativeCreate((basemap != null ? basemap.getHandle() : 0));
  }

  public CoreScene(CoreBasemapStyle basemapStyle) {
    // basemapStyle must be non-null, since its getValue is called directly and only that int
    // reaches native code.
    mHandle = nativeCreate2(basemapStyle.getValue());
  }

  public CoreScene(CoreItem item) {
    mHandle = nativeCreate3((item != null ? item.getHandle() : 0));
  }

  public CoreScene(CoreSceneViewTilingScheme sceneViewTilingScheme) {
    // sceneViewTilingScheme must be non-null for the same reason; native receives its int value.
    mHandle = nativeCreate4(sceneViewTilingScheme.getValue());
  }

  public CoreScene(String uri) {
    mHandle = nativeCreate5(uri);
  }

  /**
   * A zero handle gives null. Otherwise the new wrapper owns the handle and destroys it on dispose
   * or finalization.
   */
  public static CoreScene createCoreSceneFromHandle(final long handle) {
    CoreScene result = null;
    if (handle != 0) {
      result = new CoreScene();
      result.mHandle = handle;
    }
    return result;
  }

  /**
   * Returns null when native code returns a zero handle, because the factory turns zero into null.
   */
  public static CoreScene fromJSON(String json) {
    return CoreScene.createCoreSceneFromHandle(nativeFromJSON(json));
  }

  /**
   * The copy gets its own wrapper, which owns the handle nativeClone returns.
   */
  public CoreScene clone() {
    return CoreScene.createCoreSceneFromHandle(nativeClone(getHandle()));
  }

  public CoreSurface getBaseSurface() {
    return CoreSurface.createCoreSurfaceFromHandle(nativeGetBaseSurface(getHandle()));
  }

  /**
   * A null surface is sent as handle 0.
   */
  public void setBaseSurface(CoreSurface baseSurface) {
    nativeSetBaseSurface(getHandle(), (baseSurface != null ? baseSurface.getHandle() : 0));
  }

  public CoreSceneViewTilingScheme getSceneViewTilingScheme() {
    return CoreSceneViewTilingScheme.fromValue(nativeGetSceneViewTilingScheme(getHandle()));
  }

  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }

  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  private static native long nativeCreate(long basemap);
  private static native long nativeCreate2(int basemapStyle);
  private static native long nativeCreate3(long item);
  private static native long nativeCreate4(int sceneViewTilingScheme);
  private static native long nativeCreate5(String uri);
  private static native long nativeFromJSON(String json);
  private static native long nativeClone(long handle);
  private static native long nativeGetBaseSurface(long handle);
  private static native void nativeSetBaseSurface(long handle, long baseSurface);
  private static native int nativeGetSceneViewTilingScheme(long handle);
  private static native long nativeGetUnknownJSON(long handle);
  private static native long nativeGetUnsupportedJSON(long handle);
}
