package com.sytenix.analysis

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreLocationLineOfSight
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A specific type of [LineOfSight] that visualizes the line between two [Point] instances.
 */

public class LocationLineOfSight internal constructor(
    internal val coreLocationLineOfSight: CoreLocationLineOfSight,
    addToCache: Boolean
) : LineOfSight(coreLocationLineOfSight) {

    /**
     * Each backing field holds the point set or first read; the getter converts from Core only
     * while it is null.
     */
    private var _observerLocation: Point? = null

    private var _targetLocation: Point? = null

    /**
     * Only cached when requested, so the Factory can return this instance for the same Core
     * object.
     */
    init {
        if (addToCache) {
            Factory.cache(coreLocationLineOfSight, this)
        }
    }

    /**
     * Keeping the given points lets the getters return these instances without a Core round trip.
     */
    public constructor(
        observerLocation: Point,
        targetLocation: Point
    ) : this(CoreLocationLineOfSight(observerLocation.corePoint, targetLocation.corePoint), true) {
        _observerLocation = observerLocation
        _targetLocation = targetLocation
    }

    /**
     * The location of the point where the line of sight begins.
     */
    public var observerLocation: Point
        get() = _observerLocation
            ?: Point.Factory.convertToPublic(coreLocationLineOfSight.observerLocation)!!.also { _observerLocation = it }
        set(value) {
            // The cached point is updated before Core so later reads return the value passed in.
            _observerLocation = value
            coreLocationLineOfSight.setObserverLocation(value.corePoint)
        }

    /**
     * The location of the point where the line of sight ends.
     */
    public var targetLocation: Point
        get() = _targetLocation
            ?: Point.Factory.convertToPublic(coreLocationLineOfSight.targetLocation)!!.also { _targetLocation = it }
        set(value) {
            _targetLocation = value
            coreLocationLineOfSight.setTargetLocation(value.corePoint)
        }

    internal object Factory :
        WrapperCachingFactory<CoreLocationLineOfSight, LocationLineOfSight>(::LocationLineOfSight)
}
