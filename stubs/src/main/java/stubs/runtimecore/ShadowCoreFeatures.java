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
 * object id work on that list, and each edit is written back to the package's package.json, as a
 * package's geodatabase keeps its edits. writePackage writes a map's layers in this format.
 * A feature layer made from a portal item gets a service feature table with the fields of its
 * entry in portal-items.json (ShadowCorePortalItems), one per service URL, the feature service's
 * own features: its edits are kept as local edits until applyEdits, which gives a result for each.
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
import java.util.concurrent.ConcurrentHashMap;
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
      FLOAT64 = 43, STRING = 105, VARIANT = 123, MAP = 76, LAYER = 70, FEATUREEDITRESULT = 36;
  // CoreFeatureTableType of a service and a geodatabase table; CoreLoadStatus codes
  static final int SERVICEFEATURETABLE = 1, GEODATABASEFEATURETABLE = 2, LOADED = 0, FAILEDTOLOAD = 2, NOTLOADED = 3;
  // CoreEditOperation codes
  static final int ADD = 0, UPDATE = 1, DELETE = 2;
  /** The feature services' tables, by service URL: each service's features outlive the layers that show them. */
  static final Map<String, TableState> SERVICES = new ConcurrentHashMap<>();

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
    public final NativeObjects.Callbacks doneLoadingListener = new NativeObjects.Callbacks();
    public final NativeObjects.Callbacks loadStatusChangedListener = new NativeObjects.Callbacks();
    public final GeodatabaseState geodatabase = new GeodatabaseState();
    /** The feature service's capabilities (e.g. "Create,Delete,Query,Update,Editing,Sync"), or null: no layer info. */
    public String capabilities;
    /** The CoreFeatureTableType code: a package's geodatabase table, or a service table. */
    public int objectType = GEODATABASEFEATURETABLE;
    /** The package whose package.json keeps the table's edits, or null. */
    public PackageState pkg;
    /** A service table's edits not yet applied: {object id, CoreEditOperation code} each. */
    public final List<long[]> localEdits = new ArrayList<>();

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
    public final NativeObjects.Callbacks doneLoadingListeners = new NativeObjects.Callbacks();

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
    public final NativeObjects.Callbacks doneLoadingListener = new NativeObjects.Callbacks();
    public final NativeObjects.Callbacks loadStatusChangedListener = new NativeObjects.Callbacks();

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

  static void readFields(JsonArray fields, TableState table) {
    for (JsonElement f : fields) {
      JsonObject fo = f.getAsJsonObject();
      FieldState field = new FieldState();
      field.name = fo.get("name").getAsString();
      field.alias = fo.has("alias") ? fo.get("alias").getAsString() : field.name;
      field.type = com.sytenix.internal.jni.CoreFieldType.valueOf(fo.get("type").getAsString()).getValue();
      field.editable = !fo.has("editable") || fo.get("editable").getAsBoolean();
      field.length = fo.has("length") ? fo.get("length").getAsInt() : 0;
      table.fields.items.add(new Element(FIELD, field));
    }
  }

  /**
   * The service table of a portal item whose entry in portal-items.json lists fields, or null: the
   * one table of its service URL, made on first use with the entry's fields and capabilities.
   */
  static TableState serviceTable(Object item) {
    JsonObject entry = item instanceof ShadowCorePortalItems.ItemState ? ShadowCorePortalItems.entry(((ShadowCorePortalItems.ItemState) item).itemId) : null;
    if (entry == null || !entry.has("fields")) {
      return null;
    }
    String url = entry.has("serviceUrl") ? entry.get("serviceUrl").getAsString() : entry.get("id").getAsString();
    return SERVICES.computeIfAbsent(url, u -> {
      TableState table = new TableState();
      table.name = entry.get("title").getAsString();
      table.objectType = SERVICEFEATURETABLE;
      table.capabilities = entry.has("capabilities") ? entry.get("capabilities").getAsString() : null;
      table.geodatabase.serviceUrl = entry.has("serviceUrl") ? u : null;
      readFields(entry.getAsJsonArray("fields"), table);
      return table;
    });
  }

  /** Keeps an edit of the table: a package's table rewrites its package.json, a service table holds it as a local edit. */
  static void edited(TableState table, FeatureState feature, int operation) {
    if (table.pkg != null) {
      JsonArray maps = new JsonArray();
      for (Element m : table.pkg.maps.items) {
        maps.add(mapJson((ShadowCoreGeoModel.ModelState) m.value, null));
      }
      try {
        write(table.pkg.path, maps);
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    } else if (table.objectType == SERVICEFEATURETABLE) {
      Object id = feature.attribute("OBJECTID");
      table.localEdits.add(new long[] {id instanceof Number ? ((Number) id).longValue() : -1, operation});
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
        table.pkg = pkg;
        readFields(lo.getAsJsonArray("fields"), table);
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
   * Writes the map's layers to package.json in the directory: each feature layer's fields, service
   * URL and capabilities and the features that lie within the area's extent (a layer made from a
   * portal item has its feature service's table, see serviceTable).
   */
  static void writePackage(ShadowCoreGeoModel.ModelState map, Shape area, String directory) throws Exception {
    JsonArray maps = new JsonArray();
    maps.add(mapJson(map, area == null ? null : GeometryObjects.extent(area)));
    write(directory, maps);
  }

  /** The map's layers in the package.json format, with the features that lie within the extent (all, for null). */
  static JsonObject mapJson(ShadowCoreGeoModel.ModelState map, Shape extent) {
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
        if (table.geodatabase.serviceUrl != null) {
          lo.addProperty("serviceUrl", table.geodatabase.serviceUrl);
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
      } else {
        continue;
      }
      lo.add("features", features);
      layers.add(lo);
    }
    JsonObject mapJson = new JsonObject();
    mapJson.add("layers", layers);
    return mapJson;
  }

  static void write(String directory, JsonArray maps) throws Exception {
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
    /**
     * Always 0, even after a load fails, so a failed package reports no error; the library's
     * package gives the error that stopped its load.
     */
    @Implementation protected static long nativeGetLoadError(long handle) { return 0; }
    @Implementation protected static void nativeRetryLoad(long handle) { nativeLoad(handle); }
    @Implementation protected static void nativeCancelLoad(long handle) { }
    @Implementation protected static long nativeGetMaps(long handle) { return NativeObjects.handleOf(pkg(handle).maps); }
    @Implementation protected static byte[] nativeGetPath(long handle) { return ShadowCoreLayerContent.bytes(pkg(handle).path); }
    @Implementation protected static long nativeSetDoneLoadingCallback(long handle, Object callback) { return pkg(handle).doneLoadingListener.add(callback); }
    @Implementation protected static void nativeDestroyMobileMapPackageDoneLoadingCallback(long handle, long callbackHandle) { pkg(handle).doneLoadingListener.remove(callbackHandle); }
    @Implementation protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) { return pkg(handle).loadStatusChangedListener.add(callback); }
    @Implementation protected static void nativeDestroyMobileMapPackageLoadStatusChangedCallback(long handle, long callbackHandle) { pkg(handle).loadStatusChangedListener.remove(callbackHandle); }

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
    @Implementation protected static int nativeGetObjectType(long handle) { return NativeObjects.get(handle) instanceof TableState ? table(handle).objectType : 0; }
    @Implementation protected static String nativeGetTableName(long handle) { return table(handle).name; }
    @Implementation protected static String nativeGetDisplayName(long handle) { return table(handle).name; }
    /**
     * Fixed true, as are the delete, update and editable checks below. The capabilities list and
     * the fields' editable flags are never consulted, while the library's table answers from its
     * service and schema.
     */
    @Implementation protected static boolean nativeCanAdd(long handle) { return true; }
    @Implementation protected static boolean nativeCanDelete(long handle, long feature) { return true; }
    @Implementation protected static boolean nativeCanUpdate(long handle, long feature) { return true; }
    @Implementation protected static boolean nativeIsEditable(long handle) { return true; }
    /**
     * Fixed true for every table; the library's table answers from its schema.
     */
    @Implementation protected static boolean nativeGetHasGeometry(long handle) { return true; }
    @Implementation protected static int nativeGetLoadStatus(long handle) { return table(handle).loadStatus; }
    @Implementation protected static long nativeGetLoadError(long handle) { return 0; }
    @Implementation protected static long nativeGetFields(long handle) { return NativeObjects.handleOf(table(handle).fields); }
    @Implementation protected static long nativeGetLayer(long handle) { return NativeObjects.handleOf(table(handle).layer); }
    @Implementation protected static long nativeGetNumberOfFeatures(long handle) { return table(handle).features.size(); }
    @Implementation protected static long nativeSetDoneLoadingCallback(long handle, Object callback) { return table(handle).doneLoadingListener.add(callback); }
    @Implementation protected static void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle) { table(handle).doneLoadingListener.remove(callbackHandle); }
    @Implementation protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) { return table(handle).loadStatusChangedListener.add(callback); }
    @Implementation protected static void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle) { table(handle).loadStatusChangedListener.remove(callbackHandle); }
    @Implementation protected static void nativeRetryLoad(long handle) { nativeLoad(handle); }
    /**
     * Does nothing: nativeLoad above completes within the call, so no load is ever pending.
     */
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
      edited(table, f, ADD);
      return ShadowCoreTask.completed(new Element(VARIANT, null));
    }

    @Implementation
    protected static long nativeDeleteFeature(long handle, long feature) {
      FeatureState f = NativeObjects.get(feature);
      table(handle).features.remove(f);
      edited(table(handle), f, DELETE);
      return ShadowCoreTask.completed(new Element(VARIANT, null));
    }

    /** The feature's attributes and geometry are the table's own already; the edit is kept. */
    @Implementation
    protected static long nativeUpdateFeature(long handle, long feature) {
      edited(table(handle), NativeObjects.get(feature), UPDATE);
      return ShadowCoreTask.completed(new Element(VARIANT, null));
    }

    /** The features whose OBJECTID the parameters name, or all of them when they name none. */
    @Implementation
    protected static long nativeQueryFeatures(long handle, long queryParameters) {
      // Only the object ids of the parameters are read. A where clause, a geometry filter or a
      // result limit in them changes nothing here, whereas the library's query applies them.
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

  /** Applying a service table's edits sends its local edits: one result, without errors, for each. */
  @Implements(className = "com.sytenix.internal.jni.CoreServiceFeatureTable")
  public static class ShadowCoreServiceFeatureTable {
    @Implementation protected static String nativeGetUri(long handle) { return ShadowCoreFeatureTable.table(handle).geodatabase.serviceUrl; }
    /**
     * The field option is ignored, so every feature comes back with all its attributes, whichever
     * fields the library's table would load for that option.
     */
    @Implementation protected static long nativeQueryFeaturesWithFieldOptions(long handle, long queryParameters, int queryFeatureFields) { return ShadowCoreFeatureTable.nativeQueryFeatures(handle, queryParameters); }

    @Implementation
    protected static long nativeApplyEdits(long handle) {
      TableState table = ShadowCoreFeatureTable.table(handle);
      ElementList results = new ElementList(FEATUREEDITRESULT);
      for (long[] edit : table.localEdits) {
        results.items.add(new Element(FEATUREEDITRESULT, edit));
      }
      table.localEdits.clear();
      return ShadowCoreTask.completed(new Element(ShadowCoreElement.ARRAY, results));
    }
  }

  /** An applied edit's result: {object id, CoreEditOperation code}; it completed without errors. */
  @Implements(className = "com.sytenix.internal.jni.CoreEditResult")
  public static class ShadowCoreEditResult {
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    @Implementation protected static int nativeGetObjectType(long handle) { return 0; }
    @Implementation protected static long nativeGetObjectId(long handle) { return NativeObjects.<long[]>get(handle)[0]; }
    @Implementation protected static int nativeGetEditOperation(long handle) { return (int) NativeObjects.<long[]>get(handle)[1]; }
    @Implementation protected static boolean nativeGetCompletedWithErrors(long handle) { return false; }
    @Implementation protected static long nativeGetError(long handle) { return 0; }
    @Implementation protected static String nativeGetGlobalId(long handle) { return ""; }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreFeatureEditResult")
  public static class ShadowCoreFeatureEditResult {
    /**
     * Fixed empty list: no attachment edits are kept, so none are reported.
     */
    @Implementation protected static long nativeGetAttachmentResults(long handle) { return NativeObjects.handleOf(new ElementList(FEATUREEDITRESULT)); }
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
    @Implementation protected static long nativeSetDoneLoadingCallback(long handle, Object callback) { return gdb(handle).doneLoadingListener.add(callback); }
    @Implementation protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) { return gdb(handle).loadStatusChangedListener.add(callback); }
    @Implementation protected static void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle) { gdb(handle).doneLoadingListener.remove(callbackHandle); }
    @Implementation protected static void nativeDestroyLoadStatusChangedCallback(long handle, long callbackHandle) { gdb(handle).loadStatusChangedListener.remove(callbackHandle); }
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
    /**
     * Fixed true without re-reading anything; the feature already is the table's own in-memory
     * object.
     */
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
    @Implementation protected static long nativeSetDoneLoadingCallback(long handle, Object callback) { return ShadowCoreFeature.feature(handle).doneLoadingListeners.add(callback); }

    @Implementation
    protected static void nativeLoad(long handle) {
      loaded(null, ShadowCoreFeature.feature(handle).doneLoadingListeners, LOADED);
    }
    /**
     * The callback is dropped and the feature's own handle returned, so no load-status change is
     * ever reported; the library's feature registers the callback.
     */
    @Implementation protected static long nativeSetLoadStatusChangedCallback(long handle, Object callback) { return handle; }
    @Implementation protected static void nativeDestroyDoneLoadingCallback(long handle, long callbackHandle) { ShadowCoreFeature.feature(handle).doneLoadingListeners.remove(callbackHandle); }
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
    /**
     * Fixed true for every field, whatever the library's field definition says about nulls.
     */
    @Implementation protected static boolean nativeGetNullable(long handle) { return true; }
    @Implementation protected static int nativeGetFieldType(long handle) { return field(handle).type; }
    @Implementation protected static int nativeGetLength(long handle) { return field(handle).length; }
  }

  @Implements(className = "com.sytenix.internal.jni.CoreFeatureQueryResult")
  public static class ShadowCoreFeatureQueryResult {
    @Implementation protected static void nativeDestroy(long handle) { NativeObjects.destroy(handle); }
    /**
     * Fixed false: the whole in-memory result always comes back, whereas a library query against a
     * service can stop at the service's record limit.
     */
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
