package com.sytenix.location

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreLocation
import com.sytenix.internal.platformextensions.coreDateTime
import com.sytenix.internal.platformextensions.createCoreDictionary
import java.time.Instant

/**
 * A [Location] implementation that uses a [CoreLocation] instance.
 */
internal class LocationImpl : Location {

    /**
     * A constructor for a [LocationImpl] object used when we want to wrap the underlying sdk implementation.
     *
     * @param coreLocation The sdk implementation of a [LocationImpl] object.
     */
    internal constructor(coreLocation: CoreLocation) : super(coreLocation)

    /**
     * A constructor for a [LocationImpl] object used when we want to create a [LocationImpl] from scratch.
     *
     * @param position The position of the location.
     * @param horizontalAccuracy The horizontal accuracy of the location in meters.
     * @param verticalAccuracy The vertical accuracy of the location in meters.
     * @param speed The speed in meters per second of the location.
     * @param course The course in degrees from north of the location.
     * @param lastKnown True if the cached location is being used or false if not.
     * @param timestamp The time location was reported, based on the device's local clock.
     * @param additionalSourceProperties A dictionary of additional source properties for this event object.
     */
    constructor(
        position: Point,
        horizontalAccuracy: Double,
        verticalAccuracy: Double,
        speed: Double,
        course: Double,
        lastKnown: Boolean,
        timestamp: Instant,
        additionalSourceProperties: Map<String, Any?>
    ) : this(
        CoreLocation(
            timestamp.coreDateTime,
            position.corePoint,
            horizontalAccuracy,
            verticalAccuracy,
            speed,
            course,
            lastKnown,
            additionalSourceProperties.createCoreDictionary(
                CoreElementType.STRING,
                CoreElementType.VARIANT
            )
        )
    ) {
        // Runs after the CoreLocation is built and stores the caller's Instant in _timestamp as
        // given. The core object only receives timestamp.coreDateTime. The additional source
        // properties were converted into a dictionary with STRING keys and VARIANT values, which
        // matches the Map<String, Any?> parameter type.
        _timestamp = timestamp
    }

}
