package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreDirectionManeuver
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * A direction maneuver, containing the directions text as well as other information to describe the maneuver.
 */
public class DirectionManeuver internal constructor(internal val coreDirectionManeuver: CoreDirectionManeuver) {

    // Converted on first access and cached; a null result is fetched again on the next access.
    private var _estimatedArrivalTime: Instant? = null

    // Converted on first access and cached.
    private var _geometry: Geometry? = null

    /**
     * Gets the list of direction events (which transpire during this maneuver).
     */
    public val directionEvents: List<DirectionEvent>
        get() = coreDirectionManeuver.getDirectionEvents().convertToPublic()

    /**
     * Gets the text which describes the direction maneuver.
     */
    public val directionText: String
        get() = coreDirectionManeuver.getDirectionText()

    /**
     * Gets the duration which is required to travel from this direction maneuver to the next.
     */
    public val duration: Double
        get() = coreDirectionManeuver.getDuration()

    /**
     * Gets the estimated arrival time at the maneuver.
     */
    public val estimatedArrivalTime: Instant?
        get() = _estimatedArrivalTime
            ?: coreDirectionManeuver.getEstimatedArrivalTime()?.instant.also { _estimatedArrivalTime = it }

    /**
     * Gets the estimated arrival time shift up to the current direction maneuver.
     */
    public val estimatedArrivalTimeShift: Double
        get() = coreDirectionManeuver.getEstimatedArrivalTimeShift()

    /**
     * Gets the index representing the level at which the maneuver starts.
     *
     * For example, in an indoor navigation network a fromLevel with a value of 0 could indicate the ground floor while a fromLevel with a value of 1 could indicate the first floor.
     */
    public val fromLevel: Int
        get() = coreDirectionManeuver.getFromLevel()

    /**
     * Gets the geometry of the direction maneuver.
     */
    public val geometry: Geometry
        get() = _geometry
            ?: Geometry.Factory.convertToPublic(coreDirectionManeuver.getGeometry())!!.also { _geometry = it }

    /**
     * Gets the length of the direction maneuver.
     */
    public val length: Double
        get() = coreDirectionManeuver.getLength()

    /**
     * Gets the list of direction message for the maneuver.
     *
     * These messages might be to warn the driver of oncoming traffic, or to congratulate them on reaching a stop.
     */
    public val maneuverMessages: List<DirectionMessage>
        get() = coreDirectionManeuver.getManeuverMessages().convertToPublic()

    /**
     * Gets the direction maneuver type for the maneuver.
     */
    public val maneuverType: DirectionManeuverType
        get() = DirectionManeuverType.Factory.convertToPublic(coreDirectionManeuver.getManeuverType())

    /**
     * Gets the index representing the level at which the maneuver ends.
     *
     * For example, in an indoor navigation network a toLevel with a value of 0 could indicate the ground floor while a toLevel with a value of 1 could indicate the first floor.
     */
    public val toLevel: Int
        get() = coreDirectionManeuver.getToLevel()

    /**
     * Builds a DirectionManeuver around a CoreDirectionManeuver through the constructor reference.
     * The wrapper holds only the core handle plus two caches. Geometry and estimatedArrivalTime
     * are converted once and then reused. Every other property, including directionEvents and
     * maneuverMessages, calls into the core object again on each read. A null estimatedArrivalTime
     * is not remembered, so a maneuver with no arrival time queries the core on every access. Code
     * that needs the core object back uses coreDirectionManeuver directly, or
     * coreElementForDirectionManeuver when a CoreElement is required.
     */
    internal object Factory : WrappingFactory<CoreDirectionManeuver, DirectionManeuver>(::DirectionManeuver)
}

/**
 * The core element for direction maneuver.
 */
internal val DirectionManeuver.coreElementForDirectionManeuver: CoreElement
    get() = CoreElement.fromDirectionManeuver(coreDirectionManeuver)
