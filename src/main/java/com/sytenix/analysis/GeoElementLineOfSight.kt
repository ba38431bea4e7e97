package com.sytenix.analysis

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreGeoElementLineOfSight
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement

/**
 * Generates a line of sight analysis that are fixed to a GeoElement.
 *
 * ### Creating GeoElementLineOfSight
 *
 * You can construct a GeoElementLineOfSight with two GeoElement instances. The GeoElementLineOfSight observer
 * and GeoElementLineOfSight will be anchored to the location of each GeoElement.
 *
 * If the underlying FeatureTable has a defined FeatureTable.spatialReference, the observer and target will
 * move every time the underlying GeoElement moves.
 *
 */
public class GeoElementLineOfSight(
    internal val coreGeoElementLineOfSight: CoreGeoElementLineOfSight,
    addToCache: Boolean
) :
    LineOfSight(coreGeoElementLineOfSight) {

    /**
     * Filled by the public constructor or on the first getter call; after that the getter returns
     * it without consulting the core object.
     */
    private var _observerGeoElement: GeoElement? = null
    /**
     * If the core target converts to null the getter throws, and a result that is not a GeoElement
     * fails the cast; nothing is stored in either case.
     */
    private var _targetGeoElement: GeoElement? = null

    /**
     * Only wrappers created with addToCache set are registered with Factory; the public
     * constructor always passes true.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGeoElementLineOfSight, this)
        }
    }

    /**
     * Creates a [GeoElementLineOfSight].
     *
     * @param observerGeoElement The [GeoElement] of the observer's position.
     * @param targetGeoElement The [GeoElement] of the target's position.
     *
     */
    public constructor(
        observerGeoElement: GeoElement,
        targetGeoElement: GeoElement
    ) : this(
        CoreGeoElementLineOfSight(
            observerGeoElement.coreElement,
            targetGeoElement.coreElement
        ), true
    ) {
        // Storing the caller's instances means the getters return exactly the objects passed in,
        // with no conversion from the core object.
        _observerGeoElement = observerGeoElement
        // These assignments run after the primary constructor and init block, so both fields are
        // still null while Factory.cache is called.
        _targetGeoElement = targetGeoElement
    }

    /**
     * This returns the [GeoElement] corresponding with where the observer is anchored.
     */
    public val observerGeoElement: GeoElement
        get() = _observerGeoElement ?: (coreGeoElementLineOfSight.observerGeoElement
            .convertToPublic<Any?>()!! as GeoElement)
            .also { _observerGeoElement = it }

    /**
     * Gets or sets the offset of the observer, in the X-axis, relative to the GeoElement origin.
     *
     * This is useful for when the GeoElement associated with the line of sight analysis has an attached part
     * that may be hidden in the line of sight calculations, such as a shell on a turtle.
     */
    public var observerOffsetX: Double
        get() = coreGeoElementLineOfSight.observerOffsetX
        set(value) { coreGeoElementLineOfSight.observerOffsetX = value }

    /**
     * Gets or sets the offset of the observer, in the Y-axis, relative to the GeoElement origin.
     *
     * This is useful for when the GeoElement associated with the line of sight analysis has an attached part
     * that may be hidden in the line of sight calculations, such as a shell on a turtle.
     */
    public var observerOffsetY: Double
        get() = coreGeoElementLineOfSight.observerOffsetY
        set(value) { coreGeoElementLineOfSight.observerOffsetY = value }

    /**
     * Gets or sets the observer offset, in the Z-axis, relative to the GeoElement origin.
     *
     * This is useful for when the GeoElement associated with the line of sight analysis has an attached part
     * that may be hidden in the line of sight calculations, such as a shell on a turtle.
     */
    public var observerOffsetZ: Double
        get() = coreGeoElementLineOfSight.observerOffsetZ
        set(value) { coreGeoElementLineOfSight.observerOffsetZ = value }

    /**
     * This returns the [GeoElement] corresponding with where the target is anchored.
     */
    public val targetGeoElement: GeoElement
        get() = _targetGeoElement ?: (coreGeoElementLineOfSight.targetGeoElement
            .convertToPublic<Any?>()!! as GeoElement)
            .also { _targetGeoElement = it }

    /**
     * Gets or sets the target offset, in the X-axis, relative to the GeoElement origin.
     *
     * This is useful for when the GeoElement associated with the line of sight analysis has an attached part
     * that may be hidden in the line of sight calculations, such as the tail of a comet.
     */
    public var targetOffsetX: Double
        get() = coreGeoElementLineOfSight.targetOffsetX
        set(value) { coreGeoElementLineOfSight.targetOffsetX = value }

    /**
     * Gets or sets the target offset, in the Y-axis, relative to the GeoElement origin.
     *
     * This is useful for when the GeoElement associated with the line of sight analysis has an attached part
     * that may be hidden in the line of sight calculations, such as the tail of a comet.
     */
    public var targetOffsetY: Double
        get() = coreGeoElementLineOfSight.targetOffsetY
        set(value) { coreGeoElementLineOfSight.targetOffsetY = value }

    /**
     * The target offset, in the Z-axis, relative to the GeoElement origin.
     *
     * This is useful for when the GeoElement associated with the line of sight analysis has an attached part
     * that may be hidden in the line of sight calculations, such as the tail of a comet.
     */
    public var targetOffsetZ: Double
        get() = coreGeoElementLineOfSight.targetOffsetZ
        set(value) { coreGeoElementLineOfSight.targetOffsetZ = value }

    /**
     * Cached factory to allow wrapping and caching of existing core [CoreGeoElementLineOfSight]
     * objects and to create and wrap new core [CoreGeoElementLineOfSight] objects.
     */
    public object Factory : WrapperCachingFactory<CoreGeoElementLineOfSight, GeoElementLineOfSight>(
        ::GeoElementLineOfSight)
}
