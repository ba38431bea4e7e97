/*
 * Stand-in for the native runtime core: the natives of CoreGeoModel, the base of maps and scenes.
 * A model handle stands for a ModelState: its basemap, operational layers, tables, initial
 * viewpoint and load status. There is nothing to fetch, so loading succeeds at once.
 */
package stubs.runtimecore;

import java.lang.reflect.Method;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.NativeObjects.ElementList;

@Implements(className = "com.sytenix.internal.jni.CoreGeoModel")
public class ShadowCoreGeoModel {
  // CoreLoadStatus codes
  static final int LOADED = 0, NOTLOADED = 3;
  // CoreElementType codes
  static final int LAYER = 70, FEATURETABLE = 39;

  /** One map or scene; type is its CoreGeoModelType code. */
  public static class ModelState {
    public final int type;
    public Object basemap;
    public Object item;
    public Object spatialReference;
    public Object initialViewpoint;
    public Object loadSettings;
    public final ElementList operationalLayers = new ElementList(LAYER);
    public final ElementList tables = new ElementList(FEATURETABLE);
    public int loadStatus = NOTLOADED;
    public final NativeObjects.Callbacks doneLoadingListener = new NativeObjects.Callbacks();
    public final NativeObjects.Callbacks loadStatusChangedListener = new NativeObjects.Callbacks();
    public Object basemapChangedListener;

    public ModelState(int type) {
      this.type = type;
    }
  }

  static ModelState model(long handle) {
    return NativeObjects.get(handle);
  }

  /** Calls the listener's method; for a wrapper's kept callbacks, each one's. */
  static void call(Object listener, String method, Class<?> type, Object argument) {
    if (listener instanceof NativeObjects.Callbacks) {
      for (Object each : ((NativeObjects.Callbacks) listener).all()) {
        call(each, method, type, argument);
      }
      return;
    }
    if (listener == null) {
      return;
    }
    try {
      Method callback = type == null ? listener.getClass().getMethod(method) : listener.getClass().getMethod(method, type);
      if (type == null) {
        callback.invoke(listener);
      } else {
        callback.invoke(listener, argument);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
  @Implementation protected static int nativeGetObjectType(long handle) { return model(handle).type; }
  @Implementation protected static long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
  @Implementation protected static int nativeGetLoadStatus(long handle) { return model(handle).loadStatus; }
  @Implementation protected static long nativeGetLoadError(long handle) { return 0; }
  @Implementation protected static void nativeRetryLoad(long handle) { nativeLoad(handle); }
  @Implementation protected static void nativeCancelLoad(long handle) { }

  @Implementation
  protected static void nativeLoad(long handle) {
    ModelState model = model(handle);
    // A loaded model reports done again, as the core does for every load call.
    if (model.loadStatus == LOADED) {
      call(model.doneLoadingListener, "onDoneLoading", long.class, 0L);
      return;
    }
    model.loadStatus = LOADED;
    call(model.loadStatusChangedListener, "onLoadStatusChanged", int.class, LOADED);
    call(model.doneLoadingListener, "onDoneLoading", long.class, 0L);
  }

  @Implementation protected static long nativeSetDoneLoadingCallback(long handle, Object callback) { return model(handle).doneLoadingListener.add(callback); }
  @Implementation protected static void nativeDestroyGeoModelDoneLoadingCallback(long handle, long callbackHandle) { model(handle).doneLoadingListener.remove(callbackHandle); }
  @Implementation protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) { return model(handle).loadStatusChangedListener.add(callback); }
  @Implementation protected static void nativeDestroyGeoModelLoadStatusChangedCallback(long handle, long callbackHandle) { model(handle).loadStatusChangedListener.remove(callbackHandle); }
  @Implementation protected static long nativeSetBasemapChangedCallback(long handle, Object callback) { model(handle).basemapChangedListener = callback; return handle; }
  @Implementation protected static void nativeDestroyGeoModelBasemapChangedCallback(long handle, long callbackHandle) { model(handle).basemapChangedListener = null; }
  @Implementation protected static long nativeGetBasemap(long handle) { return NativeObjects.handleOf(model(handle).basemap); }

  @Implementation
  protected static void nativeSetBasemap(long handle, long basemap) {
    model(handle).basemap = NativeObjects.get(basemap);
    call(model(handle).basemapChangedListener, "onBasemapChanged", null, null);
  }

  @Implementation protected static long nativeGetOperationalLayers(long handle) { return NativeObjects.handleOf(model(handle).operationalLayers); }
  @Implementation protected static long nativeGetTables(long handle) { return NativeObjects.handleOf(model(handle).tables); }
  @Implementation protected static long nativeGetItem(long handle) { return NativeObjects.handleOf(model(handle).item); }
  @Implementation protected static void nativeSetItem(long handle, long item) { model(handle).item = NativeObjects.get(item); }
  @Implementation protected static long nativeGetSpatialReference(long handle) { return NativeObjects.handleOf(model(handle).spatialReference); }
  @Implementation protected static long nativeGetInitialViewpoint(long handle) { return NativeObjects.handleOf(model(handle).initialViewpoint); }
  @Implementation protected static void nativeSetInitialViewpoint(long handle, long viewpoint) { model(handle).initialViewpoint = NativeObjects.get(viewpoint); }
  @Implementation protected static long nativeGetLoadSettings(long handle) { return NativeObjects.handleOf(model(handle).loadSettings); }
  @Implementation protected static void nativeSetLoadSettings(long handle, long loadSettings) { model(handle).loadSettings = NativeObjects.get(loadSettings); }
}
