package com.sytenix.mapping.layers

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.internal.jni.CoreArcGISVectorTiledLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.layers.vectortiles.VectorTileCache
import com.sytenix.mapping.layers.vectortiles.VectorTileSourceInfo
import com.sytenix.mapping.layers.vectortiles.VectorTileStyle
import com.sytenix.tasks.exportvectortiles.ItemResourceCache

/**
 * Represents a map layer which draws vector tiles from an ArcGIS Map Service
 * Vector Tiled Layer or from VectorTileCache.
 * ArcGIS Map Service Vector Layer contains multiple layers that have
 * similar features to a Map Image Layer. A Vector Tiled Layer or VectorTileCache
 * contains the vector map tiles. These tiles are cached on the server for
 * all scales determined by the LOD for the Vector Tiled Layer (VectorTileCache)
 * with permission from the layer's provider.
 *
 * Due to its cached nature, Vector Tiled Layer (or VectorTileCache)
 * only allows a fixed number of scale levels to be shown: the levels for which it was cached.
 * The following Vector Tile Layers can be drawn:
 * - One retrieved directly from an ArcGIS Map Service Vector Tiled Layer
 * - One retrieved from a VectorTileCache
 * - One formed from an [Item]
 *
 * Vector tiles are always drawn with style information (such as symbols, colors, and fonts).
 * This information may be stored remotely, with an internet required to access it for the first time,
 * or in an item resource cache (see [ItemResourceCache]) that is embedded in the Vector Tiled Layer (VectorTileCache).
 * A [VectorTileStyle] associated with a [ArcGISVectorTiledLayer] is used to represent how
 * the vector tiles are displayed.
 */
public class ArcGISVectorTiledLayer internal constructor(
  internal val coreArcGISVectorTiledLayer: CoreArcGISVectorTiledLayer,
  addToCache: Boolean,
) : Layer(coreArcGISVectorTiledLayer), ApiKeyResource by ApiKeyResourceImpl(coreArcGISVectorTiledLayer) {

  /**
   * Every public constructor passes true, so a layer built by a caller is registered with Factory
   * against its native layer before any constructor body runs.
   */
  init {
    if (addToCache) {
      Factory.cache(coreArcGISVectorTiledLayer, this)
    }
  }

  internal object Factory : WrapperCachingFactory<CoreArcGISVectorTiledLayer, ArcGISVectorTiledLayer>(::ArcGISVectorTiledLayer)

  /**
   * The cast or `!!` throws if the native clone is not a CoreArcGISVectorTiledLayer or yields no
   * wrapper.
   */
  override fun clone(): ArcGISVectorTiledLayer = Factory.convertToPublic(coreArcGISVectorTiledLayer.clone() as CoreArcGISVectorTiledLayer)!!

  /**
   * Creates a Vector Tiled Layer from a portal item.
   *
   * @param item the portal item
   */
  public constructor(item: Item) : this(CoreArcGISVectorTiledLayer(item.coreItem), true) {
    // This runs only after the primary constructor, including the cache registration in init, has
    // finished.
    _item = item
  }

  /**
   * Creates a Vector Tiled Layer from the given URI of an
   * ArcGIS Vector Tiled Layer map service.
   *
   * @param uri the URI
   */
  public constructor(uri: String) : this(CoreArcGISVectorTiledLayer(uri), true)

  /**
   * Creates a Vector Tiled Layer from a vector tile cache.
   * The VectorTileCache can contain several layers of tiled data,
   * only one of which will be displayed. The Style, SourceInfo and ItemResourceCache
   * are created based off the VectorTileCache.
   * The ItemResourceCache, if it exists, contains re-useable resources.
   * These resources include the Style (in particular, sprites), and may also contain other resources such as fonts.
   * In the case of a VectorTileCache, an ItemResourceCache should be provided for
   * the Style and sprites to be correctly set.
   *
   * @param vectorTileCache the tile cache
   * @param itemResourceCache if it exists, the item resource cache
   */
  public constructor(
    vectorTileCache: VectorTileCache,
    itemResourceCache: ItemResourceCache? = null,
  ) : this(
    CoreArcGISVectorTiledLayer(
      vectorTileCache.coreVectorTileCache,
      itemResourceCache?.coreItemResourceCache,
    ),
    true,
  ) {
    // The backing fields' `= null` initializers run in the primary constructor, before this body,
    // so these values stand and the getters return the caller's objects instead of converting the
    // native ones.
    _vectorTileCache = vectorTileCache
    // When no item resource cache was given this stores null, so the getter falls back to whatever
    // cache the native layer reports.
    _itemResourceCache = itemResourceCache
  }

  /**
   * A null conversion result is never stored, so these getters keep asking the native layer until
   * it returns something; the first non-null result is then kept even if the native value later
   * changes.
   */
  private var _itemResourceCache: ItemResourceCache? = null

  /**
   * The item resource cache associated with the vector tiled layer.
   */
  public val itemResourceCache: ItemResourceCache?
    get() = _itemResourceCache ?: ItemResourceCache.Factory.convertToPublic(coreArcGISVectorTiledLayer.itemResourceCache).also { _itemResourceCache = it }

  private var _sourceInfo: VectorTileSourceInfo? = null

  /**
   * Gets the [VectorTileSourceInfo].
   * This describes metadata for the service hosting the vector tiles in the layer.
   */
  public val sourceInfo: VectorTileSourceInfo?
    get() = _sourceInfo ?: VectorTileSourceInfo.Factory.convertToPublic(coreArcGISVectorTiledLayer.sourceInfo).also { _sourceInfo = it }

  /**
   * Before the layer is loaded the conversion yields null and nothing is cached, so an early read
   * does not pin a null; the first value after loading is kept.
   */
  private var _style: VectorTileStyle? = null

  /**
   * Gets the [VectorTileStyle].
   * This defines the Vector Tiled Layer's drawing appearance by specifying rules for drawing its features.
   * Each rule consists of a name (style set name), SLD in JSON (expression based rules for drawing features)
   * and a color (fill, line or text color, according to the feature's geometry type)
   *
   * This returns a non-`null` value only if the [Layer] is loaded.
   */
  public val style: VectorTileStyle?
    get() = _style ?: VectorTileStyle.Factory.convertToPublic(coreArcGISVectorTiledLayer.style).also { _style = it }

  /**
   * The URI used to create the layer.
   *
   * For an ArcGIS online map service
   * this is usually the REST service output url such as
   * "https://services.arcgisonline.com/arcgis/rest/services/World_Street_Map/MapServer"
   * and for an ArcGIS offline service or single file like a mobile map package or mpk this is typically
   * a file path such as "path/to/file.mpk".
   */
  public val uri: String?
    get() = coreArcGISVectorTiledLayer.uri

  /**
   * Holds the cache passed to the constructor when there was one; otherwise the getter converts
   * and keeps the native cache once it is non-null.
   */
  private var _vectorTileCache: VectorTileCache? = null

  /**
   * Gets the [VectorTileCache].
   * This may return `null` if the [Layer] is not a Vector Tiled Layer.
   */
  public val vectorTileCache: VectorTileCache?
    get() = _vectorTileCache ?: VectorTileCache.Factory.convertToPublic(coreArcGISVectorTiledLayer.vectorTileCache).also { _vectorTileCache = it }
}
