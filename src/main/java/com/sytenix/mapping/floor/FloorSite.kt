package com.sytenix.mapping.floor

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFloorSite
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A site contains facilities and their associated levels.
 */
public class FloorSite(
  internal val coreFloorSite: CoreFloorSite,
  addToCache: Boolean
) {

    /**
     * The facilities associated with the site.
     */
    public val facilities: List<FloorFacility>
        get() = coreFloorSite.facilities.convertToPublic()

    /**
     * The [Geometry] that outlines the boundary of the site.
     */
    public val geometry: Geometry?
        get() = _geometry ?: run {
            // Kept after the first non-null conversion. A null geometry is fetched from the core
            // site again on each read.
            _geometry = Geometry.Factory.convertToPublic(coreFloorSite.geometry)
            _geometry
        }
    private var _geometry: Geometry? = null

    /**
     * A string that uniquely identifies the floor site.
     */
    public val id: String
        get() = coreFloorSite.siteId

    /**
     * The name of the site.
     */
    public val name: String
        get() = coreFloorSite.name

    /**
     * Registers this site against its core object only when addToCache is true. Unlike geometry,
     * facilities, id and name are read from the core on every access.
     */
    init {
        if (addToCache) Factory.cache(coreFloorSite, this)
    }

    /**
     * Creates and caches [FloorSite] wrappers for core floor sites.
     */
    internal object Factory : WrapperCachingFactory<CoreFloorSite, FloorSite>(::FloorSite)
}
