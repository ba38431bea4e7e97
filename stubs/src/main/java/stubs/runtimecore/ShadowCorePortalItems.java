/*
 * Stand-in for the native runtime core: portal items and basemaps made from them, and the errors
 * a failed load reports. No portal is asked: a portal item loads from
 * stubs/runtimecore/portal-items.json (the stand-in's own format, the same for every portal URL):
 *   {"items": [{"id": "...", "title": "..."}]}
 * (a feature service item also gives its "serviceUrl", "capabilities" and "fields", in the form of
 * ShadowCoreFeatures' package.json: a feature layer made from the item gets that service's table,
 * which a generated offline map copies). An id the file doesn't
 * hold fails to load (not found). A basemap loads its item; it has no
 * layers, so it draws nothing, like the views here.
 */
package stubs.runtimecore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.NativeObjects.ElementList;

public final class ShadowCorePortalItems {
  // CoreLoadStatus codes
  static final int LOADED = 0, FAILED = 2, NOTLOADED = 3;
  // CoreItemType code of a portal item; CoreErrorType code of "not found"
  static final int PORTALITEM = 0, NOTFOUND = 7;

  private ShadowCorePortalItems() {
  }

  /** What a loadable holds: its load status, the error it failed with and its listeners. */
  public static class LoadState {
    public int loadStatus = NOTLOADED;
    public ErrorState error;
    public final NativeObjects.Callbacks doneLoadingListener = new NativeObjects.Callbacks();
    public final NativeObjects.Callbacks loadStatusChangedListener = new NativeObjects.Callbacks();

    void finish(ErrorState failure) {
      error = failure;
      loadStatus = failure == null ? LOADED : FAILED;
      ShadowCoreGeoModel.call(loadStatusChangedListener, "onLoadStatusChanged", int.class, loadStatus);
      // Each callback gets a handle of its own to the error, as its wrapper destroys the one it gets.
      for (Object listener : doneLoadingListener.all()) {
        ShadowCoreGeoModel.call(listener, "onDoneLoading", long.class, NativeObjects.handleOf(error));
      }
    }
  }

  public static final class ItemState extends LoadState {
    public String itemId = "";
    public String title = "";
  }

  public static final class BasemapState extends LoadState {
    public ItemState item;
    public String name = "";
    public final ElementList baseLayers = new ElementList(ShadowCoreGeoModel.LAYER);
    public final ElementList referenceLayers = new ElementList(ShadowCoreGeoModel.LAYER);
  }

  public static final class ErrorState {
    public final int code;
    public final String message;

    ErrorState(int code, String message) {
      this.code = code;
      this.message = message;
    }
  }

  static byte[] bytes(String text) {
    return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
  }

  /** The item's entry in portal-items.json, or null. */
  static JsonObject entry(String itemId) {
    File file = new File("stubs/runtimecore/portal-items.json");
    if (!file.exists()) {
      file = new File("../stubs/runtimecore/portal-items.json");
    }
    try {
      JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
      for (JsonElement item : root.getAsJsonArray("items")) {
        if (item.getAsJsonObject().get("id").getAsString().equals(itemId)) {
          return item.getAsJsonObject();
        }
      }
    } catch (IOException e) {
      return null;
    }
    return null;
  }

  static void loadItem(ItemState item) {
    if (item.loadStatus == LOADED) {
      item.finish(null);
      return;
    }
    JsonObject entry = entry(item.itemId);
    if (entry != null) {
      item.title = entry.get("title").getAsString();
    }
    item.finish(entry == null ? new ErrorState(NOTFOUND, "Item does not exist or is inaccessible.") : null);
  }

  /** The item behind a handle; a handle this stand-in did not make answers as a new blank item. */
  static ItemState item(long handle) {
    Object item = NativeObjects.get(handle);
    return item instanceof ItemState ? (ItemState) item : new ItemState();
  }

  @Implements(className = "com.sytenix.internal.jni.CoreItem")
  public static class ShadowCoreItem {
    @Implementation protected static int nativeGetObjectType(long handle) { return PORTALITEM; }
    @Implementation protected static long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
    @Implementation protected static byte[] nativeGetItemId(long handle) { return bytes(item(handle).itemId); }
    @Implementation protected static byte[] nativeGetTitle(long handle) { return bytes(item(handle).title); }
    @Implementation protected static void nativeSetTitle(long handle, String title) { item(handle).title = title; }
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  }

  @Implements(className = "com.sytenix.internal.jni.CorePortalItem")
  public static class ShadowCorePortalItem {
    @Implementation
    protected static long nativeCreate2(long portal, byte[] itemId) {
      ItemState item = new ItemState();
      item.itemId = new String(itemId, StandardCharsets.UTF_8);
      return NativeObjects.handleOf(item);
    }

    @Implementation protected static void nativeLoad(long handle) { loadItem(item(handle)); }
    @Implementation protected static void nativeRetryLoad(long handle) { loadItem(item(handle)); }
    @Implementation protected static void nativeCancelLoad(long handle) { }
    @Implementation protected static int nativeGetLoadStatus(long handle) { return item(handle).loadStatus; }
    @Implementation protected static long nativeGetLoadError(long handle) { return NativeObjects.handleOf(item(handle).error); }
    @Implementation protected static long nativeSetDoneLoadingCallback(long handle, Object callback) { return item(handle).doneLoadingListener.add(callback); }
    @Implementation protected static void nativeDestroyPortalItemDoneLoadingCallback(long handle, long callbackHandle) { item(handle).doneLoadingListener.remove(callbackHandle); }
    @Implementation protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) { return item(handle).loadStatusChangedListener.add(callback); }
    @Implementation protected static void nativeDestroyPortalItemLoadStatusChangedCallback(long handle, long callbackHandle) { item(handle).loadStatusChangedListener.remove(callbackHandle); }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreBasemap")
  public static class ShadowCoreBasemap {
    static BasemapState basemap(long handle) {
      return NativeObjects.get(handle);
    }

    @Implementation
    protected static long nativeCreate2(long item) {
      BasemapState basemap = new BasemapState();
      basemap.item = NativeObjects.get(item);
      return NativeObjects.handleOf(basemap);
    }

    /** A basemap made from an item loads once its item has, and takes the item's title as its name. */
    @Implementation
    protected static void nativeLoad(long handle) {
      BasemapState basemap = basemap(handle);
      if (basemap.item != null && basemap.item.loadStatus != LOADED) {
        loadItem(basemap.item);
      }
      if (basemap.item != null && basemap.item.loadStatus == LOADED && basemap.name.isEmpty()) {
        basemap.name = basemap.item.title;
      }
      basemap.finish(basemap.item == null ? null : basemap.item.error);
    }

    @Implementation protected static void nativeRetryLoad(long handle) { nativeLoad(handle); }
    @Implementation protected static void nativeCancelLoad(long handle) { }
    @Implementation protected static int nativeGetLoadStatus(long handle) { return basemap(handle).loadStatus; }
    @Implementation protected static long nativeGetLoadError(long handle) { return NativeObjects.handleOf(basemap(handle).error); }
    @Implementation protected static long nativeSetDoneLoadingCallback(long handle, Object callback) { return basemap(handle).doneLoadingListener.add(callback); }
    @Implementation protected static void nativeDestroyBasemapDoneLoadingCallback(long handle, long callbackHandle) { basemap(handle).doneLoadingListener.remove(callbackHandle); }
    @Implementation protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) { return basemap(handle).loadStatusChangedListener.add(callback); }
    @Implementation protected static void nativeDestroyBasemapLoadStatusChangedCallback(long handle, long callbackHandle) { basemap(handle).loadStatusChangedListener.remove(callbackHandle); }
    @Implementation protected static long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
    @Implementation protected static long nativeGetItem(long handle) { return NativeObjects.handleOf(basemap(handle).item); }
    @Implementation protected static byte[] nativeGetName(long handle) { return bytes(basemap(handle).name); }
    @Implementation protected static void nativeSetName(long handle, String name) { basemap(handle).name = name; }
    @Implementation protected static long nativeGetBaseLayers(long handle) { return NativeObjects.handleOf(basemap(handle).baseLayers); }
    @Implementation protected static long nativeGetReferenceLayers(long handle) { return NativeObjects.handleOf(basemap(handle).referenceLayers); }
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  }

  /** An error of the runtime domain: its CoreErrorType code and message. */
  @Implements(className = "com.sytenix.internal.jni.CoreError")
  public static class ShadowCoreError {
    @Implementation protected static int nativeGetDomain(long handle) { return 0; }
    @Implementation protected static int nativeGetCode(long handle) { return NativeObjects.<ErrorState>get(handle).code; }
    @Implementation protected static byte[] nativeGetMessage(long handle) { return bytes(NativeObjects.<ErrorState>get(handle).message); }
    @Implementation protected static byte[] nativeGetAdditionalMessage(long handle) { return bytes(""); }
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  }
}
