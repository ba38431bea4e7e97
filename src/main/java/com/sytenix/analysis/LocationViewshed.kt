package com.sytenix.analysis

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreLocationViewshed
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.view.Camera

/**
 * A specific type of viewshed defined by a single location.
 *
 * This class can be used to create a standard viewshed with the following parameters:
 * - Location.
 * - Viewing direction/heading.
 * - Pitch.
 * - Horizontal angle.
 * - Vertical angle.
 * - Distances for minDistance and maxDistance (optional parameters).
 *
 * It can also create a viewshed from a [Camera] object, in which case the camera's location,
 * heading, pitch, field of view, and frustum will be used.
 */
public class LocationViewshed internal constructor(
    internal val coreLocationViewshed: CoreLocationViewshed,
    addToCache: Boolean
) : Viewshed(coreViewshed = coreLocationViewshed) {

    /**
     * Holds the location set or first read; Core is consulted only while this is null.
     */
    private var _location: Point? = null

    init {
        if (addToCache) {
            Factory.cache(coreLocationViewshed, this)
        }
    }

    /**
     * The rotation (in degrees) of the viewshed clockwise from 0 degrees north.
     */
    public var heading: Double
        get() = coreLocationViewshed.heading
        set(value) {
            // Heading and pitch are not cached; reads and writes go straight to Core.
            coreLocationViewshed.heading = value
        }

    /**
     * The location of the viewshed.
     */
    public var location: Point
        get() = _location ?: Point.Factory.convertToPublic(coreLocationViewshed.location)!!
            .also { _location = it }
        set(value) {
            // The cached point is set before Core so the getter returns this same instance.
            _location = value
            coreLocationViewshed.location = value.corePoint
        }

    /**
     * The angle of the viewshed 'look at' relative to the horizon.
     */
    public var pitch: Double
        get() = coreLocationViewshed.pitch
        set(value) {
            coreLocationViewshed.pitch = value
        }

    /**
     * Creates a Viewshed object from a camera. This uses the camera's location, heading, pitch,
     * vertical angle, and horizontal angle.  Optional minimum and maximum distances can also be included.
     */
    public constructor(
        camera: Camera,
        minDistance: Double? = null,
        maxDistance: Double? = null
    ) : this(
        CoreLocationViewshed(
            camera.coreCamera,
            if (minDistance != null && !minDistance.isNaN() && minDistance >= 0.0) minDistance else 0.0,
            if (maxDistance != null && !maxDistance.isNaN() && maxDistance >= 0.0) maxDistance else 0.0
        ),
        true
    )

    /**
     * Creates a viewshed with the following parameters:
     * - Location.
     * - Viewing direction/heading.
     * - Pitch.
     * - Horizontal angle.
     * - Vertical angle.
     * - Distances for minDistance and maxDistance (optional parameters).
     */
    public constructor(
        location: Point,
        heading: Double,
        pitch: Double,
        horizontalAngle: Double,
        verticalAngle: Double,
        minDistance: Double? = null,
        maxDistance: Double? = null
    ) : this(
        CoreLocationViewshed(
            location.corePoint,
            heading,
            pitch,
            horizontalAngle,
            verticalAngle,
            if (minDistance != null && !minDistance.isNaN() && minDistance >= 0.0) minDistance else 0.0,
            if (maxDistance != null && !maxDistance.isNaN() && maxDistance >= 0.0) maxDistance else 0.0
        ),
        true
    ) {
        // The camera constructor leaves this null, so its first read converts from Core. Both
        // constructors pass min or max distance as 0.0 when it is null, NaN or negative, and the
        // Viewshed getters report 0.0 back as null. For example, minDistance = -5.0 is stored as
        // 0.0 and read as null.
        _location = location
    }

    /**
     * Updates the viewshed based on the [Camera].
     */
    public fun updateFromCamera(camera: Camera) {
        // The Core object is updated here, using the camera's values; the cached location is cleared.
        coreLocationViewshed.updateFromCamera(camera.coreCamera)
        _location = null
    }

    internal object Factory : WrapperCachingFactory<CoreLocationViewshed, LocationViewshed>(::LocationViewshed)
}
