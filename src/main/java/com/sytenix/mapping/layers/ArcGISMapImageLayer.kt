package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.ArcGISMapServiceInfo
import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.data.ServiceFeatureTable
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISMapImageLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.TimeExtent
import com.sytenix.mapping.TimeValue
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * Represents an ArcGIS map image layer. A map image layer represents data that is served from a
 * map service where the content representation is a rendered map.
 *
 * See also [ServiceFeatureTable] and [ArcGISMapImageSublayer].
 */
public class ArcGISMapImageLayer internal constructor(
    private val coreArcGISMapImageLayer: CoreArcGISMapImageLayer,
    addToCache: Boolean
) : ImageAdjustmentLayer(coreArcGISMapImageLayer), Refreshable, TimeAware {
    private val refreshableDelegate = RefreshableImpl(coreArcGISMapImageLayer)

    private val timeAwareDelegate = TimeAwareImpl(coreArcGISMapImageLayer)

    /**
     * Public constructors pass true so the factory can map this core layer back to this wrapper. A
     * lookup of the same core object through Factory then finds this instance instead of building
     * a second one.
     */
    init {
        if (addToCache) {
            Factory.cache(coreArcGISMapImageLayer, this)
        }
    }

    /**
     * Creates a map image layer from the given [Item].
     */
    public constructor(item: Item) :
            this(CoreArcGISMapImageLayer(item.coreItem), addToCache = true) {
        // Set after delegation because the primary constructor takes no Item. Only this
        // constructor records the Item it was given.
        _item = item
    }

    /**
     * Constructs a map image layer from the provided service URL.
     */
    public constructor(url: String) :
            this(CoreArcGISMapImageLayer(url), addToCache = true)

    /**
     * Going through Factory gives the cloned core layer its own wrapper. The !! assumes the
     * conversion never yields null for a fresh clone.
     */
    override fun clone(): ArcGISMapImageLayer =
        Factory.convertToPublic(coreArcGISMapImageLayer.clone() as CoreArcGISMapImageLayer)!!

    /**
     * The full time extent of the [layer][ArcGISMapImageLayer], as a [StateFlow].
     */
    override val fullTimeExtent: StateFlow<TimeExtent?>
        get() = timeAwareDelegate.fullTimeExtent

    /**
     * The layer's geodatabase version.
     */
    public var geodatabaseVersion: String
        get() = coreArcGISMapImageLayer.geodatabaseVersion
        set(value) {
            coreArcGISMapImageLayer.geodatabaseVersion = value
        }

    /**
     * The image format ([MapServiceImageFormat]) of the [ArcGISMapImageLayer].
     */
    public var imageFormat: MapServiceImageFormat
        get() = MapServiceImageFormat.Factory.convertToPublic(coreArcGISMapImageLayer.imageFormat)
        set(value) {
            coreArcGISMapImageLayer.imageFormat = value.coreMapServiceImageFormat
        }

    private lateinit var _mapImageSublayers: MutableListImpl<ArcGISMapImageSublayer>

    /**
     * A list of all of the map image sublayers in the [ArcGISMapImageLayer].
     */
    public val mapImageSublayers: MutableList<ArcGISMapImageSublayer>
        get() {
            // Built once on first read and then reused, so every caller gets the same list object
            // and edits made through one reference are seen by the others.
            if (!::_mapImageSublayers.isInitialized) {
                _mapImageSublayers = coreArcGISMapImageLayer.mapImageSublayers.convertToPublic()
            }
            return _mapImageSublayers
        }

    private var _mapServiceInfo: ArcGISMapServiceInfo? = null

    /**
     * The map service metadata information.
     */
    public val mapServiceInfo: ArcGISMapServiceInfo?
        get() {
            // A non-null result is cached and returned from then on. A null result is not stored,
            // so the core layer is asked again on the next read.
            return _mapServiceInfo
                ?: ArcGISMapServiceInfo.Factory.convertToPublic(coreArcGISMapImageLayer.mapServiceInfo).also {
                    _mapServiceInfo = it
                }
        }

    override var refreshInterval: Long?
        get() = refreshableDelegate.refreshInterval
        set(value) {
            refreshableDelegate.refreshInterval = value
        }

    /**
     * Whether the [layer][ArcGISMapImageLayer] supports time filtering.
     */
    override val supportsTimeFiltering: Boolean
        get() = timeAwareDelegate.supportsTimeFiltering

    /**
     * The service feature tables of the sublayers in the [ArcGISMapImageLayer].
     */
    public val tables: List<ServiceFeatureTable>
        get() = coreArcGISMapImageLayer.tables.convertToPublic()

    /**
     * The time interval at which the time extent of the [ArcGISMapImageLayer] repeats.
     */
    override val timeInterval: TimeValue
        get() = timeAwareDelegate.timeInterval

    /**
     * The gap between the start of the time interval being displayed and the timestamp on the data.
     */
    override var timeOffset: TimeValue?
        get() = timeAwareDelegate.timeOffset
        set(value) {
            timeAwareDelegate.timeOffset = value
        }

    /**
     * Returns the layer's URL.
     */
    public val url: String?
        get() = coreArcGISMapImageLayer.uri

    /**
     * Defines whether to apply the [time extent][fullTimeExtent]. When enabled, displayed data will
     * be filtered to the defined time extent.
     */
    override var isTimeFilteringEnabled: Boolean
        get() = timeAwareDelegate.isTimeFilteringEnabled
        set(value) {
            timeAwareDelegate.isTimeFilteringEnabled = value
        }

    /**
     * This method loads the layer and all of the tables (see [tables]) and layers contained
     * within the map image layer.
     */
    public suspend fun loadTablesAndLayers(): Result<Unit> = try {
        // The !! assumes the core call always returns a task. await suspends until it finishes and
        // rethrows any failure, which the catch below turns into a Result.
        CoreTaskWrapper.Factory.convertToPublic(coreArcGISMapImageLayer.loadTablesAndLayers())!!.await()
        Result.success(Unit)
    } catch (e: CancellationException) {
        // Propagate the cancellation exception
        throw e
    } catch (e: Throwable) {
        // Every other error is returned as a failure value instead of being thrown to the caller.
        Result.failure(e)
    }

    /**
     * Resets the properties of all the sublayers in the
     * [mapImageSublayers][ArcGISMapImageLayer.mapImageSublayers] back to their defaults.
     */
    public fun resetSublayers() {
        coreArcGISMapImageLayer.resetSublayers()
    }

    /**
     * Wraps core layers through the primary constructor, passing the core object and the
     * addToCache flag.
     */
    public object Factory :
        WrapperCachingFactory<CoreArcGISMapImageLayer, ArcGISMapImageLayer>(::ArcGISMapImageLayer)

    /**
     * runCatching turns any exception from parsing or wrapping into null. Callers cannot tell
     * invalid JSON apart from other errors.
     */
    public companion object {
        /**
         * Creates an [ArcGISMapImageLayer] from the provided JSON.
         * Returns `null` if the JSON is invalid.
         */
        internal fun fromJsonOrNull(json: String): ArcGISMapImageLayer? =
            runCatching { Factory.convertToPublic(CoreArcGISMapImageLayer.fromJSON(json)) }.getOrNull()
    }
}
