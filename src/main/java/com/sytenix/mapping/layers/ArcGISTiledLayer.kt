package com.sytenix.mapping.layers

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.arcgisservices.ArcGISMapServiceInfo
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.jni.CoreArcGISTiledLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import kotlinx.coroutines.flow.StateFlow

/**
 * A ArcGISTiledLayer class represents a layer from an ArcGIS Map Service that was enabled
 * for on-demand caching (retrieved tile by tile). These services are cached on the server with
 * fixed scales and tile sizes. This allows for the maximum performance in both displaying and querying.
 * A tile cache contains the map tiles, which include a set of tile images from the Map Service,
 * a geodatabase of map metadata, and an XML document describing the map information.
 * The map tiles are cached at each predefined scale level in the map pyramid,
 * usually from a top level of a very small scale factor (the most zoomed-out view) down to
 * a bottom level, which may have a scale that represents a very large scale factor (the most zoomed-in view).
 *
 * @see [ArcGISSublayer]
 * @see [TileCache]
 */
public class ArcGISTiledLayer internal constructor(
  internal val coreArcGISTiledLayer: CoreArcGISTiledLayer,
  addToCache: Boolean,
) : ImageTiledLayer(coreArcGISTiledLayer), ApiKeyResource by ApiKeyResourceImpl(coreArcGISTiledLayer), Refreshable by RefreshableImpl(coreArcGISTiledLayer) {

  /**
   * Every public constructor passes true, so a layer built by a caller is registered with Factory
   * against its native layer before any constructor body runs.
   */
  init {
    if (addToCache) {
      Factory.cache(coreArcGISTiledLayer, this)
    }
  }

  internal object Factory : WrapperCachingFactory<CoreArcGISTiledLayer, ArcGISTiledLayer>(::ArcGISTiledLayer)

  /**
   * Creates an ArcGISTiledLayer from JSON, or returns `null` if the JSON cannot be converted.
   */
  public companion object {
    /**
     * Any exception from parsing or converting is swallowed and turned into null, so callers
     * cannot tell malformed JSON from other failures.
     */
    internal fun fromJsonOrNull(json: String): ArcGISTiledLayer? =
      runCatching { Factory.convertToPublic(CoreArcGISTiledLayer.fromJSON(json)) }.getOrNull()
  }

  /**
   * Creates a ArcGISTiledLayer from a portal item.
   *
   * @param item the portal item
   */
  public constructor(item: Item) : this(CoreArcGISTiledLayer(item.coreItem), true) {
    // The backing fields' `= null` initializers run as part of the primary constructor, before
    // this body, so the value set here stands and the getter returns the caller's object.
    _item = item
  }

  /**
   * Creates a ArcGISTiledLayer from a tile cache.
   *
   * @param tileCache the tile cache
   */
  public constructor(tileCache: TileCache) : this(CoreArcGISTiledLayer(tileCache.coreTileCache), true) {
    _tileCache = tileCache
  }

  /**
   * Creates a ArcGISTiledLayer from the given URI of an ArcGISTiledLayer Map Service.
   *
   * @param uri the URI
   */
  public constructor(uri: String) : this(CoreArcGISTiledLayer(uri), true)

  /**
   * The cast or `!!` throws if the native clone is not a CoreArcGISTiledLayer or yields no
   * wrapper.
   */
  override fun clone(): ArcGISTiledLayer = Factory.convertToPublic(coreArcGISTiledLayer.clone() as CoreArcGISTiledLayer)!!

  /**
   * A null conversion result is never stored, so the getter asks the native layer again on each
   * read until it yields a value; the first non-null value is then kept.
   */
  private var _mapServiceInfo: ArcGISMapServiceInfo? = null

  /**
   * Gets the Map Service information associated with the Tiled Layer.
   */
  public val mapServiceInfo: ArcGISMapServiceInfo?
    get() = _mapServiceInfo ?: ArcGISMapServiceInfo.Factory.convertToPublic(coreArcGISTiledLayer.mapServiceInfo).also { _mapServiceInfo = it }

  private var _tileCache: TileCache? = null

  /**
   * Gets the tile cache associated with the Tiled Layer.
   */
  public val tileCache: TileCache?
    get() = _tileCache ?: TileCache.Factory.convertToPublic(coreArcGISTiledLayer.getTileCache()).also { _tileCache = it }

  /**
   * Built on first read and then reused, so every caller observes the same list object.
   */
  private var _tiledSublayers: StateFlow<List<ArcGISTiledSublayer>>? = null

  /**
   * Gets the read only observable list containing ArcGISTiledSublayer objects.
   */
  public val tiledSublayers: StateFlow<List<ArcGISTiledSublayer>>
    get() = _tiledSublayers ?: ObservableListFlow<ArcGISTiledSublayer>(coreArcGISTiledLayer.getTiledSublayers()).also { _tiledSublayers = it }

  /**
   * Gets the URI of the Tiled Layer, or `null` if it is not available.
   */
  public val uri: String?
    get() = coreArcGISTiledLayer.uri
}
