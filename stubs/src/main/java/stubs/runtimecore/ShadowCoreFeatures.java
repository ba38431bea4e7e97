/*
 * Stand-in for the native runtime core: mobile map packages, feature tables, features, fields,
 * query results and iterators. A package here is a directory holding "package.json" (the
 * stand-in's own format, not the real .mmpk):
 *   {"maps": [{"layers": [{"name": "Waypoints", "serviceUrl": "...", "capabilities": "Create,Delete,...",
 *     "fields": [{"name", "alias", "type", "editable", "length"}],
 *     "features": [{"attributes": {...}, "x": lon, "y": lat}]}]}]}
 * where a field's type is a CoreFieldType name (OID, INT32, FLOAT64, TEXT ...) and x/y are WGS 84;
 * serviceUrl (the feature service its geodatabase syncs with) and capabilities (the service's
 * list, which the table's layer info gives) may be left out. Each layer becomes a feature layer
 * over a geodatabase feature table that keeps its features in memory: adds, deletes and queries by
 * object id work on that list. writePackage writes a map's layers in this format.
 */
package stubs.runtimecore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.runtimecore.GeometryObjects.Shape;
import stubs.runtimecore.GeometryObjects.SpatialRef;
import stubs.runtimecore.NativeObjects.Element;
import stubs.runtimecore.NativeObjects.ElementList;
import stubs.runtimecore.NativeObjects.ElementMap;

public final class ShadowCoreFeatures {
  // CoreElementType codes
  static final int ARCGISFEATURE = 0, FEATUREQUERYRESULT = 37, FIELD = 41, INT32 = 62, INT64 = 63,
      FLOAT64 = 43, STRING = 105, VARIANT = 123, MAP = 76, LAYER = 70;
  // CoreFeatureTableType of a geodatabase table; CoreLoadStatus codes
  static final int GEODATABASEFEATURETABLE = 2, LOADED = 0, FAILEDTOLOAD = 2, NOTLOADED = 3;

  private ShadowCoreFeatures() {
  }

  /** A field of a table. */
  public static final class FieldState {
    public String name;
    public String alias;
    public int type;
    public boolean editable;
    public int length;
  }

  /** A feature table: its fields and features, in memory. */
  public static final class TableState {
    public String name = "";
    public final ElementList fields = new ElementList(FIELD);
    public final List<FeatureState> features = new ArrayList<>();
    public long nextObjectId = 1;
    public Object layer;
    public int loadStatus = NOTLOADED;
    public Object doneLoadingListener;
    public Object loadStatusChangedListener;
    public final GeodatabaseState geodatabase = new GeodatabaseState();
    /** The feature service's capabilities (e.g. "Create,Delete,Query,Update,Editing,Sync"), or null: no layer info. */
    public String capabilities;

    FieldState field(String name) {
      for (Element e : fields.items) {
        FieldState f = (FieldState) e.value;
        if (f.name.equalsIgnoreCase(name)) {
          return f;
        }
      }
      return null;
    }
  }

  /** A feature: its attributes (string to variant), geometry and table. */
  public static final class FeatureState {
    public final ElementMap attributes = new ElementMap(STRING, VARIANT);
    public Object geometry;
    public TableState table;
    public boolean added;
    /** The done-loading callbacks of the feature's wrappers. */
    public final List<Object> doneLoadingListeners = new ArrayList<>();

    Object attribute(String name) {
      Element v = attributes.entries.get(new Element(STRING, name));
      return v == null ? null : v.value;
    }
  }

  /** A mobile map package: its path, maps and load status. */
  public static final class PackageState {
    public final String path;
    public final ElementList maps = new ElementList(MAP);
    public int loadStatus = NOTLOADED;
    public Object doneLoadingListener;
    public Object loadStatusChangedListener;

    PackageState(String path) {
      this.path = path;
    }
  }

  static void loaded(Object listenerStatus, Object listenerDone, int status) {
    ShadowCoreGeoModel.call(listenerStatus, "onLoadStatusChanged", int.class, status);
    ShadowCoreGeoModel.call(listenerDone, "onDoneLoading", long.class, 0L);
  }

  /** The element of a JSON value for a field of the given CoreFieldType. */
  static Element value(JsonElement json, FieldState field) {
    if (json == null || json.isJsonNull()) {
      return new Element(VARIANT, null);
    }
    int type = field == null ? (json.getAsJsonPrimitive().isNumber() ? 5 : 7) : field.type;
    switch (type) {
      case 1: return new Element(INT32, json.getAsInt());
      case 2: case 8: return new Element(INT64, json.getAsLong());
      case 4: case 5: return new Element(FLOAT64, json.getAsDouble());
      default: return new Element(STRING, json.getAsString());
    }
  }

  static void readPackage(PackageState pkg) throws Exception {
    File file = new File(pkg.path, "package.json");
    JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    SpatialRef wgs84 = new SpatialRef(ShadowCoreSpatialReference.WGS84, 0, null);
    for (JsonElement m : root.getAsJsonArray("maps")) {
      ShadowCoreMap.MapState map = new ShadowCoreMap.MapState();
      for (JsonElement l : m.getAsJsonObject().getAsJsonArray("layers")) {
        JsonObject lo = l.getAsJsonObject();
        TableState table = new TableState();
        table.name = lo.get("name").getAsString();
        table.capabilities = lo.has("capabilities") ? lo.get("capabilities").getAsString() : null;
        table.geodatabase.serviceUrl = lo.has("serviceUrl") ? lo.get("serviceUrl").getAsString() : null;
        table.geodatabase.path = pkg.path;
        for (JsonElement f : lo.getAsJsonArray("fields")) {
          JsonObject fo = f.getAsJsonObject();
          FieldState field = new FieldState();
          field.name = fo.get("name").getAsString();
          field.alias = fo.has("alias") ? fo.get("alias").getAsString() : field.name;
          field.type = com.sytenix.internal.jni.CoreFieldType.valueOf(fo.get("type").getAsString()).getValue();
          field.editable = !fo.has("editable") || fo.get("editable").getAsBoolean();
          field.length = fo.has("length") ? fo.get("length").getAsInt() : 0;
          table.fields.items.add(new Element(FIELD, field));
        }
        for (JsonElement f : lo.getAsJsonArray("features")) {
          JsonObject fo = f.getAsJsonObject();
          FeatureState feature = new FeatureState();
          feature.table = table;
          feature.added = true;
          for (Map.Entry<String, JsonElement> a : fo.getAsJsonObject("attributes").entrySet()) {
            feature.attributes.entries.put(new Element(STRING, a.getKey()), value(a.getValue(), table.field(a.getKey())));
          }
          feature.geometry = GeometryObjects.point(fo.get("x").getAsDouble(), fo.get("y").getAsDouble(), Double.NaN, Double.NaN, wgs84);
          Object id = feature.attribute("OBJECTID");
          if (id instanceof Number) {
            table.nextObjectId = Math.max(table.nextObjectId, ((Number) id).longValue() + 1);
          }
          table.features.add(feature);
        }
        ShadowCoreLayerContent.LayerState layer = new ShadowCoreLayerContent.LayerState(ShadowCoreFeatureLayer.FEATURELAYER);
        layer.name = table.name;
        layer.table = table;
        table.layer = layer;
        map.operationalLayers.items.add(new Element(LAYER, layer));
      }
      pkg.maps.items.add(new Element(MAP, map));
    }
  }

  /**
   * Writes the map's layers to package.json in the directory: each feature layer's fields and the
   * features that lie within the area's extent, or for a layer made from a portal item, the
   * fields, service URL and capabilities of its entry in portal-items.json and no features.
   */
  static void writePackage(ShadowCoreGeoModel.ModelState map, Shape area, String directory) throws Exception {
    Shape extent = area == null ? null : GeometryObjects.extent(area);
    JsonArray layers = new JsonArray();
    for (Element e : map.operationalLayers.items) {
      ShadowCoreLayerContent.LayerState layer = (ShadowCoreLayerContent.LayerState) e.value;
      JsonObject lo = new JsonObject();
      JsonArray features = new JsonArray();
      if (layer.table instanceof TableState) {
        TableState table = (TableState) layer.table;
        lo.addProperty("name", layer.name.isEmpty() ? table.name : layer.name);
        if (table.capabilities != null) {
          lo.addProperty("capabilities", table.capabilities);
        }
        JsonArray fields = new JsonArray();
        for (Element f : table.fields.items) {
          FieldState field = (FieldState) f.value;
          JsonObject fo = new JsonObject();
          fo.addProperty("name", field.name);
          fo.addProperty("alias", field.alias);
          fo.addProperty("type", com.sytenix.internal.jni.CoreFieldType.fromValue(field.type).name());
          fo.addProperty("editable", field.editable);
          fo.addProperty("length", field.length);
          fields.add(fo);
        }
        lo.add("fields", fields);
        for (FeatureState feature : table.features) {
          Shape point = (Shape) feature.geometry;
          double[] xy = point == null || point.vertices.isEmpty() ? null : ShadowCoreGeometryEngine.lonLat(point, point.vertices.get(0));
          if (xy == null || (extent != null && !within(extent, point))) {
            continue;
          }
          JsonObject attributes = new JsonObject();
          for (Map.Entry<Element, Element> a : feature.attributes.entries.entrySet()) {
            Object v = a.getValue().value;
            attributes.add((String) a.getKey().value, v instanceof Number ? new JsonPrimitive((Number) v)
                : v == null ? com.google.gson.JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
          }
          JsonObject fo = new JsonObject();
          fo.add("attributes", attributes);
          fo.addProperty("x", xy[0]);
          fo.addProperty("y", xy[1]);
          features.add(fo);
        }
      } else if (layer.item instanceof ShadowCorePortalItems.ItemState) {
        JsonObject entry = ShadowCorePortalItems.entry(((ShadowCorePortalItems.ItemState) layer.item).itemId);
        if (entry == null || !entry.has("fields")) {
          continue;
        }
        lo.addProperty("name", layer.name.isEmpty() ? entry.get("title").getAsString() : layer.name);
        for (String key : new String[] {"serviceUrl", "capabilities", "fields"}) {
          if (entry.has(key)) {
            lo.add(key, entry.get(key));
          }
        }
      } else {
        continue;
      }
      lo.add("features", features);
      layers.add(lo);
    }
    JsonObject mapJson = new JsonObject();
    mapJson.add("layers", layers);
    JsonArray maps = new JsonArray();
    maps.add(mapJson);
    JsonObject root = new JsonObject();
    root.add("maps", maps);
    File dir = new File(directory);
    dir.mkdirs();
    Files.write(new File(dir, "package.json").toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
  }

  static boolean within(Shape extent, Shape point) {
    double[] min = ShadowCoreGeoView.webMercator(extent.vertices.get(0), extent.spatialReference);
    double[] max = ShadowCoreGeoView.webMercator(extent.vertices.get(1), extent.spatialReference);
    double[] xy = ShadowCoreGeoView.webMercator(point.vertices.get(0), point.spatialReference);
    return xy[0] >= min[0] && xy[0] <= max[0] && xy[1] >= min[1] && xy[1] <= max[1];
  }

  /** The features of the layers of the model that lie within tolerance (DIPs) of the screen point, per layer. */
  static ElementList identify(ShadowCoreGeoView.ViewState view, double[] screen, double tolerance, int maximumResults) {
    ElementList results = new ElementList(ShadowCoreGeoView.IDENTIFYLAYERRESULT);
    if (!(view.model instanceof ShadowCoreGeoModel.ModelState)) {
      return results;
    }
    double limit = tolerance * view.density;
    for (Element e : ((ShadowCoreGeoModel.ModelState) view.model).operationalLayers.items) {
      ShadowCoreLayerContent.LayerState layer = (ShadowCoreLayerContent.LayerState) e.value;
      if (!layer.visible || !(layer.table instanceof TableState)) {
        continue;
      }
      ElementList found = new ElementList(VARIANT);
      for (FeatureState feature : ((TableState) layer.table).features) {
        double[] xy = view.toScreen((Shape) feature.geometry);
        if (xy != null && Math.hypot(xy[0] - screen[0], xy[1] - screen[1]) <= limit && found.items.size() < maximumResults) {
          found.items.add(new Element(ARCGISFEATURE, feature));
        }
      }
      if (!found.items.isEmpty()) {
        results.items.add(new Element(ShadowCoreGeoView.IDENTIFYLAYERRESULT, new ShadowCoreIdentifyLayerResult.ResultState(layer, found)));
      }
    }
    return results;
  }

  @Implements(className = "com.sytenix.internal.jni.CoreMobileMapPackage")
  public static class ShadowCoreMobileMapPackage {
    static PackageState pkg(long handle) {
      return NativeObjects.get(handle);
    }

    @Implementation protected static long nativeCreate(String path) { return NativeObjects.handleOf(new PackageState(path)); }
    @Implementation protected static long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
    @Implementation protected static int nativeGetLoadStatus(long handle) { return pkg(handle).loadStatus; }
    @Implementation protected static long nativeGetLoadError(long handle) { return 0; }
    @Implementation protected static void nativeRetryLoad(long handle) { nativeLoad(handle); }
    @Implementation protected static void nativeCancelLoad(long handle) { }
    @Implementation protected static long nativeGetMaps(long handle) { return NativeObjects.handleOf(pkg(handle).maps); }
    @Implementation protected static byte[] nativeGetPath(long handle) { return ShadowCoreLayerContent.bytes(pkg(handle).path); }
    @Implementation protected static long nativeSetDoneLoadingCallback(long handle, Object callback) { pkg(handle).doneLoadingListener = callback; return handle; }
    @Implementation protected static void nativeDestroyMobileMapPackageDoneLoadingCallback(long handle, long callbackHandle) { pkg(handle).doneLoadingListener = null; }
    @Implementation protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) { pkg(handle).loadStatusChangedListener = callback; return handle; }
    @Implementation protected static void nativeDestroyMobileMapPackageLoadStatusChangedCallback(long handle, long callbackHandle) { pkg(handle).loadStatusChangedListener = null; }

    /** Reads package.json; a package that is missing or unreadable fails to load. */
    @Implementation
    protected static void nativeLoad(long handle) {
      PackageState pkg = pkg(handle);
      if (pkg.loadStatus == LOADED) {
        loaded(null, pkg.doneLoadingListener, LOADED);
        return;
      }
      try {
        readPackage(pkg);
        pkg.loadStatus = LOADED;
      } catch (Exception e) {
        pkg.maps.items.clear();
        pkg.loadStatus = FAILEDTOLOAD;
      }
      loaded(pkg.loadStatusChangedListener, pkg.doneLoadingListener, pkg.loadStatus);
    }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreFeatureTable")
  public static class ShadowCoreFeatureTable {
    static TableState table(long handle) {
      return NativeObjects.get(handle);
    }

    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static Long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
    @Implementation protected static int nativeGetObjectType(long handle) { return NativeObjects.get(handle) instanceof TableState ? GEODATABASEFEATURETABLE : 0; }
    @Implementation protected static String nativeGetTableName(long handle) { return table(handle).name; }
    @Implementation protected static String nativeGetDisplayName(long handle) { return table(handle).name; }
    @Implementation protected static boolean nativeCanAdd(long handle) { return true; }
    @Implementation protected static boolean nativeCanDelete(long handle, long feature) { return true; }
    @Implementation protected static boolean nativeCanUpdate(long handle, long feature) { return true; }
    @Implementation protected static boolean nativeIsEditable(long handle) { return true; }
    @Implementation protected static boolean nativeGetHasGeometry(long handle) { return true; }
    @Implementation protected static int nativeGetLoadStatus(long handle) { return table(handle).loadStatus; }
    @Implementation protected static long nativeGetLoadError(long handle) { return 0; }
    @Implementation protected static long nativeGetFields(long handle) { return NativeObjects.handleOf(table(handle).fields); }
    @Implementation protected static long nativeGetLayer(long handle) { return NativeObjects.handleOf(table(handle).layer); }
    @Implementation protected static long nativeGetNumberOfFeatures(long handle) { return table(handle).features.size(); }
    @Implementation protected static long nativeSetDoneLoadingCallback(long handle, Object callback) { table(handle).doneLoadingListener = callback; return handle; }
    @Implementation protected static void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle) { table(handle).doneLoadingListener = null; }
    @Implementation protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) { table(handle).loadStatusChangedListener = callback; return handle; }
    @Implementation protected static void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle) { table(handle).loadStatusChangedListener = null; }
    @Implementation protected static void nativeRetryLoad(long handle) { nativeLoad(handle); }
    @Implementation protected static void nativeCancelLoad(long handle) { }

    @Implementation
    protected static long nativeGetField(long handle, String fieldName) {
      FieldState field = table(handle).field(fieldName);
      return NativeObjects.handleOf(field);
    }

    @Implementation
    protected static void nativeLoad(long handle) {
      TableState table = table(handle);
      boolean changed = table.loadStatus != LOADED;
      table.loadStatus = LOADED;
      loaded(changed ? table.loadStatusChangedListener : null, table.doneLoadingListener, LOADED);
    }

    @Implementation
    protected static long nativeCreateFeature(long handle) {
      FeatureState feature = new FeatureState();
      feature.table = table(handle);
      return NativeObjects.handleOf(feature);
    }

    @Implementation
    protected static long nativeCreateFeatureWithAttributes(long handle, long dictionary, long geometry) {
      FeatureState feature = new FeatureState();
      feature.table = table(handle);
      ElementMap attributes = NativeObjects.get(dictionary);
      if (attributes != null) {
        feature.attributes.entries.putAll(attributes.entries);
      }
      feature.geometry = NativeObjects.get(geometry);
      return NativeObjects.handleOf(feature);
    }

    /** Adds the feature with the next object id. */
    @Implementation
    protected static long nativeAddFeature(long handle, long feature) {
      TableState table = table(handle);
      FeatureState f = NativeObjects.get(feature);
      f.attributes.entries.put(new Element(STRING, "OBJECTID"), new Element(INT64, table.nextObjectId++));
      f.table = table;
      f.added = true;
      table.features.add(f);
      return ShadowCoreTask.completed(new Element(VARIANT, null));
    }

    @Implementation
    protected static long nativeDeleteFeature(long handle, long feature) {
      table(handle).features.remove(NativeObjects.<FeatureState>get(feature));
      return ShadowCoreTask.completed(new Element(VARIANT, null));
    }

    @Implementation
    protected static long nativeUpdateFeature(long handle, long feature) {
      return ShadowCoreTask.completed(new Element(VARIANT, null));
    }

    /** The features whose OBJECTID the parameters name, or all of them when they name none. */
    @Implementation
    protected static long nativeQueryFeatures(long handle, long queryParameters) {
      ElementList found = new ElementList(ARCGISFEATURE);
      List<Long> ids = new ArrayList<>();
      for (Element e : ShadowCoreQueryParameters.params(queryParameters).objectIds.items) {
        ids.add(((Number) e.value).longValue());
      }
      for (FeatureState f : table(handle).features) {
        Object id = f.attribute("OBJECTID");
        if (ids.isEmpty() || (id instanceof Number && ids.contains(((Number) id).longValue()))) {
          found.items.add(new Element(ARCGISFEATURE, f));
        }
      }
      return ShadowCoreTask.completed(new Element(FEATUREQUERYRESULT, found));
    }
  }

  /**
   * A table's geodatabase: its package's path and the feature service it syncs with. Edits reach
   * the in-memory table at once, so a transaction only marks its span. It loads at once.
   */
  public static final class GeodatabaseState extends ShadowCorePortalItems.LoadState {
    public boolean inTransaction;
    public String path;
    public String serviceUrl;
  }

  @Implements(className = "com.sytenix.internal.jni.CoreGeodatabaseFeatureTable")
  public static class ShadowCoreGeodatabaseFeatureTable {
    @Implementation protected static long nativeGetGeodatabase(long handle) { return NativeObjects.handleOf(ShadowCoreFeatureTable.table(handle).geodatabase); }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreGeodatabase")
  public static class ShadowCoreGeodatabase {
    static GeodatabaseState gdb(long handle) {
      return NativeObjects.get(handle);
    }

    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static Long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
    @Implementation protected static boolean nativeGetInTransaction(long handle) { return gdb(handle).inTransaction; }
    @Implementation protected static void nativeBeginTransaction(long handle) { gdb(handle).inTransaction = true; }
    @Implementation protected static void nativeCommitTransaction(long handle) { gdb(handle).inTransaction = false; }
    @Implementation protected static String nativeGetPath(long handle) { return gdb(handle).path; }
    @Implementation protected static String nativeGetServiceURL(long handle) { return gdb(handle).serviceUrl; }
    @Implementation protected static boolean nativeIsSyncEnabled(long handle) { return gdb(handle).serviceUrl != null; }
    @Implementation protected static int nativeGetLoadStatus(long handle) { return gdb(handle).loadStatus; }
    @Implementation protected static long nativeGetLoadError(long handle) { return 0; }
    @Implementation protected static void nativeLoad(long handle) { gdb(handle).finish(null); }
    @Implementation protected static void nativeRetryLoad(long handle) { gdb(handle).finish(null); }
    @Implementation protected static void nativeCancelLoad(long handle) { }
    @Implementation protected static long nativeSetDoneLoadingCallback(long handle, Object callback) { gdb(handle).doneLoadingListener = callback; return handle; }
    @Implementation protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) { gdb(handle).loadStatusChangedListener = callback; return handle; }
  }

  /** A table's layer info holds only the service's capabilities; a table with none has no layer info. */
  @Implements(className = "com.sytenix.internal.jni.CoreArcGISFeatureTable")
  public static class ShadowCoreArcGISFeatureTable {
    @Implementation protected static long nativeGetLayerInfo(long handle) { TableState t = ShadowCoreFeatureTable.table(handle); return t.capabilities == null ? 0 : NativeObjects.handleOf(t); }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreArcGISFeatureLayerInfo")
  public static class ShadowCoreArcGISFeatureLayerInfo {
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static long nativeGetCapabilities(long handle) { return NativeObjects.handleOf(NativeObjects.get(handle)); }
  }

  /** Each capability is named in the table's capabilities list. */
  @Implements(className = "com.sytenix.internal.jni.CoreFeatureServiceCapabilities")
  public static class ShadowCoreFeatureServiceCapabilities {
    static boolean has(long handle, String capability) {
      return java.util.Arrays.asList(NativeObjects.<TableState>get(handle).capabilities.split(",")).contains(capability);
    }

    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static boolean nativeGetSupportsCreate(long handle) { return has(handle, "Create"); }
    @Implementation protected static boolean nativeGetSupportsDelete(long handle) { return has(handle, "Delete"); }
    @Implementation protected static boolean nativeGetSupportsEditing(long handle) { return has(handle, "Editing"); }
    @Implementation protected static boolean nativeGetSupportsQuery(long handle) { return has(handle, "Query"); }
    @Implementation protected static boolean nativeGetSupportsSync(long handle) { return has(handle, "Sync"); }
    @Implementation protected static boolean nativeGetSupportsUpdate(long handle) { return has(handle, "Update"); }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreFeature")
  public static class ShadowCoreFeature {
    static FeatureState feature(long handle) {
      return NativeObjects.get(handle);
    }

    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static Long nativeGetInstanceId(long handle) { return NativeObjects.instanceId(handle); }
    /** Every feature is an ArcGIS feature (CoreFeatureObjectType 0). */
    @Implementation protected static int nativeGetObjectType(long handle) { return ARCGISFEATURE; }
    @Implementation protected static boolean nativeGetIsAddedToTable(long handle) { return feature(handle).added; }
    @Implementation protected static boolean nativeRefresh(long handle) { return true; }
    @Implementation protected static long nativeGetAttributes(long handle) { return NativeObjects.handleOf(feature(handle).attributes); }
    @Implementation protected static long nativeGetFeatureTable(long handle) { return NativeObjects.handleOf(feature(handle).table); }
    @Implementation protected static long nativeGetGeometry(long handle) { return NativeObjects.handleOf(feature(handle).geometry); }
    @Implementation protected static void nativeSetGeometry(long handle, long geometry) { feature(handle).geometry = NativeObjects.get(geometry); }
  }

  /** ArcGIS features are whole in memory: loaded at once, with no attachments. */
  @Implements(className = "com.sytenix.internal.jni.CoreArcGISFeature")
  public static class ShadowCoreArcGISFeature {
    @Implementation protected static int nativeGetLoadStatus(long handle) { return LOADED; }
    @Implementation protected static long nativeGetLoadError(long handle) { return 0; }
    @Implementation protected static void nativeRetryLoad(long handle) { nativeLoad(handle); }
    @Implementation protected static void nativeCancelLoad(long handle) { }
    @Implementation protected static long nativeSetDoneLoadingCallback(long handle, Object callback) { ShadowCoreFeature.feature(handle).doneLoadingListeners.add(callback); return handle; }

    @Implementation
    protected static void nativeLoad(long handle) {
      for (Object listener : new ArrayList<>(ShadowCoreFeature.feature(handle).doneLoadingListeners)) {
        loaded(null, listener, LOADED);
      }
    }
    @Implementation protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) { return handle; }
    @Implementation protected static void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle) { }
    @Implementation protected static void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle) { }
    @Implementation protected static boolean nativeGetCanEditAttachments(long handle) { return false; }
    @Implementation protected static boolean nativeGetCanUpdateGeometry(long handle) { return true; }
    @Implementation protected static long nativeFetchAttachments(long handle) { return ShadowCoreTask.completed(new Element(ShadowCoreElement.ARRAY, new ElementList(VARIANT))); }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreField")
  public static class ShadowCoreField {
    static FieldState field(long handle) {
      return NativeObjects.get(handle);
    }

    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static String nativeGetAlias(long handle) { return field(handle).alias; }
    @Implementation protected static String nativeGetName(long handle) { return field(handle).name; }
    @Implementation protected static boolean nativeGetEditable(long handle) { return field(handle).editable; }
    @Implementation protected static boolean nativeGetNullable(long handle) { return true; }
    @Implementation protected static int nativeGetFieldType(long handle) { return field(handle).type; }
    @Implementation protected static int nativeGetLength(long handle) { return field(handle).length; }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreFeatureQueryResult")
  public static class ShadowCoreFeatureQueryResult {
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static boolean nativeIsTransferLimitExceeded(long handle) { return false; }
    @Implementation protected static long nativeIterator(long handle) { return NativeObjects.handleOf(new IteratorState(NativeObjects.get(handle))); }
  }

  /** A position in a list of elements. */
  public static final class IteratorState {
    final ElementList list;
    int next;

    IteratorState(ElementList list) {
      this.list = list;
    }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreIterator")
  public static class ShadowCoreIterator {
    static IteratorState it(long handle) {
      return NativeObjects.get(handle);
    }

    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static boolean nativeHasNext(long handle) { return it(handle).next < it(handle).list.items.size(); }
    @Implementation protected static long nativeNext(long handle) { return NativeObjects.handleOf(it(handle).list.items.get(it(handle).next++)); }
    @Implementation protected static void nativeReset(long handle) { it(handle).next = 0; }
  }
}
