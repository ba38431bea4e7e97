package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Point
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreDirectionEvent
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Contains the 'events' in a series of directions. Examples of events include instructions to
 * turn right onto a street, stay on the same street, arrive at a destination, and so on.
 */
public class DirectionEvent(internal val coreDirectionEvent: CoreDirectionEvent) {

    /**
     * Stays null while the core event has no arrival time, so each read of such an event queries
     * the core again. For example, an arrival at 17:00 UTC with a shift of -5.0 is 12:00 in the
     * destination time zone.
     */
    private var _estimatedArrivalTime: Instant? = null

    /**
     * The direction event's estimated arrival time in UTC.
     *
     * @return an estimated Instant of arrival if available, null otherwise.
     */
    public val estimatedArrivalTime: Instant?
        get() = _estimatedArrivalTime ?: coreDirectionEvent.estimatedArrivalTime?.instant.also {
            _estimatedArrivalTime = it
        }

    /**
     * The estimated time zone shift in hours that is a time difference between arrival time
     * in a destination time zone and the origin time zone. Time zones are given with respect to
     * UTC. The eastward (east of the dateline) direction is positive and westward (west of the
     * dateline) direction is negative. To get an arrival time that is expressed in the destination
     * time zone, calculate a new Instant by adding the estimatedArrivalTimeShift to
     * estimatedArrivalTime.
     */
    public val estimatedArrivalTimeShift: Double
        get() = coreDirectionEvent.estimatedArrivalTimeShift

    /**
     * A list of special scenario messages that arise during the course of a direction event.
     *
     * @return a list of messages
     */
    public val eventMessages: List<String>
        get() = coreDirectionEvent.eventMessages.convertToPublic()


    /**
     * The text of the direction event.
     */
    public val eventText: String
        get() = coreDirectionEvent.eventText

    /**
     * Kept after the first conversion, so later reads return the same Point instance.
     */
    private var _geometry: Point? = null

    /**
     * The [Point] geometry associated with the direction event.
     *
     * @return a Point
     */
    public val geometry: Point?
        get() = _geometry ?: Point.Factory.convertToPublic(coreDirectionEvent.geometry).also {
            _geometry = it
        }

    /**
     * Internal, unlike the public factory of ClosestFacilityTaskInfo, so only this module can wrap
     * core direction events.
     */
    internal object Factory : WrappingFactory<CoreDirectionEvent, DirectionEvent>(
        ::DirectionEvent,
    )
}
