package com.sytenix.mapping.view

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreCameraControllerHeadingChangedCallbackListener
import com.sytenix.internal.jni.CoreDistanceChangedCallbackListener
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreOrbitGeoElementCameraController
import com.sytenix.internal.jni.CorePitchChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.coreElement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

/**
 * An orbit camera controller that will maintain a target [GeoElement] at a given distance from
 * the camera. The location will therefore be a function of the [distance][cameraDistance] to the
 * target, the [headingOffset][cameraHeadingOffset], and the [pitchOffset][cameraPitchOffset] of
 * the camera as it is oriented around the target.
 */
public class OrbitGeoElementCameraController internal constructor(internal val coreOrbitGeoElementCameraController: CoreOrbitGeoElementCameraController) :
    CameraController(coreOrbitGeoElementCameraController) {

    /**
     * Builds the core controller from the element's core object, then caches the public element in
     * the body so the getter returns this same instance instead of wrapping it again.
     */
    public constructor(targetGeoElement: GeoElement, distance: Double) : this(
        CoreOrbitGeoElementCameraController(
            targetGeoElement.coreElement,
            distance
        )
    ) {
        // This body runs after every property initializer and init block, so the listeners are
        // already registered when the field is set.
        _targetGeoElement = targetGeoElement
    }

    /**
     * Seeded once from the core controller when it is built. After that, it changes only through
     * the distance callback, not through setCameraDistance directly.
     */
    private val _cameraDistance: MutableStateFlow<Double> =
        MutableStateFlow(coreOrbitGeoElementCameraController.cameraDistance)

    /**
     * The distance of the geocamera from the target point.
     */
    public val cameraDistance: StateFlow<Double> = _cameraDistance.asStateFlow()

    /**
     * Rereads the distance from the core controller rather than taking a value from the callback,
     * so the flow always holds the core's current value. Because a StateFlow skips equal values, a
     * repeated value emits nothing.
     */
    private val cameraDistanceChangedCallbackListener = CoreDistanceChangedCallbackListener {
        _cameraDistance.value = coreOrbitGeoElementCameraController.cameraDistance
    }

    /**
     * Seeded from the core controller, then kept current only by the heading callback.
     */
    private val _cameraHeadingOffset: MutableStateFlow<Double> =
        MutableStateFlow(coreOrbitGeoElementCameraController.cameraHeadingOffset)

    /**
     * The rotation of the camera on the heading axis.
     */
    public val cameraHeadingOffset: StateFlow<Double> = _cameraHeadingOffset.asStateFlow()

    /**
     * Rereads the heading offset from the core controller each time the core signals a change.
     */
    private val cameraHeadingOffsetChangedCallbackListener = CoreCameraControllerHeadingChangedCallbackListener {
        _cameraHeadingOffset.value = coreOrbitGeoElementCameraController.cameraHeadingOffset
    }

    /**
     * Seeded from the core controller, then kept current only by the pitch callback.
     */
    private val _cameraPitchOffset: MutableStateFlow<Double> =
        MutableStateFlow(coreOrbitGeoElementCameraController.cameraPitchOffset)

    /**
     * The inclination of the camera on the pitch axis.
     */
    public val cameraPitchOffset: StateFlow<Double> = _cameraPitchOffset.asStateFlow()

    /**
     * Rereads the pitch offset from the core controller each time the core signals a change.
     */
    private val cameraPitchOffsetChangedCallbackListener = CorePitchChangedCallbackListener {
        _cameraPitchOffset.value = coreOrbitGeoElementCameraController.cameraPitchOffset
    }

    /**
     * Set only by the secondary constructor or on first read of targetGeoElement. Instances made
     * by Factory start with it unset.
     */
    private lateinit var _targetGeoElement: GeoElement

    /**
     * Property initializers and init blocks run in textual order, so the three listeners above are
     * already non-null here. Moving this block above them would register null listeners.
     */
    init {
        coreOrbitGeoElementCameraController.setCameraDistanceChangedCallback(cameraDistanceChangedCallbackListener)
        coreOrbitGeoElementCameraController.setCameraHeadingOffsetChangedCallback(cameraHeadingOffsetChangedCallbackListener)
        coreOrbitGeoElementCameraController.setCameraPitchOffsetChangedCallback(cameraPitchOffsetChangedCallbackListener)
    }

    /**
     * The [GeoElement] where the camera is oriented and maintains a distance to.
     */
    public val targetGeoElement: GeoElement
        get() = if (::_targetGeoElement.isInitialized) {
            // Returns the cached element so repeated reads give the same object.
            _targetGeoElement
        } else {
            // Wrap the core target lazily and cache it
            (coreOrbitGeoElementCameraController.targetGeoElement.convertToPublic<Any?>()!! as GeoElement).also {
                // A null from the core target makes the !! above throw a NullPointerException, and
                // nothing is cached.
                _targetGeoElement = it
            }
        }

    /**
     * Sets the inclination of the camera on the pitch axis.
     */
    public fun setCameraPitchOffset(cameraPitchOffset: Double) {
        // The flow is not written here. cameraPitchOffset updates only when the core fires its
        // pitch callback.
        coreOrbitGeoElementCameraController.cameraPitchOffset = cameraPitchOffset
    }

    /**
     * The maximum inclination of the camera on the pitch axis.
     */
    public var maxCameraPitchOffset: Double
        get() = coreOrbitGeoElementCameraController.maxCameraPitchOffset
        set(value) {
            // Passed straight to the core controller with no range check in this class.
            coreOrbitGeoElementCameraController.maxCameraPitchOffset = value
        }

    /**
     * The minimum inclination of the camera on the pitch axis.
     */
    public var minCameraPitchOffset: Double
        get() = coreOrbitGeoElementCameraController.minCameraPitchOffset
        set(value) {
            coreOrbitGeoElementCameraController.minCameraPitchOffset = value
        }

    /**
     * Sets the rotation of the camera on the heading axis.
     */
    public fun setCameraHeadingOffset(cameraHeadingOffset: Double) {
        // The flow is not written here. cameraHeadingOffset updates only when the core fires its
        // heading callback.
        coreOrbitGeoElementCameraController.cameraHeadingOffset = cameraHeadingOffset
    }

    /**
     * The maximum rotation of the camera on the heading axis.
     */
    public var maxCameraHeadingOffset: Double
        get() = coreOrbitGeoElementCameraController.maxCameraHeadingOffset
        set(value) {
            coreOrbitGeoElementCameraController.maxCameraHeadingOffset = value
        }

    /**
     * The minimum rotation of the camera on the heading axis.
     */
    public var minCameraHeadingOffset: Double
        get() = coreOrbitGeoElementCameraController.minCameraHeadingOffset
        set(value) {
            coreOrbitGeoElementCameraController.minCameraHeadingOffset = value
        }

    /**
     * When set to true this will pitch the camera with the [targetGeoElement] as it moves along a
     * slope. The pitch will be correct if the geographic location of the [targetGeoElement] is
     * above or below the ground.
     */
    public var isAutoPitchEnabled: Boolean
        get() = coreOrbitGeoElementCameraController.isAutoPitchEnabled
        set(value) {
            coreOrbitGeoElementCameraController.isAutoPitchEnabled = value
        }

    /**
     * When set to true the camera and targetGeoElement maintains
     * a constant heading with respect to the ECEF reference frame.
     * For example if isAutoHeadingEnabled was to be true for a [targetGeoElement] moving on the
     * WGS84 equator with a heading of east. If the location of the [targetGeoElement] were to
     * move to longitude 30 the camera would remain heading of east rather than maintain the same
     * heading in relation to the geographic location.
     */
    public var isAutoHeadingEnabled: Boolean
        get() = coreOrbitGeoElementCameraController.isAutoHeadingEnabled
        set(value) {
            coreOrbitGeoElementCameraController.isAutoHeadingEnabled = value
        }

    /**
     * When set to true the camera will roll with the [targetGeoElement] as it moves along a
     * non-linear path. The roll is defined by the rotation about the axis connecting the camera to
     * the [targetGeoElement]. If the path of the [targetGeoElement] curves to the left or right
     * the camera will roll in the same direction.
     */
    public var isAutoRollEnabled: Boolean
        get() = coreOrbitGeoElementCameraController.isAutoRollEnabled
        set(value) {
            coreOrbitGeoElementCameraController.isAutoRollEnabled = value
        }

    /**
     * When set to false the camera distance will not be changed in response to
     * gestures such as pinch or double-tap. The distance may still be changed using the API.
     */
    public var isCameraDistanceInteractive: Boolean
        get() = coreOrbitGeoElementCameraController.isCameraDistanceInteractive
        set(value) {
            coreOrbitGeoElementCameraController.isCameraDistanceInteractive = value
        }

    /**
     * When set to false the camera heading offset will not be changed in response to
     * gestures such as twisted pinch. The heading may still be changed using the API.
     */
    public var isCameraHeadingOffsetInteractive: Boolean
        get() = coreOrbitGeoElementCameraController.isCameraHeadingOffsetInteractive
        set(value) {
            coreOrbitGeoElementCameraController.isCameraHeadingOffsetInteractive = value
        }

    /**
     * When set to false the camera pitch offset will not be changed in response to
     * gestures such as two-finger drag. The pitch may still be changed using the API.
     */
    public var isCameraPitchOffsetInteractive: Boolean
        get() = coreOrbitGeoElementCameraController.isCameraPitchOffsetInteractive
        set(value) {
            coreOrbitGeoElementCameraController.isCameraPitchOffsetInteractive = value
        }

    /**
     * Determines where the camera will point to on the target geo-element.
     * The value is a fraction of the height of the screen,
     * with positive values placing the start of the offset towards the top of the screen,
     * negative towards the bottom of the screen.
     *
     * For example if the value was 0.5,
     * the start of the offset would be set on a position
     * above the screen center by half the total screen height.
     */
    public var targetVerticalScreenFactor: Float
        get() = coreOrbitGeoElementCameraController.targetVerticalScreenFactor
        set(value) {
            coreOrbitGeoElementCameraController.targetVerticalScreenFactor = value
        }

    /**
     * The minimum distance of the geocamera from the target point.
     */
    public var minCameraDistance: Double
        get() = coreOrbitGeoElementCameraController.minCameraDistance
        set(value) {
            // Passed straight to the core controller with no check against maxCameraDistance in
            // this class.
            coreOrbitGeoElementCameraController.minCameraDistance = value
        }

    /**
     * The maximum distance of the geocamera from the target point.
     */
    public var maxCameraDistance: Double
        get() = coreOrbitGeoElementCameraController.maxCameraDistance
        set(value) {
            coreOrbitGeoElementCameraController.maxCameraDistance = value
        }

    /**
     * The X offset of the target location, with respect to the target
     *
     * This is the horizontal offset from the target axis to the center of the target's geoElement.
     *
     * Shifting this value positive will move the geoElement rightwards in the view.
     * Autohead needs to be disabled for [targetOffsetX] to have an effect.
     */
    public var targetOffsetX: Double
        get() = coreOrbitGeoElementCameraController.targetOffsetX
        set(value) {
            coreOrbitGeoElementCameraController.targetOffsetX = value
        }

    /**
     * The Y offset of the target location, with respect to the target
     *
     * This is the vertical offset from the target axis to the center of the target's geoElement.
     *
     * Shifting this value positive will move the geoElement towards the top of the view.
     * Autohead needs to be disabled for [targetOffsetY] to have an effect.
     */
    public var targetOffsetY: Double
        get() = coreOrbitGeoElementCameraController.targetOffsetY
        set(value) {
            coreOrbitGeoElementCameraController.targetOffsetY = value
        }

    /**
     * The Z offset of the target location, with respect to the target
     *
     * This is the depth offset from the target axis to the center of the target's geoElement.
     *
     * Shifting this value positive will move the geoElement into the screen.
     */
    public var targetOffsetZ: Double
        get() = coreOrbitGeoElementCameraController.targetOffsetZ
        set(value) {
            coreOrbitGeoElementCameraController.targetOffsetZ = value
        }

    /**
     * Sets the distance of the geocamera from the target point.
     */
    public fun setCameraDistance(cameraDistance: Double) {
        // The flow is not written here. cameraDistance updates only when the core fires its
        // distance callback.
        coreOrbitGeoElementCameraController.cameraDistance = cameraDistance
    }

    /**
     * Sets the target offsets to the given values asynchronously over the given duration.
     *
     * @param x The desired absolute x offset of the geocamera.
     * @param y The desired absolute y offset of the geocamera.
     * @param z The desired absolute z offset of the geocamera.
     * @param duration The animation duration. If [duration] is 0.0F, the offsets change without
     * animation.
     * @return the result of this set. Returns true when the set is completed.
     * If there is an error while setting the offsets, an error result will be returned.
     */
    public suspend fun setTargetOffsets(
        x: Double,
        y: Double,
        z: Double,
        duration: Float
    ): Result<Boolean> {
        // runCatching also catches CancellationException, so that case is picked out below.
        val result = runCatching {
            // A null wrapper makes !! throw inside runCatching, so it comes back as a failed
            // Result rather than escaping.
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreOrbitGeoElementCameraController.setTargetOffsetsAsync(x, y, z, duration)
            )!!
            // Suspends until the core task completes, then reads its result element as a Boolean.
            wrapper.await { coreElement: CoreElement -> coreElement.valueAsBool }
        }
        val exception = result.exceptionOrNull()
        // Cancellation is rethrown so the calling coroutine is cancelled as normal instead of
        // getting a failed Result. All other errors stay inside the Result.
        if (exception != null && exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * For the specified time, move the camera with the provided accelerations.
     *
     * @param distanceDelta The distance rate at the end of the move.
     * @param headingDelta The heading rate at the end of the move.
     * @param pitchDelta The pitch rate at the end of the move.
     * @param duration The duration of the move in seconds.
     * @return the result of this move. Returns true when the move is completed.
     * If there is an error while moving the camera, an error result will be returned.
     */
    public suspend fun moveCamera(
        distanceDelta: Double,
        headingDelta: Double,
        pitchDelta: Double,
        duration: Float
    ): Result<Boolean> {
        // runCatching also catches CancellationException, so that case is picked out below.
        val result = runCatching {
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreOrbitGeoElementCameraController.moveCameraAsync(distanceDelta, headingDelta, pitchDelta, duration)
            )!!
            // Suspends until the core move task completes, then reads its result element as a
            // Boolean.
            wrapper.await { coreElement: CoreElement -> coreElement.valueAsBool }
        }
        val exception = result.exceptionOrNull()
        // Cancellation is rethrown so the calling coroutine is cancelled as normal. All other
        // errors are returned as a failed Result.
        if (exception != null && exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Wraps an existing core controller through the primary constructor. Here targetGeoElement is
     * left unset and is wrapped from the core on first read.
     */
    internal object Factory: WrappingFactory<CoreOrbitGeoElementCameraController, OrbitGeoElementCameraController>(
        ::OrbitGeoElementCameraController)
}
