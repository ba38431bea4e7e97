package com.sytenix.mapping.floor

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreFloorLevel
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a floor level.
 *
 * A floor level lies within a [FloorFacility].
 */
public class FloorLevel(
  internal val coreFloorLevel: CoreFloorLevel,
  addToCache: Boolean
) {

    /**
     * The facility that contains this level.
     */
    public val facility: FloorFacility?
        get() = _facility ?: run {
            // Remembers the converted wrapper so later reads return the same instance. A null
            // result is not remembered, so the core level is asked again on each read until it
            // yields a facility.
            _facility = FloorFacility.Factory.convertToPublic(coreFloorLevel.facility)
            _facility
        }
    private var _facility: FloorFacility? = null

    /**
     * The feature geometry of the level.
     */
    public val geometry: Geometry?
        get() = _geometry ?: run {
            // Cached the same way as facility, so a null geometry is fetched again on every read.
            _geometry = Geometry.Factory.convertToPublic(coreFloorLevel.geometry)
            _geometry
        }
    private var _geometry: Geometry? = null

    /**
     * A string that uniquely identifies the floor level.
     */
    public val id: String
        get() = coreFloorLevel.levelId

    /**
     * The level number of the level.
     */
    public val levelNumber: Int
        get() = coreFloorLevel.levelNumber

    /**
     * The long name of the level.
     */
    public val longName: String
        get() = coreFloorLevel.longName

    /**
     * The short name of the level.
     */
    public val shortName: String
        get() = coreFloorLevel.shortName

    /**
     * The vertical stacking order of the level.
     */
    public val verticalOrder: Int
        get() = coreFloorLevel.verticalOrder

    /**
     * A boolean value indicating whether the floor level is visible.
     */
    public var isVisible: Boolean
        get() = coreFloorLevel.isVisible
        set(value) {
            // Writes straight through to the core level, and the getter reads back from it, so no
            // Kotlin-side copy can go stale.
            coreFloorLevel.isVisible = value
        }

    /**
     * Registers this wrapper against its core level only when addToCache is true.
     */
    init {
        if (addToCache) Factory.cache(coreFloorLevel, this)
    }

    /**
     * Creates and caches [FloorLevel] wrappers for core floor levels.
     */
    internal object Factory : WrapperCachingFactory<CoreFloorLevel, FloorLevel>(::FloorLevel)
}
