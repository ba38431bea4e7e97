package com.sytenix.mapping.layers

import com.sytenix.ArcGISEnvironment
import com.sytenix.arcgisservices.TileKey
import com.sytenix.geometry.Envelope
import com.sytenix.internal.jni.CoreImageTiledLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch

/**
 * The CustomTiledLayer is an [ImageTiledLayer] which you can construct and populate the tiles by
 * yourself without getting tiles from a URL.
 *
 * Each [TileKey] pushed to the [ImageTiledLayer.tileRequest] is passed to the data provider,
 * which runs on [Dispatchers.IO]. Once the full contents of an image are loaded, they
 * are set with the [ImageTiledLayer.setTile] method. If the provider returns `null`,
 * [ImageTiledLayer.setNoDataTile] is called instead, and if it throws, the error is set
 * for the tile.
 *
 * When a [TileKey] is pushed to the [ImageTiledLayer.cancelTileRequest], the [Job] that is
 * processing it is cancelled, so a long running data provider can check for cancellation to
 * abort the current operation.
 */
public class CustomTiledLayer internal constructor(
    coreTiledLayer: CoreImageTiledLayer,
    addToCache: Boolean
) : ImageTiledLayer(coreTiledLayer) {

    /**
     * This is set only by the public constructor, and it is read only from jobs that constructor
     * launches, so layers built through the Factory never touch it.
     */
    private lateinit var _dataProvider: suspend (TileKey) -> ByteArray?
    private val jobs = ConcurrentHashMap<TileKey, Job>()

    init {
        if (addToCache) {
            Factory.cache(coreImageTiledLayer, this)
        }
    }

    /**
     * Creates a CustomTiledLayer.
     *
     * @param tileInfo tile info of the Layer
     * @param fullExtent full extent of the Layer
     * @param dataProvider a function that takes the [TileKey] as its parameter and returns
     * a [ByteArray] containing the raw binary data of an image, or `null` if there is no data
     * for the tile
     */
    public constructor(
        tileInfo: TileInfo = ImageTiledLayer.defaultTileInfo,
        fullExtent: Envelope = ImageTiledLayer.defaultFullExtent,
        dataProvider: suspend (TileKey) -> ByteArray?
    ) : this(CoreImageTiledLayer(tileInfo.coreTileInfo, fullExtent.coreEnvelope), true) {
        _tileInfo = tileInfo
        _fullExtent = fullExtent
        _dataProvider = dataProvider
        ArcGISEnvironment.scope.launch {
            tileRequest.collect {
                // A key that is already in flight is ignored.
                if (jobs[it] == null) {
                    // The job starts lazily so it is in the map before it runs. Otherwise its
                    // finally block could remove the key first, and the later put would leave a
                    // finished job that blocks new requests for that key.
                    val job = async(Dispatchers.IO, start = CoroutineStart.LAZY) {
                        requestTile(it)
                    }
                    jobs[it] = job
                    job.start()
                }
            }
        }
        ArcGISEnvironment.scope.launch {
            cancelTileRequest.collect {
                jobs.remove(it)?.cancel()
            }
        }
    }

    private suspend fun requestTile(tileKey: TileKey){
        try {
            _dataProvider(tileKey)?.let {
                setTile(tileKey, it)
            } ?: setNoDataTile(tileKey)
        } catch (e: Throwable) {
            // This is rethrown so cancellation ends the job instead of being stored as the tile's
            // error.
            if (e is CancellationException) throw e
            else setTile(tileKey, e)
        } finally {
            // This clears the key, if it still maps to this job, after success, failure or
            // cancellation so it can be requested again.
            currentCoroutineContext()[Job]?.let { jobs.remove(tileKey, it) }
        }

    }

    public object Factory : WrapperCachingFactory<CoreImageTiledLayer, CustomTiledLayer> (
        ::CustomTiledLayer
    )
}
