package com.sytenix.mapping

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.sytenix.ArcGISEnvironment
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.LoadStatus
import com.sytenix.data.FeatureTable
import com.sytenix.data.TransportationNetworkDataset
import com.sytenix.geometry.SpatialReference
import com.sytenix.geotriggers.GeotriggersInfo
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreBasemapChangedCallbackListener
import com.sytenix.internal.jni.CoreGeoModel
import com.sytenix.mapping.floor.FloorManager
import com.sytenix.mapping.floor.GeoModelFloorDefinition
import com.sytenix.mapping.layers.DynamicEntityLayer
import com.sytenix.mapping.layers.Layer

/**
 * The base class for maps and scenes. It is abstract and must be
 * instantiated using a sub-class.
 */
public sealed class GeoModel(
    internal val coreGeoModel: CoreGeoModel,
) : Loadable {

    /**
     * Load status and the load, retry and cancel calls all forward to this delegate, so every one
     * of them acts on the same core object.
     */
    private val loadableDelegate = LoadableImplWithCore(coreGeoModel)

    // The backing variables used for the floor-aware workflow.
    private var _floorDefinition: GeoModelFloorDefinition? = null
    private var _floorManager: FloorManager? = null

    /**
     * Null means the list has not been fetched yet; the first call converts the core list and
     * later calls return that same instance.
     */
    private var _bookmarks: MutableListImpl<Bookmark>? = null

    private var _geotriggersInfo: GeotriggersInfo? = null

    private var _operationalLayers: MutableListImpl<Layer>? = null

    private var _tables: MutableListImpl<FeatureTable>? = null

    /**
     * The core basemap is read at construction; after that the flow changes through setBasemap
     * and when the core reports a basemap change.
     */
    private val _basemap = MutableStateFlow(
        Basemap.Factory.convertToPublic(coreGeoModel.getBasemap())
    )

    /**
     * The [StateFlow] of the basemap.
     */
    public val basemap: StateFlow<Basemap?>
        get() = _basemap.asStateFlow()

    /**
     * The collection of bookmarks of the GeoModel.
     */
    public val bookmarks: MutableList<Bookmark>
        get() = _bookmarks
        ?: coreGeoModel.getBookmarks().convertToPublic<Bookmark>().also { _bookmarks = it }

    /**
     * The floor definition of the floor-aware GeoModel.
     */
    public var floorDefinition: GeoModelFloorDefinition?
        get() {
        // When the core has no floor definition the cache stays null, so the core is asked again
        // on every call.
        if (_floorDefinition == null) {
            _floorDefinition = GeoModelFloorDefinition.Factory.convertToPublic(coreGeoModel.getFloorDefinition())
        }
        return _floorDefinition
    }

    /**
     * Sets the floor definition of the floor-aware GeoModel.
     */
        set(value) {
        // Caching first means the next get returns this exact instance rather than converting the
        // core value again.
        _floorDefinition = value
        coreGeoModel.setFloorDefinition(value?.coreGeoModelFloorDefinition)
    }

    /**
     * The floor manager of the floor-aware GeoModel.
     */
    public val floorManager: FloorManager?
        get() {
        if (_floorManager == null) {
            _floorManager = FloorManager.Factory.convertToPublic(coreGeoModel.getFloorManager())
        }
        return _floorManager
    }

    /**
     * The GeotriggersInfo of the GeoModel.
     */
    public val geotriggersInfo: GeotriggersInfo
        get() {
        if (_geotriggersInfo == null) {
            // Throws NullPointerException if the conversion yields null, because this getter
            // promises a non-null value.
            _geotriggersInfo = GeotriggersInfo.Factory.convertToPublic(coreGeoModel.getGeotriggersInfo())!!
        }
        return _geotriggersInfo!!
    }

    /**
     * The initial viewpoint of this map or scene.
     */
    public var initialViewpoint: Viewpoint?
        get() {
        // A null viewpoint is never cached, so each call queries the core until one exists.
        if (_initialViewpoint == null) {
            _initialViewpoint =
                com.sytenix.mapping.Viewpoint.Factory.convertToPublic(coreGeoModel.getInitialViewpoint())
        }
        return _initialViewpoint
    }

        set(value) {
        _initialViewpoint = value
        coreGeoModel.setInitialViewpoint(value?.coreViewpoint)
    }

    private var _initialViewpoint: com.sytenix.mapping.Viewpoint? = null

    /**
     * The optional item of the map or scene.
     */
    public var item: Item?
        get() {
        if (_item == null) {
            _item = Item.Factory.convertToPublic(coreGeoModel.getItem())
        }
        return _item
    }

        set(value) {
        _item = value
        coreGeoModel.setItem(value?.coreItem)
    }

    internal var _item: Item? = null

    /**
     * The load settings of the GeoModel.
     */
    public var loadSettings: LoadSettings
        get() {
        if (_loadSettings == null) {
            // Throws NullPointerException if the core's load settings convert to null.
            _loadSettings = LoadSettings.Factory.convertToPublic(coreGeoModel.getLoadSettings())!!
        }
        return _loadSettings!!
    }

        set(value) {
        _loadSettings = value
        coreGeoModel.setLoadSettings(value.coreLoadSettings)
    }

    private var _loadSettings: LoadSettings? = null

    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableDelegate.loadStatus

    /**
     * The object type of the GeoModel.
     */
    internal fun getObjectType(): GeoModelType = GeoModelType.Factory.convertToPublic(coreGeoModel.objectType)

    /**
     * The collection of operational layers of the GeoModel.
     */
    public val operationalLayers: MutableList<Layer>
        get() = _operationalLayers
        ?: coreGeoModel.getOperationalLayers().convertToPublic<Layer>().also { _operationalLayers = it }

    /**
     * The spatial reference of the map or scene.
     */
    public val spatialReference: SpatialReference?
        get() {
        if (_spatialReference == null) {
            _spatialReference = SpatialReference.Factory.convertToPublic(coreGeoModel.getSpatialReference())
        }
        return _spatialReference
    }

    internal var _spatialReference: SpatialReference? = null

    /**
     * The collection of feature tables of the GeoModel.
     */
    public val tables: MutableList<FeatureTable>
        get() = _tables
        ?: coreGeoModel.getTables().convertToPublic<FeatureTable>().also { _tables = it }

    /**
     * The transportation networks of the GeoModel.
     */
    public val transportationNetworks: List<TransportationNetworkDataset>
        get() =
        coreGeoModel.getTransportationNetworks().convertToPublic()

    /**
     * The version number of this GeoModel.
     */
    public val version: String
        get() = coreGeoModel.getVersion()

    override fun cancelLoad() {
        loadableDelegate.cancelLoad()
    }

    override suspend fun load(): Result<Unit> {
        return loadableDelegate.load()
    }

    override suspend fun retryLoad(): Result<Unit> {
        return loadableDelegate.retryLoad()
    }

    /**
     * Passing null clears both the flow and the core basemap; flow collectors are notified before
     * the core value is replaced.
     */
    public fun setBasemap(basemap: Basemap?) {
        _basemap.value = basemap
        coreGeoModel.setBasemap(basemap?.coreBasemap)
    }

    // When the core basemap changes, the flow is updated with the current core basemap.
    private val basemapChangedCallbackListener = CoreBasemapChangedCallbackListener {
        _basemap.value = Basemap.Factory.convertToPublic(coreGeoModel.getBasemap())
    }

    /**
     * The listener is declared above this block. Kotlin runs initializers in textual order, so
     * moving that declaration below would register null.
     */
    init {
        // Register the basemap changed callback with the core GeoModel.
        coreGeoModel.setBasemapChangedCallback(basemapChangedCallbackListener)
        // The coroutine runs in the environment scope, not one owned by this object, and first()
        // resumes only on Loaded; a failed load leaves it suspended.
        ArcGISEnvironment.scope.launch {
            // Pause the coroutine until the GeoModel is Loaded
            loadStatus.first { it == LoadStatus.Loaded }
            // Once loaded, access the data source of every dynamic entity layer.
            basemap.value?.baseLayers?.filterIsInstance<DynamicEntityLayer>()?.forEach { it.dataSource }
            // The values read here are discarded; only the act of reading dataSource on each layer
            // matters.
            basemap.value?.referenceLayers?.filterIsInstance<DynamicEntityLayer>()?.forEach { it.dataSource }
            // This reads the operational layer list through its cache, so it also fills
            // _operationalLayers if that list was not fetched yet.
            operationalLayers.filterIsInstance<DynamicEntityLayer>().forEach { it.dataSource }
        }
    }

    /**
     * Each subclass supplies its own copy.
     */
    public abstract fun clone(): GeoModel

    /**
     * A factory for GeoModel instances.
     */
    public object Factory : GeoModelFactory()
}
