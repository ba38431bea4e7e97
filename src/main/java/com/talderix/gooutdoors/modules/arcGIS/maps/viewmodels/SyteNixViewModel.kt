/*
 * Holds the map screen's state and runs two kinds of work on it: geodetic measurement of placed
 * points, and edits to features picked by an identify. Measurement reads the shared points list,
 * rebuilds lineGraphic and measureGraphic, and writes the result into the measurement view through
 * binding. Each edit method takes an identify result and pulls its OBJECTID. It then loads the
 * layer and its table through loadTable, finds the feature with queryFirst, checks the table's or
 * feature's edit permission, and saves. A geodatabase table counts as saved once its table call
 * succeeds, while a service table also needs applyEdits to succeed before true is returned.
 */
package com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels

import com.talderix.gooutdoors.MainApplication

import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.sytenix.Color
import com.sytenix.data.ArcGISFeature
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.Attachment
import com.sytenix.data.Feature
import com.sytenix.data.FeatureTable
import com.sytenix.data.GeodatabaseFeatureTable
import com.sytenix.data.QueryParameters
import com.sytenix.data.ServiceFeatureTable
import com.sytenix.geometry.AreaUnit
import com.sytenix.geometry.AreaUnitId
import com.sytenix.geometry.GeodeticCurveType
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.LatitudeLongitudeFormat
import com.sytenix.geometry.LinearUnit
import com.sytenix.geometry.LinearUnitId
import com.sytenix.geometry.Multipoint
import com.sytenix.geometry.Point
import com.sytenix.geometry.Polyline
import com.sytenix.mapping.Basemap
import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.symbology.SimpleFillSymbol
import com.sytenix.mapping.symbology.SimpleFillSymbolStyle
import com.sytenix.mapping.symbology.SimpleLineSymbol
import com.sytenix.mapping.symbology.SimpleLineSymbolStyle
import com.sytenix.mapping.symbology.SimpleMarkerSymbol
import com.sytenix.mapping.symbology.SimpleMarkerSymbolStyle
import com.sytenix.mapping.view.Graphic
import com.sytenix.mapping.view.GraphicsOverlay
import com.sytenix.mapping.view.IdentifyLayerResult
import com.sytenix.portal.Portal
import com.talderix.gooutdoors.modules.other.viewmodels.GoOutdoorsBaseViewModel
import com.talderix.gooutdoors.services.DataManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.MapsFragmentBindingBase
import app.arcgis.offline.OfflineMapFragment
import app.maps.ui.DrawMode
import app.maps.ui.PanelType
import kotlin.reflect.KClass
import kotlin.reflect.cast

/**
 * Most failures in the edit path become false or null returns. logError sends them to Crashlytics
 * and prints them to Logcat only when shouldLog allows.
 */
class SyteNixViewModel : GoOutdoorsBaseViewModel() {
    
    // Core state
    @JvmField
    val isLoading = MutableLiveData<Boolean>(false)
    val downloadStarted = MutableLiveData<Boolean>(false)
    /** True while the map shown is an offline package rather than the web map. */
    val isOfflineMode = MutableLiveData<Boolean>(false)
    private val logTag = "SyteNixViewModel"
    /**
     * Lazy, so the portal is built only the first time loadBasemap needs it.
     */
    private val portal by lazy { Portal("https://www.arcgis.com") }
    val featureTableLazy by lazy {
        ServiceFeatureTable("https://services.example/arcgis/rest/services/Layers/FeatureServer/0")
    }
    
    // Graphics and map elements
    val graphicsOverlay: GraphicsOverlay by lazy {
        GraphicsOverlay()
    }
    val editEnabled = MutableLiveData<Boolean>(false)
    /**
     * Starts at NothingSelected until a selection is made.
     */
    val selectionState = MutableLiveData<PanelType>(PanelType.NothingSelected)
    /** The basemap picked in the gallery; the map fragment makes it the map's basemap. */
    val selectedFeature = MutableLiveData<Basemap?>(null)
    /** The basemap gallery's choices, filled by loadBaseMaps. */
    var features = listOf<Basemap>()
    val attachmentState = MutableLiveData<DrawMode?>(null)
    
    // References needed from binding
    lateinit var fragment: OfflineMapFragment
    /**
     * Nullable. updateArea skips all work while it is null, while updateDistance still computes
     * and only skips writing the text.
     */
    var binding: MapsFragmentBindingBase? = null
    var featureLayer: FeatureLayer? = null
    
    // State variables
    var pendingSelection: String? = null
    
    /** Reads the config on the calling (main) thread, so it is loaded before it is used. */
    fun fetchConfig() {
        config
    }

    /** Shows the loaded basemaps in the panel list, if the gallery is open. */
    fun applyBaseMaps() {
        binding?.list?.adapter?.notifyDataSetChanged()
    }

    /**
     * Needs toolBarBottomSheetBehavior assigned first, since reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    fun hideToolBar(binding: MapsFragmentBindingBase) {
        toolBarBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.label.visibility = View.GONE
        binding.mapsToolbar.clearSelection()
    }
    
    /**
     * Logcat output needs both a debuggable build and the DataManager setting, and a new
     * DataManager is built on each call.
     */
    private fun shouldLog(): Boolean {
        return MainApplication.isDebuggable() && DataManager(MainApplication.appContext()).shouldLogData()
    }

    /**
     * Crashlytics gets every error passed here, whatever shouldLog returns; only the Logcat line
     * is gated.
     */
    private fun logError(message: String, throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        if (shouldLog()) {
            Log.e(logTag, message, throwable)
        }
    }

    private fun logInfo(message: String) {
        if (shouldLog()) {
            Log.i(logTag, message)
        }
    }

    /**
     * Used only as a type check in loadTable: true expects a GeodatabaseFeatureTable, false a
     * ServiceFeatureTable.
     */
    private fun getTableClass(isGeodatabase: Boolean): KClass<out FeatureTable> {
        return if (isGeodatabase) {
            GeodatabaseFeatureTable::class
        } else {
            ServiceFeatureTable::class
        }
    }

    /**
     * Reads OBJECTID from the first geo-element only. A missing element or attribute turns into
     * the text "null", which fails to parse and gives null. A value of 42 becomes "42" and then
     * 42L, while text that is not a whole number, such as "42.0", also gives null.
     */
    private fun getObjectId(result: IdentifyLayerResult): Long? {
        val attributes = result.geoElements.firstOrNull()?.attributes
        return attributes?.get("OBJECTID").toString().toLongOrNull()
    }

    // Loads a basemap from a portal item, then its thumbnail if it has one
    suspend fun loadBasemap(styleName: String): Basemap {
        // styleName is passed to PortalItem as the item identifier on the shared portal.
        val portalItem = PortalItem(portal, styleName)
        val basemap = Basemap(portalItem)
        // load() suspends until loading ends; its result is not inspected here, so the basemap is
        // returned either way.
        basemap.load()
        basemap.item?.thumbnail?.load()
        return basemap
    }
    
    /**
     * Both behaviors are lateinit and must be assigned before any method that reads them, such as
     * hideToolBar.
     */
    lateinit var popUpBottomSheetBehavior: BottomSheetBehavior<*>

    lateinit var toolBarBottomSheetBehavior: BottomSheetBehavior<*>

    var selectionMode = 0
    /**
     * Shared input of updateArea and updateDistance; both do nothing while it is empty. For
     * distance the order matters, since the line joins points in list order.
     */
    val points = ArrayList<Point>()
    val pointSymbol = SimpleMarkerSymbol(SimpleMarkerSymbolStyle.Square, Color.red, 20f)
    val lineSymbol = SimpleLineSymbol(SimpleLineSymbolStyle.Solid, Color.red, 3f)
    /**
     * The Null fill style draws no interior, so an area shows only the red solid outline from
     * lineSymbol.
     */
    val fillSymbol =
        SimpleFillSymbol(SimpleFillSymbolStyle.Null, Color.red, lineSymbol)
    /**
     * lineGraphic holds the raw Multipoint after updateArea and the densified line after
     * updateDistance. measureGraphic holds the hull after updateArea and keeps that geometry
     * during updateDistance, which changes only its symbol.
     */
    val lineGraphic = Graphic().apply { symbol = lineSymbol }
    val measureGraphic = Graphic().apply { symbol = pointSymbol }
    var distanceUnit = LinearUnit(LinearUnitId.Miles)
    var areaUnit = AreaUnit(AreaUnitId.Hectares)
    /** The label of areaUnit; MeasurementView sets both together. */
    var areaLabel: String = "Hectares"
    var coordinateFormat: LatitudeLongitudeFormat = LatitudeLongitudeFormat.DecimalDegrees
    /**
     * This label is not derived from distanceUnit. Changing that unit needs this string changed to
     * match.
     */
    var unitLabel: String = "Statue Mile"

    /**
     * Area comes from the convex hull of the points, not from a polygon in tap order, so a point
     * inside the others adds nothing.
     */
    fun updateArea() {
        binding?.let { binding ->
            if (points.isNotEmpty()) {
                // Create polygon geometry from points
                lineGraphic.geometry = Multipoint(points)

                // Normalizing first keeps points on both sides of the antimeridian together before
                // the hull is taken. One or two points give a point or a line hull, which is why
                // the symbol switches to the marker or line. If either call returns null, the
                // graphic gets no geometry and area stays null.
                val polygon = GeometryEngine.normalizeCentralMeridian(lineGraphic.geometry as Multipoint)?.let {
                    GeometryEngine.convexHullOrNull(it)
                }

                // Set appropriate symbol based on points count
                val symbol = when (points.size) {
                    1 -> pointSymbol
                    2 -> lineSymbol
                    else -> fillSymbol
                }
                measureGraphic.apply {
                    this.symbol = symbol
                    geometry = polygon
                }

                // Calculate and display area
                val area = measureGraphic.geometry?.let {
                    // The result is in areaUnit, hectares by default, measured with
                    // shape-preserving geodetic curves.
                    GeometryEngine.areaGeodetic(
                        it,
                        areaUnit,
                        GeodeticCurveType.ShapePreserving
                    )
                }
                // Two decimals in the default locale: 12.3456 hectares shows as "Area: 12.35
                // Hectares", though some locales print a decimal comma.
                val formattedArea = "%.2f".format(area)
                binding.measurementView.binding.resultText.apply {
                    text = "Area: $formattedArea $areaLabel"
                    // Color.black.argb is the packed ARGB int that setTextColor expects.
                    setTextColor(Color.black.argb)
                }
            }
        }
    }

    /**
     * Unlike updateArea, this runs with no binding too; only the text update waits for one.
     */
    fun updateDistance() {
        binding.let { binding ->
            if (points.isNotEmpty()) {
                // Create polyline from points and densify it
                val polyline = Polyline(points)
                // Adds vertices at most 1.0 distanceUnit apart, 1 mile by default, so the drawn
                // line follows the geodesic instead of straight segments.
                val densifiedPolyline = GeometryEngine.densifyGeodeticOrNull(
                    polyline,
                    1.0,
                    distanceUnit,
                    GeodeticCurveType.ShapePreserving
                )

                // Set appropriate symbol based on points count
                val symbol = when (points.size) {
                    1 -> pointSymbol
                    2 -> lineSymbol
                    else -> fillSymbol
                }
                // Only the symbol changes here; measureGraphic keeps whatever geometry an earlier
                // updateArea gave it.
                measureGraphic.symbol = symbol
                lineGraphic.geometry = densifiedPolyline

                // Calculate and display distance
                val distance =
                    GeometryEngine.lengthGeodetic(
                        densifiedPolyline!!,
                        distanceUnit,
                        GeodeticCurveType.ShapePreserving
                    )
                // For example, 2.71828 miles shows as "Distance: 2.72 Statue Mile".
                val formattedDistance = "%.2f".format(distance)

                if (binding != null) {
                    binding.measurementView.binding.resultText.apply {
                        text = "Distance: $formattedDistance $unitLabel"
                        setTextColor(Color.black.argb)
                    }
                }
            }
        }
    }

    /**
     * Returns true only after the save: for a geodatabase table once updateFeature succeeds, for a
     * service table once applyEdits succeeds. A failed updateFeature is only logged, and a service
     * table still goes on to applyEdits.
     */
    suspend fun deleteAttachment(
        result: IdentifyLayerResult,
        attachment: Attachment,
        isGeodatabase: Boolean
    ): Boolean {
        val tableClass = getTableClass(isGeodatabase)
        val objectId = getObjectId(result) ?: return false
        // layerContent must be a FeatureLayer; any other layer makes this cast throw.
        val layer = result.layerContent as FeatureLayer
        // The return inside onFailure leaves the whole method with false; on success control falls
        // through to the next step.
        layer.load().onFailure { e ->
            logError("Error On Loading Feature Layer", e)
            return false
        }

        val table = loadTable(layer, tableClass) ?: return false

        // A missing feature maps to null and then false, but a non-null feature that is not an
        // ArcGISFeature makes the cast throw.
        val feature = queryFirst(table, objectId) as ArcGISFeature? ?: return false

        // Failures while loading the feature or deleting the attachment are only logged, not reported
        feature.load().onFailure { e ->
            if (shouldLog()) {
                Log.e(logTag, "Error on Loading Feature", e)
            }
            return false
        }

        // Without attachment edit rights, nothing is changed and false comes back.
        if (!feature.canEditAttachments) {
            return false
        }

        feature.deleteAttachment(attachment).onFailure { e ->
            if (shouldLog()) {
                Log.e(logTag, "Error on Deleting Attachment", e)
            }
            return false
        }

        // A geodatabase table returns true here; for a service table success just falls through to
        // applyEdits.
        table.updateFeature(feature).onSuccess {
            logInfo("Feature Successfully Updated")
            if (table is GeodatabaseFeatureTable) {
                return true
            }
        }.onFailure { e ->
            logError("Error on Updating Feature", e)
        }

        // A GeodatabaseFeatureTable that reaches this point had a failed updateFeature, so it ends
        // at false.
        if (table is ServiceFeatureTable) {
            table.applyEdits().onSuccess {
                logInfo("Attachment Successfully Deleted")
                return true
            }.onFailure { e ->
                logError("Error on Applying Edits", e)
            }
        }
        return false
    }

    /**
     * Three results: null when attributes is empty, false when any step fails or the table refuses
     * the update, and true once saved. Unlike the attachment methods, a failed updateFeature
     * returns false at once.
     */
    suspend fun updateFeature(
        result: IdentifyLayerResult,
        attributes: MutableMap<String, Any?>,
        usePopupFieldNames: Boolean,
        isGeodatabase: Boolean
    ): Boolean? {
        if (attributes.isEmpty()) {
            return null
        }

        val tableClass = getTableClass(isGeodatabase)
        val objectId = getObjectId(result) ?: return false
        val layer = result.layerContent as FeatureLayer
        layer.load().onFailure { e ->
            logError("Error On Loading Feature Layer", e)
            return false
        }

        val table = loadTable(layer, tableClass) ?: return false

        val feature = queryFirst(table, objectId) as ArcGISFeature? ?: return false

        feature.load().onFailure { e ->
            logError("Error Loading Feature", e)
            return false
        }

        if (!table.canUpdate(feature)) {
            return false
        }

        // Changes the caller's map in place, so the key field is never written.
        attributes.remove("OBJECTID")
        if (usePopupFieldNames) {
            // Map popup labels back to their field names
            val popup = result.popups.firstOrNull()
            // Each key equal to a popup field's label becomes that field's fieldName, and other
            // keys stay. With a field labelled "Trail Name" and named "TRAIL_NM", "Trail Name" to
            // "Ridge" becomes "TRAIL_NM" to "Ridge". If two keys end up the same, mapKeys keeps
            // the later value.
            val mappedAttributes = attributes.mapKeys { (key, _) ->
                val fields = popup?.popupDefinition?.fields
                fields?.firstOrNull { field -> field.label == key }?.fieldName ?: key
            }
            feature.attributes.putAll(mappedAttributes)
        } else {
            feature.attributes.putAll(attributes)
        }

        table.updateFeature(feature).onSuccess {
            logInfo("Feature Updated Successfully")
            if (table is GeodatabaseFeatureTable) {
                return true
            }
        }.onFailure { e ->
            logError("Feature Updates Failed", e)
            return false
        }

        if (table is ServiceFeatureTable) {
            table.applyEdits().onSuccess {
                logInfo("Feature Updates Applied Successfully")
                return true
            }.onFailure { e ->
                table.undoLocalEdits()
                logError("Error Applying Feature Updates", e)
            }
        }

        return false
    }

    /**
     * Null, not an empty list, marks any failure: no OBJECTID, a layer or table that fails to
     * load, no matching feature, or a failed fetch. ArcGISFeatureTable::class lets both table
     * kinds through loadTable. Unlike the other methods, the feature is not loaded before
     * fetching.
     */
    suspend fun fetchAttachments(result: IdentifyLayerResult): List<Attachment>? {
        val objectId = getObjectId(result) ?: return null
        val layer = result.layerContent as FeatureLayer
        layer.load().onFailure { e ->
            logError("Error On Loading Feature Layer", e)
            return null
        }
        val table = loadTable(layer, ArcGISFeatureTable::class) ?: return null
        val feature = queryFirst(table, objectId) as ArcGISFeature? ?: return null

        return feature.fetchAttachments().getOrNull()
    }

    /**
     * Works on the plain Feature from queryFirst, with no ArcGISFeature cast and no feature load,
     * and asks the table whether it may delete it. The save rules match updateFeature, and a
     * failed deleteFeature returns false at once.
     */
    suspend fun removeFeature(result: IdentifyLayerResult, isGeodatabase: Boolean): Boolean {
        val tableClass = getTableClass(isGeodatabase)
        val objectId = getObjectId(result) ?: return false
        val layer = result.layerContent as FeatureLayer
        layer.load().onFailure { e ->
            logError("Error On Loading Feature Layer", e)
            return false
        }
        val table = loadTable(layer, tableClass) ?: return false

        val feature = queryFirst(table, objectId) ?: return false

        if (!table.canDelete(feature)) {
            return false
        }

        table.deleteFeature(feature).onSuccess {
            logInfo("Feature Removal Successful")
            if (table is GeodatabaseFeatureTable) {
                return true
            }
        }.onFailure { e ->
            logError("Error Removing Feature", e)
            return false
        }

        if (table is ServiceFeatureTable) {
            table.applyEdits().onSuccess {
                logInfo("Edits Applied on Remove Feature")
                return true
            }.onFailure { e ->
                logError("Error Applying Feature Removal", e)
            }
        }

        return false
    }

    /**
     * Same path and results as deleteAttachment, but load and add failures go through logError and
     * so reach Crashlytics. data holds the attachment's raw bytes, stored under name with the
     * given contentType.
     */
    suspend fun addAttachment(
        result: IdentifyLayerResult,
        name: String,
        contentType: String,
        data: ByteArray,
        isGeodatabase: Boolean
    ): Boolean {
        val tableClass = getTableClass(isGeodatabase)
        val objectId = getObjectId(result) ?: return false
        val layer = result.layerContent as FeatureLayer
        layer.load().onFailure { e ->
            logError("Error On Loading Feature Layer", e)
            return false
        }
        val table = loadTable(layer, tableClass) ?: return false

        val feature = queryFirst(table, objectId) as ArcGISFeature? ?: return false

        feature.load().onFailure { e ->
            logError("Error on Loading Feature", e)
            return false
        }

        if (!feature.canEditAttachments) {
            return false
        }

        feature.addAttachment(name, contentType, data).onFailure { e ->
            logError("Error on Adding Attachment", e)
            return false
        }

        table.updateFeature(feature).onSuccess {
            logInfo("Feature Successfully Updated")
            if (table is GeodatabaseFeatureTable) {
                return true
            }
        }.onFailure { e ->
            logError("Error on Updating Feature", e)
        }

        if (table is ServiceFeatureTable) {
            table.applyEdits().onSuccess {
                logInfo("Attachment Successfully Added")
                return true
            }.onFailure { e ->
                logError("Error on Applying Edits", e)
            }
        }
        return false
    }

    /**
     * The cast throws ClassCastException when the layer's table is of the other kind, such as a
     * ServiceFeatureTable when isGeodatabase is true; its return value is unused. The table must
     * also be an ArcGISFeatureTable, or the next cast throws, so only a load failure gives null.
     */
    private suspend fun loadTable(
        layer: FeatureLayer,
        tableClass: KClass<out FeatureTable>
    ): ArcGISFeatureTable? {
        val table = layer.featureTable
        tableClass.cast(table)
        val arcGISTable = table as ArcGISFeatureTable
        arcGISTable.load().onFailure { e ->
            logError("Error On Loading Feature Table", e)
            return null
        }
        return arcGISTable
    }

    /**
     * Queries by one object ID, so at most one feature is expected. An empty result gives null,
     * and a query error is logged and gives null.
     */
    private suspend fun queryFirst(table: ArcGISFeatureTable, objectId: Long): Feature? {
        val query = QueryParameters().apply { objectIds.add(objectId) }
        val queryResult = table.queryFeatures(query).getOrElse { e ->
            logError("Error On Feature Query", e)
            return null
        }
        return queryResult.firstOrNull()
    }
}
