package com.sytenix.arcgisservices

import com.sytenix.geometry.Envelope
import com.sytenix.geometry.MeasurementUnit
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISMapServiceInfo
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.layers.TileInfo

/**
 * The `ArcGISMapServiceInfo` class describes the characteristics and capabilities of an
 * ArcGIS Map Service.
 */
public class ArcGISMapServiceInfo internal constructor(
    internal val coreArcGISMapServiceInfo: CoreArcGISMapServiceInfo
) : JsonSerializable by JsonSerializableImpl(coreArcGISMapServiceInfo) {

    /**
     * Indicates any service metadata provider copyright notices that need to be presented to
     * the user.
     */
    public val attribution: String
        get() = coreArcGISMapServiceInfo.attribution

    private var _capabilities: MapServiceCapabilities? = null

    /**
     * Indicates the operations a user can perform on the Map Service.
     */
    public val capabilities: MapServiceCapabilities
        get() {
            // The wrapper is built on first access and reused afterwards, so repeated reads return
            // the same instance.
            if (_capabilities == null) {
                _capabilities = MapServiceCapabilities.Factory.convertToPublic(coreArcGISMapServiceInfo.capabilities)
            }
            // The non-null assertion relies on the conversion always giving a value for
            // capabilities; if it gave null, this getter would throw.
            return _capabilities!!
        }

    /**
     * Indicates what version of ArcGIS Server produced this Map Service.
     */
    public val currentVersion: String
        get() = coreArcGISMapServiceInfo.currentVersion

    /**
     * Indicates a description of the service.
     */
    public val description: String
        get() = coreArcGISMapServiceInfo.description

    /**
     * Indicates a list of additional service metadata, if provided by the publisher.
     */
    private var _documentInfo: ServiceDocumentInfo? = null
    public val documentInfo: ServiceDocumentInfo?
        get() {
            // Only a non-null result is cached. When the core has no document info, the conversion
            // runs again on every read and null is returned each time.
            if (_documentInfo == null) {
                _documentInfo = ServiceDocumentInfo.Factory.convertToPublic(coreArcGISMapServiceInfo.documentInfo)
            }
            return _documentInfo
        }

    /**
     * Indicates whether the server allows compacting the map cache.
     */
    public val exportTileCacheCompactV2Allowed: Boolean
        get() = coreArcGISMapServiceInfo.exportTileCacheCompactV2Allowed

    /**
     * Indicates whether the server allows exporting the map cache.
     */
    public val exportTilesAllowed: Boolean
        get() = coreArcGISMapServiceInfo.exportTilesAllowed

    /**
     * Indicates the full extent of the map.
     */
    private var _fullExtent: Envelope? = null
    public val fullExtent: Envelope?
        get() {
            // As with documentInfo, a null extent is not remembered, so the conversion is retried
            // on each access.
            if (_fullExtent == null) {
                _fullExtent = Envelope.Factory.convertToPublic(coreArcGISMapServiceInfo.fullExtent)
            }
            return _fullExtent
        }

    /**
     * Indicates whether the map cache is a single fused map cache.
     */
    public val hasSingleFusedMapCache: Boolean
        get() = coreArcGISMapServiceInfo.singleFusedMapCache

    /**
     * Indicates the initial extent of the map.
     */
    private var _initialExtent: Envelope? = null
    public val initialExtent: Envelope?
        get() {
            // A null initial extent is not cached; each read repeats the conversion.
            if (_initialExtent == null) {
                _initialExtent = Envelope.Factory.convertToPublic(coreArcGISMapServiceInfo.initialExtent)
            }
            return _initialExtent
        }

    /**
     * Indicates a list of map service's layers and Id and name of each layer if published.
     */
    public val layerInfos: List<IdInfo>
        get() = coreArcGISMapServiceInfo.layerInfos.convertToPublic()

    /**
     * Indicates the name of the layer that clients must use to access the exported tiles
     * of the map.
     */
    public val mapName: String
        get() = coreArcGISMapServiceInfo.mapName

    /**
     * Indicates the maximum number of tiles the server can export at one time.
     */
    public val maxExportTilesCount: Int
        get() = coreArcGISMapServiceInfo.maxExportTilesCount

    /**
     * Indicates the maximum height of an image (in pixels) that the server can export.
     */
    public val maxImageHeight: Int
        get() = coreArcGISMapServiceInfo.maxImageHeight

    /**
     * Indicates the maximum width of the image (in pixels) that the server can export.
     */
    public val maxImageWidth: Int
        get() = coreArcGISMapServiceInfo.maxImageWidth

    /**
     * Indicates the maximum number of records returned by the server for each request.
     */
    public val maxRecordCount: Int
        get() = coreArcGISMapServiceInfo.maxRecordCount

    /**
     * Indicates the maximum scale at which the map displays. If null, the map has no
     * maximum scale.
     */
    public val maxScale: Double?
        get() {
            // Values for which `lte 0.0` holds, and NaN, both come back as null, so callers see
            // "no maximum scale" instead of a sentinel; for example 0.0 or -1.0 gives null, while
            // 5000.0 is returned as is. The core value is read again for each check and is not
            // cached.
            return if (coreArcGISMapServiceInfo.maxScale lte 0.0 || coreArcGISMapServiceInfo.maxScale.isNaN()) null
            else coreArcGISMapServiceInfo.maxScale
        }

    /**
     * Indicates the minimum scale at which the map displays. If null, the map has no
     * minimum scale.
     */
    public val minScale: Double?
        get() {
            // Same rule as maxScale: values for which `lte 0.0` holds, and NaN, become null,
            // meaning no minimum scale; any other value passes through unchanged.
            return if (coreArcGISMapServiceInfo.minScale lte 0.0 || coreArcGISMapServiceInfo.minScale.isNaN()) null
            else coreArcGISMapServiceInfo.minScale
        }

    /**
     * Indicates the description for this Map Service.
     */
    public val serviceDescription: String
        get() = coreArcGISMapServiceInfo.serviceDescription

    /**
     * Indicates the service's source type.
     */
    public val serviceSourceType: ServiceType
        get() = ServiceType.Factory.convertToPublic(coreArcGISMapServiceInfo.serviceSourceType)

    /**
     * Indicates the spatial reference of the map.
     */
    private var _spatialReference: SpatialReference? = null
    public val spatialReference: SpatialReference?
        get() {
            // A null spatial reference leaves the cache empty, so later reads convert again.
            if (_spatialReference == null) {
                _spatialReference = SpatialReference.Factory.convertToPublic(coreArcGISMapServiceInfo.spatialReference)
            }
            return _spatialReference
        }

    /**
     * Indicates the image formats supported by this map for export.
     */
    public val supportedImageFormatTypes: List<String>
        get() = coreArcGISMapServiceInfo.supportedImageFormatTypes.convertToPublic()

    /**
     * Indicates whether this service supports rendering and symbolizing dynamic data.
     */
    public val supportsDynamicLayers: Boolean
        get() = coreArcGISMapServiceInfo.supportsDynamicLayers

    /**
     * Indicates a list of the Map Service's tables and their Id and name if published.
     */
    public val tableInfos: List<IdInfo>
        get() = coreArcGISMapServiceInfo.tableInfos.convertToPublic()

    /**
     * Indicates the tiling information for the server's map cache tiles.
     */
    private var _tileInfo: TileInfo? = null
    public val tileInfo: TileInfo?
        get() {
            // A null tile info is retried on every access instead of being cached.
            if (_tileInfo == null) {
                _tileInfo = TileInfo.Factory.convertToPublic(coreArcGISMapServiceInfo.tileInfo)
            }
            return _tileInfo
        }

    /**
     * Indicates the tile server URLs for the map.
     */
    public val tileServers: List<String>
        get() = coreArcGISMapServiceInfo.tileServers.convertToPublic()

    /**
     * Indicates time information for the map.
     */
    private var _timeInfo: ServiceTimeInfo? = null
    public val timeInfo: ServiceTimeInfo?
        get() {
            // A null time info is not cached, so each read converts again.
            if (_timeInfo == null) {
                _timeInfo = ServiceTimeInfo.Factory.convertToPublic(coreArcGISMapServiceInfo.timeInfo)
            }
            return _timeInfo
        }

    private var _unit: MeasurementUnit? = null

    /**
     * Indicates the linear unit for the map.
     */
    public val unit: MeasurementUnit?
        get() {
            // A null unit leaves the cache empty, and each read repeats the conversion.
            if (_unit == null) {
                _unit = MeasurementUnit.Factory.convertToPublic(coreArcGISMapServiceInfo.unit)
            }
            return _unit
        }

    /**
     * The backing field keeps the mutable dictionary type, but the property below exposes it only
     * as a read-only Map.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
    internal val unknownJson: Map<String, Any>
        get() {
            if (_unknownJson == null) {
                _unknownJson = coreArcGISMapServiceInfo.unknownJSON.convertToPublic()
            }
            // The assertion assumes the conversion of the core dictionary never gives null.
            return _unknownJson!!
        }

    /**
     * Cached on first access, the same way as unknownJson.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null
    internal val unsupportedJson: Map<String, Any>
        get() {
            if (_unsupportedJson == null) {
                _unsupportedJson = coreArcGISMapServiceInfo.unsupportedJSON.convertToPublic()
            }
            return _unsupportedJson!!
        }

    /**
     * Indicates the URL of the Map Service.
     */
    public val url: String?
        get() = coreArcGISMapServiceInfo.url

    public companion object {
        /**
         * Creates an instance of [ArcGISMapServiceInfo] from the JSON parsed from the provided
         * [json] string containing JSON representation of the [ArcGISMapServiceInfo]. If the
         * input JSON String cannot be parsed, this method will return `null`.
         *
         * @param json the JSON string from which to load
         * @return a new instance of [ArcGISMapServiceInfo], if the string generates a valid
         * [ArcGISMapServiceInfo] or `null`
         */
        public fun fromJsonOrNull(json: String): ArcGISMapServiceInfo? {
            // Every Throwable from parsing or wrapping, not just parse errors, turns into a null
            // result, so callers never see an exception from this method.
            return try {
                // The core object parsed from the string is wrapped by the same factory used
                // everywhere else in this class.
                Factory.convertToPublic(CoreArcGISMapServiceInfo.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * Builds the public wrapper around a core object through the internal constructor.
     */
    internal object Factory :
        WrappingFactory<CoreArcGISMapServiceInfo, ArcGISMapServiceInfo>(::ArcGISMapServiceInfo)
}
