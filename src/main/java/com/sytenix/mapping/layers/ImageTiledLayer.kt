package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.LevelOfDetail
import com.sytenix.arcgisservices.TileKey
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.Point
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.jni.CoreTileCallbackListener

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** An image tiled layer that extends from [ImageAdjustmentLayer]. Image tiled layers
 * draw tiles and define a tiling scheme with a set of levels of detail.
 */
public sealed class ImageTiledLayer(
    internal val coreImageTiledLayer: CoreImageTiledLayer
) : ImageAdjustmentLayer(coreImageTiledLayer) {

    /**
     * Null until tileInfo is first read.
     */
    internal var _tileInfo: TileInfo? = null

    /**
     * Replay is zero, so keys emitted while nothing collects are lost. The buffer is effectively
     * unbounded, so tryEmit never suspends and always succeeds for the core callback.
     */
    private val _cancelTileRequest = MutableSharedFlow<TileKey>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Emits the key of a tile whose request the layer has cancelled.
     */
    internal val cancelTileRequest: SharedFlow<TileKey> =
        _cancelTileRequest.asSharedFlow()
    /**
     * This runs from the core layer's callback, outside any coroutine, so it uses the
     * non-suspending tryEmit. The !! throws if the core key converts to null.
     */
    private val cancelTileRequestCallbackListener =
        CoreTileCallbackListener { coreTileKey ->
            _cancelTileRequest.tryEmit(TileKey.Factory.convertToPublic(coreTileKey)!!)
        }

    /**
     * This flow is buffered the same way as the cancel flow. With no replay, requests emitted
     * before a collector subscribes are not delivered to later collectors.
     */
    private val _tileRequest = MutableSharedFlow<TileKey>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Emits the key of a tile that the layer requests. A request is answered by calling
     * [setTile] or [setNoDataTile] with the emitted [TileKey].
     */
    internal val tileRequest: SharedFlow<TileKey> =
        _tileRequest.asSharedFlow()
    /**
     * This uses the same conversion and non-blocking emit as the cancel listener.
     */
    private val tileRequestCallbackListener =
        CoreTileCallbackListener { coreTileKey ->
            _tileRequest.tryEmit(TileKey.Factory.convertToPublic(coreTileKey)!!)
        }

    /**
     * Each level halves the resolution and scale of the level above, e.g. 156543.03392800014 / 2 ≈
     * 78271.517. At level 0 one 256-pixel tile spans 256 × 156543.034 ≈ 40075016.7 map units. That
     * is twice the origin's x offset of 20037508.34, so a single tile covers the full width.
     */
    public companion object {
        /**
         * Default TileInfo with levels of detail 0-23 in the Web Mercator spatial reference.
         */
        val defaultTileInfo = TileInfo(
            dpi = 96,
            format = TileImageFormat.Png,
            levelsOfDetail = arrayListOf(
                LevelOfDetail(0, 156543.03392800014, 591657527.591555),
                LevelOfDetail(1, 78271.51696399994,  295828763.795777),
                LevelOfDetail(2, 39135.75848200009,  147914381.897889),
                LevelOfDetail(3, 19567.87924099992,  73957190.948944 ),
                LevelOfDetail(4, 9783.93962049996,   36978595.474472 ),
                LevelOfDetail(5, 4891.96981024998,   18489297.737236 ),
                LevelOfDetail(6, 2445.98490512499,   9244648.868618  ),
                LevelOfDetail(7, 1222.992452562495,  4622324.434309  ),
                LevelOfDetail(8, 611.4962262813797,  2311162.217155  ),
                LevelOfDetail(9, 305.74811314055756, 1155581.108577  ),
                LevelOfDetail(10, 152.87405657041106, 577790.554289  ),
                LevelOfDetail(11, 76.43702828507324, 288895.277144   ),
                LevelOfDetail(12, 38.21851414253662, 144447.638572   ),
                LevelOfDetail(13, 19.10925707126831, 72223.819286    ),
                LevelOfDetail(14, 9.554628535634155, 36111.909643    ),
                LevelOfDetail(15, 4.77731426794937,  18055.954822    ),
                LevelOfDetail(16, 2.388657133974685, 9027.977411     ),
                LevelOfDetail(17, 1.1943285668550503, 4513.988705    ),
                LevelOfDetail(18, 0.5971642835598172, 2256.994353    ),
                LevelOfDetail(19, 0.2985821417799086, 1128.497175    ),
                LevelOfDetail(20, 0.14929107082380833, 564.248588    ),
                LevelOfDetail(21, 0.07464553541190416, 282.124294    ),
                LevelOfDetail(22, 0.03732276770595208, 141.062147    ),
                LevelOfDetail(23, 0.01866138385297604, 70.5310735    )
            ),
            origin = Point(-20037508.342789244, 20037508.368847027, SpatialReference.webMercator()),
            spatialReference = SpatialReference.webMercator(),
            tileWidth = 256,
            tileHeight = 256
        )

        /**
         * Default full extent for the ImageTiledLayer in the Web Mercator spatial reference.
         */
        val defaultFullExtent = Envelope(-20037508.342789244, -20037471.205137063,
            20037285.703807656, 20037471.205137063, spatialReference = SpatialReference.webMercator())
    }

    // registers the tile callbacks with the core layer
    init {
        // Kotlin runs property initializers and init blocks in source order. The listener
        // properties are declared above this block, so they are already set here. Moving this
        // block above them would register null.
        coreImageTiledLayer.setCancelTileRequestCallback(cancelTileRequestCallbackListener)
        coreImageTiledLayer.setTileRequestCallback(tileRequestCallbackListener)
    }

    /**
     * Creates and returns a deep copy of this ImageTiledLayer.
     */
    public override fun clone(): ImageTiledLayer = Factory.convertToPublic(
        coreImageTiledLayer.clone() as CoreImageTiledLayer
    )!!

    /**
     * Sets the image [data] for the tile with the given [tileKey].
     */
    internal fun setTile(tileKey: TileKey, data: ByteArray) =
        coreImageTiledLayer.setTile(tileKey.coreTileKey, data)

    /**
     * Answers the request for the tile with the given [tileKey] with a [userDefinedError].
     */
    internal fun setTile(tileKey: TileKey, userDefinedError: Any?) =
        coreImageTiledLayer.setTileWithResponse(tileKey.coreTileKey, userDefinedError)

    /**
     * Answers the request for the tile with the given [tileKey] as a tile without data.
     */
    internal fun setNoDataTile(tileKey: TileKey) =
        coreImageTiledLayer.setNoDataTile(tileKey.coreTileKey)

    /**
     * Gets or sets the attribution text shown for this layer.
     */
    public override var attribution: String
        get() = super.attribution
        set(value) {
            // Only the core layer is written; the getter reads the value back through the base
            // class.
            coreImageTiledLayer.attribution = value
        }

    /**
     * Gets or sets the behavior to use when a tile is requested for which no data is available.
     */
    public var noDataTileBehavior: NoDataTileBehavior
        get() = NoDataTileBehavior.Factory.convertToPublic(coreImageTiledLayer.noDataTileBehavior)
        set(value) {
            // The value is converted on every access, with no caching.
            coreImageTiledLayer.noDataTileBehavior = value.coreNoDataTileBehavior
        }

    /**
     * Gets the tile information associated with this tiled layer, for example: the tile
     * width, height, level of detail, and spatial reference.
     */
    public val tileInfo: TileInfo
        get() = _tileInfo ?: TileInfo.Factory.convertToPublic(coreImageTiledLayer.tileInfo)!!.also {
            // The value is cached after the first read. While _tileInfo is non-null, later reads
            // skip the core layer.
            _tileInfo = it
        }

    public object Factory : ImageTiledLayerFactory()
}
