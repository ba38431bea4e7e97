package com.sytenix.mapping.layers

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreWMTSLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A WMTS layer represents a Web Map Tile Service. A WMTS is a standard protocol for serving
 * georeferenced map tiles.
 */
public class WmtsLayer : ImageTiledLayer {

    /**
     * Constructs WmtsLayer with URL to the RESTful endpoint available at the server.
     */
    public constructor(
        url: String,
        layerId: String,
        tileMatrixSetId: String = "",
        preferredImageFormat: TileImageFormat = TileImageFormat.Unknown
    ) : this(
        CoreWMTSLayer(
            url,
            layerId,
            tileMatrixSetId,
            preferredImageFormat.coreTileImageFormat
        ),
        true
    )

    /**
     * Constructs WmtsLayer with a [WmtsLayerInfo], optionally a [WmtsTileMatrixSet],
     * and an optional [TileImageFormat].
     */
    public constructor(
        layerInfo: WmtsLayerInfo,
        tileMatrixSet: WmtsTileMatrixSet? = null,
        preferredImageFormat: TileImageFormat = TileImageFormat.Unknown
    ) : this(
        if (tileMatrixSet != null) CoreWMTSLayer(
            layerInfo.coreWmtsLayerInfo,
            tileMatrixSet.coreWmtsTileMatrixSet,
            preferredImageFormat.coreTileImageFormat
        ) else CoreWMTSLayer(
            layerInfo.coreWmtsLayerInfo,
            preferredImageFormat.coreTileImageFormat
        ),
        true
    ) {
        // Seeds the getter caches with the caller's objects, so layerInfo and tileMatrixSet return
        // these same instances. With a null tileMatrixSet, that value is converted from the core
        // on first read.
        _layerInfo = layerInfo
        if (tileMatrixSet != null) _tileMatrixSet = tileMatrixSet
    }

    /**
     * Both public constructors delegate here, so this is the single place coreWmtsLayer is
     * assigned and the cache entry is made.
     */
    internal constructor(coreWmtsLayer: CoreWMTSLayer, addToCache: Boolean) : super(
        coreWmtsLayer
    ) {
        this.coreWmtsLayer = coreWmtsLayer
        if (addToCache) {
            Factory.cache(coreWmtsLayer, this)
        }
    }

    override fun clone(): WmtsLayer {
        // The core clone is cast to CoreWMTSLayer; a different runtime type would throw
        // ClassCastException.
        return Factory.convertToPublic(coreWmtsLayer.clone() as CoreWMTSLayer)!!
    }

    internal val coreWmtsLayer: CoreWMTSLayer

    /**
     * Built from the core on first read of customParameters; the same dictionary object is
     * returned afterwards.
     */
    private lateinit var _customParameters: MutableDictionaryImpl<String, String>

    /**
     * Gets the custom parameters to be passed to the WMTS service with the map request.
     */
    public val customParameters: Map<String, String>
        get() {
            if (!::_customParameters.isInitialized) {
                // Held as a MutableDictionaryImpl but exposed only through the read-only Map type.
                _customParameters = coreWmtsLayer.customParameters.convertToPublic()
            }
            return _customParameters
        }

    /**
     * Gets this WmtsLayer's layer ID.
     */
    public val layerId: String
        get() {
            return coreWmtsLayer.layerId
        }

    private var _layerInfo: WmtsLayerInfo? = null

    /**
     * Gets the wmtsLayerInfo for this WmtsLayer.
     */
    public val layerInfo: WmtsLayerInfo
        get() {
            // Converted once from the core and kept, unless the constructor already stored the
            // caller's instance.
            return _layerInfo ?: run {
                WmtsLayerInfo.Factory.convertToPublic(coreWmtsLayer.layerInfo)!!
                    .also { _layerInfo = it }
            }
        }

    /**
     * Gets the preferred image format used by this WmtsLayer when making a request to service.
     */
    public val preferredImageFormat: TileImageFormat
        get() {
            // Not cached; each read converts the core's current format again.
            return TileImageFormat.Factory.convertToPublic(coreWmtsLayer.preferredImageFormat)
        }

    private var _tileMatrixSet: WmtsTileMatrixSet? = null

    /**
     * Gets the WmtsTileMatrixSet for this WmtsLayer.
     * The WmtsTileMatrixSet is used to define the layout of the tiles for this WMTS layer.
     */
    public val tileMatrixSet: WmtsTileMatrixSet
        get() {
            // Same lazy pattern as layerInfo; a matrix set passed to the constructor takes
            // precedence.
            return _tileMatrixSet ?: run {
                WmtsTileMatrixSet.Factory.convertToPublic(coreWmtsLayer.tileMatrixSet)!!
                    .also { _tileMatrixSet = it }
            }
        }

    /**
     * Gets this WmtsLayer's tile matrix set ID.
     */
    public val tileMatrixSetId: String
        get() {
            // Read straight from the core; with the URL constructor's default this may be the
            // empty string that was passed in.
            return coreWmtsLayer.tileMatrixSetId
        }

    /**
     * Gets this WmtsLayer's URL.
     */
    public val url: String
        get() {
            return coreWmtsLayer.url
        }


    internal object Factory : WrapperCachingFactory<CoreWMTSLayer, WmtsLayer>(::WmtsLayer)
}
