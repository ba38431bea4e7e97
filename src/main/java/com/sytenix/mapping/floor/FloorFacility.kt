package com.sytenix.mapping.floor

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFloorFacility
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a facility for floor-aware maps and views.
 */
public class FloorFacility internal constructor(
    internal val coreFloorFacility: CoreFloorFacility,
    addToCache: Boolean
) {

    /**
     * When addToCache is set, this wrapper is registered with Factory against its core facility.
     */
    init {
        if (addToCache) Factory.cache(coreFloorFacility, this)
    }

    /**
     * Defines the geometry of the facility.
     */
    public val geometry: Geometry?
        get() = _geometry ?: Geometry.Factory.convertToPublic(coreFloorFacility.geometry)
            .also { _geometry = it }


    /**
     * A null geometry is not remembered, so reads keep converting until the core returns one.
     */
    private var _geometry: Geometry? = null
    /**
     * The identifier of the facility.
     */
    public val id: String
        get() = coreFloorFacility.facilityId

    /**
     * Includes the levels that belong in a facility.
     *
     * @see FloorLevel
     */
    public val levels: List<FloorLevel>
        get() = coreFloorFacility.levels.convertToPublic()

    /**
     * The name of the facility.
     */
    public val name: String
        get() = coreFloorFacility.name

    /**
     * Represents the site a facility belongs to.
     */
    public val site: FloorSite?
        get() = _site ?: FloorSite.Factory.convertToPublic(coreFloorFacility.site).also { _site = it }

    /**
     * Like _geometry, stays null while the core facility has no site, and each read retries the
     * conversion.
     */
    private var _site: FloorSite? = null
    /**
     * Unlike the JSON types, this factory is a caching factory, and the init block registers new
     * wrappers with it.
     */
    internal object Factory :
        WrapperCachingFactory<CoreFloorFacility, FloorFacility>(::FloorFacility)
}
