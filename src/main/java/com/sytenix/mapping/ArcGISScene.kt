package com.sytenix.mapping

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreScene
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.view.SceneViewTilingScheme

/**
 * A scene is a ready-to-use map for 3D visualization from ArcGIS Online or your ArcGIS Server. It contains a set of layers that reference
 * data from the GIS and the [SceneViewTilingScheme] for visualization. In addition
 * to layers, scenes can also contain operational layers from other sources like WMS and KML, a basemap, and an
 * [Item] with metadata and more options.
 */
public class ArcGISScene internal constructor(internal val coreScene: CoreScene, addToCache: Boolean) : GeoModel(coreScene) {

    /**
     * Builds scenes through the internal constructor, which takes the addToCache flag.
     */
    internal object Factory: WrapperCachingFactory<CoreScene, ArcGISScene>(::ArcGISScene)

    /**
     * These three fields are filled lazily from the core scene on first read and reused
     * afterwards. Null means not fetched yet.
     */
    private var _baseSurface: Surface? = null
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null

    /**
     * Every public constructor passes true, so each new scene is registered with Factory under its
     * core scene. Passing false skips this step.
     */
    init {
        if (addToCache) Factory.cache(coreScene, this)
    }

    /**
     * Creates an empty ArcGISScene.
     */
    public constructor() : this(CoreScene(), true)

    /**
     * Creates an ArcGISScene using the [basemap].
     */
    public constructor(basemap: Basemap) : this(CoreScene(basemap.coreBasemap), true)

    /**
     * Creates an ArcGISScene using the ArcGIS Basemap ([basemapStyle]).
     */
    public constructor(basemapStyle: BasemapStyle) : this(CoreScene(basemapStyle.coreBasemapStyle), true)

    /**
     * Creates an ArcGISScene from an [item] on a portal.
     */
    public constructor(item: Item) : this(CoreScene(item.coreItem), true) {
        // Stores the caller's Item instance in the inherited field rather than converting it from
        // the core scene later.
        _item = item
    }

    /**
     * Creates an ArcGISScene using the [tilingScheme].
     */
    public constructor(tilingScheme: SceneViewTilingScheme) : this(CoreScene(tilingScheme.coreSceneViewTilingScheme), true)

    /**
     * Creates an ArcGISScene from a [uri] to a webscene JSON file.
     */
    public constructor(uri: String) : this(CoreScene(uri), true)

    /**
     * Static methods.
     */
    public companion object {
        /**
         * Creates an ArcGISScene from [json] or returns `null` if it is unable to create the ArcGISScene from the JSON.
         */
        public fun fromJsonOrNull(json: String): ArcGISScene? {
            // Any Throwable from parsing or wrapping, including errors, is turned into null
            // instead of propagating.
            return try {
                Factory.convertToPublic(CoreScene.fromJSON(json))
            } catch (e: Throwable) {
                null
            }
        }
    }

    /**
     * The base surface of this scene.
     */
    public var baseSurface: Surface
        get() = _baseSurface ?: Surface.Factory.convertToPublic(coreScene.baseSurface)!!.also {
            // The first read is cached. The !! makes a null conversion result throw rather than
            // return null.
            _baseSurface = it
        }
        set(value) {
            // The cache and the core scene are updated together, so later reads return this exact
            // Surface.
            _baseSurface = value
            coreScene.baseSurface = value.coreSurface
        }

    /**
     * The tiling scheme defines how to divide the coordinate system into a multi-resolution tile-grid.
     * It contains information like levels of detail, tile origin, and spatial reference.
     *
     * @see [ArcGISScene]
     */
    public val sceneViewTilingScheme: SceneViewTilingScheme
        get() = SceneViewTilingScheme.Factory.convertToPublic(coreScene.sceneViewTilingScheme)

    /**
     * Returns an unknown JSON object representing the JSON for this object
     * that was used to create it.
     *
     * @see [unsupportedJson]
     */
    public val unknownJson: Map<String, Any> get() = _unknownJson
        ?: coreScene.unknownJSON.convertToPublic<String, Any>().also { _unknownJson = it }

    /**
     * Returns an unsupported JSON object representing the JSON for this object
     * that was used to create it.
     *
     * @see [unknownJson]
     */
    public val unsupportedJson: Map<String, Any> get() = _unsupportedJson
        ?: coreScene.unsupportedJSON.convertToPublic<String, Any>().also { _unsupportedJson = it }

    /**
     * Clones this [ArcGISScene].
     *
     * The clone operation does not include the associated [Item] object,
     * nor does it clone the offline cache, if one exists.
     * Only the layers defined in the map are cloned.
     * References to the same `TileCache`(s) are kept.
     *
     * @return the cloned [ArcGISScene]
     */
    override fun clone(): ArcGISScene {
        // The core clone is cast to CoreScene. The !! throws if the factory yields no wrapper.
        return Factory.convertToPublic(coreScene.clone() as CoreScene)!!
    }
}
