package com.sytenix.mapping.view

import com.sytenix.geometry.Point
import com.sytenix.internal.jni.CoreCamera
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A [Camera] defines the viewpoint (view) of a [Scene].
 *
 * @property heading The heading in degrees. North is zero degrees, measured clockwise.
 * @property location The position of the camera which includes a coordinate point and SpatialReference, and the altitude in meters.
 * @property pitch The pitch in degrees. Straight down is zero degrees, and horizontal is 90 degrees.
 * @property roll The roll in degrees. Level (upright) is zero degrees. Positive values are counterclockwise (left wing down).
 * @property transformationMatrix The transformation matrix that expresses the camera's location, heading, and pitch.
 *
 * @constructor Creates a Camera with the specified [latitude], [longitude], [altitude], [heading],
 * [pitch], and [roll].
 *
 * @param latitude The camera Latitude in decimal degrees
 * @param longitude The camera Longitude in decimal degrees
 * @param altitude The camera altitude in meters above the geoid.
 * @param heading The heading, in degrees. North is 0 degrees.
 * @param pitch The pitch in degrees. 0.0 degrees is looking straight down.
 * @param roll The roll, in degrees.
 */
public class Camera internal constructor(internal val coreCamera: CoreCamera) {

    public constructor(
        latitude: Double,
        longitude: Double,
        altitude: Double,
        heading: Double,
        pitch: Double,
        roll: Double
    ) : this(CoreCamera(latitude, longitude, altitude, heading, pitch, roll))

    public constructor(
        locationPoint: Point,
        heading: Double,
        pitch: Double,
        roll: Double
    ) : this(CoreCamera(locationPoint.corePoint, heading, pitch, roll))

    public constructor(
        lookAtPoint: Point,
        distance: Double,
        heading: Double,
        pitch: Double,
        roll: Double
    ) : this(CoreCamera(lookAtPoint.corePoint, distance, heading, pitch, roll))

    /**
     * Keeps the given matrix so the getter returns this same instance instead of converting it
     * back from the core.
     */
    public constructor(transformationMatrix: TransformationMatrix) : this(
        CoreCamera(
            transformationMatrix.coreTransformationMatrix
        )
    ) {
        _transformationMatrix = transformationMatrix
    }

    /**
     * Every NaN argument in these camera operations is passed to the core as 0.0. `!!` throws
     * NullPointerException if the core result converts to null.
     */
    public fun elevate(deltaAltitude: Double): Camera = Factory.convertToPublic(coreCamera.elevate(if (deltaAltitude.isNaN()) 0.0 else deltaAltitude))!!

    /**
     * Heading, pitch and roll are read from the core on every access and are never cached.
     */
    public val heading: Double get() = coreCamera.heading

    private var _location: Point? = null
    /**
     * Converted once on first read and cached. Later reads return the same Point.
     */
    public val location: Point
        get() {
            if (_location == null) {
                _location = Point.Factory.convertToPublic(coreCamera.location)
            }
            return _location!!
        }

    public val pitch: Double get() = coreCamera.pitch
    public val roll: Double get() = coreCamera.roll

    private var _transformationMatrix: TransformationMatrix? = null
    /**
     * Lazily converted and cached like location, unless a constructor already supplied it.
     */
    public val transformationMatrix: TransformationMatrix
        get() {
            if (_transformationMatrix == null) {
                _transformationMatrix =
                    TransformationMatrix.Factory.convertToPublic(coreCamera.transformationMatrix)
            }
            return _transformationMatrix!!
        }

    public fun moveForward(distance: Double): Camera = Factory.convertToPublic(coreCamera.moveForward(if (distance.isNaN()) 0.0 else distance))!!

    public fun moveTo(location: Point): Camera = Factory.convertToPublic(coreCamera.moveTo(location.corePoint))!!

    public fun moveToward(targetPoint: Point, distance: Double): Camera = Factory.convertToPublic(coreCamera.moveToward(targetPoint.corePoint, if (distance.isNaN()) 0.0 else distance))!!

    public fun rotateAround(targetPoint: Point, deltaHeading: Double, deltaPitch: Double, deltaRoll: Double): Camera = Factory.convertToPublic(coreCamera.rotateAround(targetPoint.corePoint, if (deltaHeading.isNaN()) 0.0 else deltaHeading, if (deltaPitch.isNaN()) 0.0 else deltaPitch, if (deltaRoll.isNaN()) 0.0 else deltaRoll))!!

    public fun rotateTo(heading: Double, pitch: Double, roll: Double): Camera = Factory.convertToPublic(coreCamera.rotateTo(if (heading.isNaN()) 0.0 else heading, if (pitch.isNaN()) 0.0 else pitch, if (roll.isNaN()) 0.0 else roll))!!

    /**
     * A NaN factor becomes 0.0, not 1.0.
     */
    public fun zoomToward(targetPoint: Point, factor: Double): Camera = Factory.convertToPublic(coreCamera.zoomToward(targetPoint.corePoint, if (factor.isNaN()) 0.0 else factor))!!

    internal object Factory : WrappingFactory<CoreCamera, Camera>(::Camera)
}
