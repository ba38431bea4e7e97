package com.sytenix.mapping.floor

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFloorManager
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.Layer

/**
 * A simple class that manages information about floor-aware layers and their contents.
 *
 * Provides access to layers in a map and a list of available sites, facilities, and levels
 * created from that data.
 */
public class FloorManager internal constructor(
  internal val coreFloorManager: CoreFloorManager,
  addToCache: Boolean
) : Loadable by LoadableImplWithCore(coreFloorManager) {

    /**
     * The list of facilities associated with the floor aware layers in a map.
     */
    public val facilities: List<FloorFacility>
        get() = coreFloorManager.facilities.convertToPublic()

    /**
     * The [Layer] instance providing facilities data.
     */
    public val facilityLayer: Layer?
        get() = _facilityLayer ?: Layer.Factory.convertToPublic(
            coreFloorManager.facilityLayer).also { layer ->
                _facilityLayer = layer
            }
    /**
     * The layer wrapper is kept after the first non-null conversion. A null result is stored as
     * null, so the core manager is asked again on each read until a layer exists.
     */
    private var _facilityLayer: Layer? = null

    /**
     * The [Layer] provides levels data.
     */
    public val levelLayer: Layer?
        get() = _levelLayer ?: Layer.Factory.convertToPublic(coreFloorManager.levelLayer).also { layer ->
            _levelLayer = layer
        }
    /**
     * Cached like facilityLayer, so a missing level layer is looked up again on each read.
     */
    private var _levelLayer: Layer? = null

    /**
     * The list of levels associated with the floor aware layers in a map.
     */
    public val levels: List<FloorLevel>
        get() = coreFloorManager.levels.convertToPublic()

    /**
     * The [Layer] instance providing site data.
     */
    public val siteLayer: Layer?
        get() = _siteLayer
            ?: Layer.Factory.convertToPublic(coreFloorManager.siteLayer).also { layer ->
                _siteLayer = layer
            }
    /**
     * Cached like facilityLayer. In contrast, facilities, levels and sites convert the core list
     * again on every read.
     */
    private var _siteLayer: Layer? = null

    /**
     * The list of sites associated with the floor aware layers in a map.
     */
    public val sites: List<FloorSite>
        get() = coreFloorManager.sites.convertToPublic()
    /**
     * Registers this manager against its core object only when addToCache is true.
     */
    init {
        if (addToCache) Factory.cache(coreFloorManager, this)
    }

    /**
     * Creates and caches [FloorManager] wrappers for core floor managers.
     */
    internal object Factory : WrapperCachingFactory<CoreFloorManager, FloorManager>(::FloorManager)
}
