package com.sytenix.mapping.view

import com.sytenix.geometry.Point
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreCameraControllerHeadingChangedCallbackListener
import com.sytenix.internal.jni.CoreDistanceChangedCallbackListener
import com.sytenix.internal.jni.CoreOrbitLocationCameraController
import com.sytenix.internal.jni.CorePitchChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Camera controller that orbits the camera around a target location.
 */
public class OrbitLocationCameraController internal constructor(
    @get:Throws()
    internal val coreOrbitLocationCameraController: CoreOrbitLocationCameraController
) : CameraController(coreOrbitLocationCameraController) {
    private var _targetLocation: Point? = null
    /**
     * The ``Point`` that the orbit camera controller orbits around.
     */
    public val targetLocation: Point
        get() {
            // The point is converted once and cached in _targetLocation. Later reads return that
            // same instance, and nothing in this class clears it, so a later change to the core
            // target is not seen here.
            return _targetLocation ?: Point.Factory.convertToPublic(
                coreOrbitLocationCameraController.targetLocation
            )!!.also { _targetLocation = it }
        }

    private val _cameraDistance: MutableStateFlow<Double?> =
        MutableStateFlow(coreOrbitLocationCameraController.cameraDistance)

    /**
     * Gets the camera distance.
     */
    public val cameraDistance: StateFlow<Double?> = _cameraDistance.asStateFlow()

    private val cameraDistanceChangedCallbackListener: CoreDistanceChangedCallbackListener =
        CoreDistanceChangedCallbackListener {
            // This reads the current core value rather than any callback argument. StateFlow drops
            // a value equal to the current one, so a callback with no net change emits nothing.
            _cameraDistance.value = coreOrbitLocationCameraController.cameraDistance
        }

    private val _cameraHeadingOffset: MutableStateFlow<Double?> =
        MutableStateFlow(coreOrbitLocationCameraController.cameraHeadingOffset)

    /**
     * Gets the camera heading offset.
     */
    public val cameraHeadingOffset: StateFlow<Double?> = _cameraHeadingOffset.asStateFlow()

    private val cameraHeadingOffsetChangedCallbackListener: CoreCameraControllerHeadingChangedCallbackListener =
        CoreCameraControllerHeadingChangedCallbackListener {
            _cameraHeadingOffset.value = coreOrbitLocationCameraController.cameraHeadingOffset
        }

    private val _cameraPitchOffset: MutableStateFlow<Double?> =
        MutableStateFlow(coreOrbitLocationCameraController.cameraPitchOffset)

    /**
     * Gets the camera pitch offset.
     */
    public val cameraPitchOffset: StateFlow<Double?> = _cameraPitchOffset.asStateFlow()

    private val cameraPitchOffsetChangedCallbackListener:
        CorePitchChangedCallbackListener =
        CorePitchChangedCallbackListener {
            _cameraPitchOffset.value = coreOrbitLocationCameraController.cameraPitchOffset
        }

    /**
     * This block must stay below the three listener properties. Initializers run in declaration
     * order, so moving it up would register listeners that are still null. The flows are seeded
     * once at construction and after that change only through these callbacks.
     */
    init {
        coreOrbitLocationCameraController.setCameraDistanceChangedCallback(
            cameraDistanceChangedCallbackListener
        )
        coreOrbitLocationCameraController.setCameraHeadingOffsetChangedCallback(
            cameraHeadingOffsetChangedCallbackListener
        )
        coreOrbitLocationCameraController.setCameraPitchOffsetChangedCallback(
            cameraPitchOffsetChangedCallbackListener
        )
    }

    /**
     * Creates an ArcGIS Maps SDK OrbitLocationCameraController specifying the ``distance`` from the ``targetPoint``.
     *
     * @param targetPoint The point around which the camera controller moves the current camera.
     * @param distance The distance from the target point.
     */
    public constructor(targetPoint: Point, distance: Double):
        this(CoreOrbitLocationCameraController(targetPoint.corePoint, distance))

    /**
     * Indicates whether the camera distance is user interactive.
     *
     * @see setCameraDistance
     */
    public var isCameraDistanceInteractive: Boolean
        get() = coreOrbitLocationCameraController.isCameraDistanceInteractive
        set(value) {
            coreOrbitLocationCameraController.isCameraDistanceInteractive = value
        }

    /**
     * Indicates whether the camera heading offset is user interactive.
     *
     * @see setCameraHeadingOffset
     */
    public var isCameraHeadingOffsetInteractive: Boolean
        get() = coreOrbitLocationCameraController.isCameraHeadingOffsetInteractive
        set(value) {
            coreOrbitLocationCameraController.isCameraHeadingOffsetInteractive = value
        }

    /**
     * Indicates whether the camera pitch offset is user interactive.
     *
     * @see setCameraPitchOffset
     */
    public var isCameraPitchOffsetInteractive: Boolean
        get() = coreOrbitLocationCameraController.isCameraPitchOffsetInteractive
        set(value) {
            coreOrbitLocationCameraController.isCameraPitchOffsetInteractive = value
        }

    /**
     * Gets or sets the maximum camera distance.
     */
    public var maxCameraDistance: Double
        get() = coreOrbitLocationCameraController.maxCameraDistance
        set(value) {
            // No range check or min/max ordering is applied in this class. Each limit setter
            // passes its value straight to the core controller.
            coreOrbitLocationCameraController.maxCameraDistance = value
        }

    /**
     * Gets or sets the maximum camera heading offset.
     */
    public var maxCameraHeadingOffset: Double
        get() = coreOrbitLocationCameraController.maxCameraHeadingOffset
        set(value) {
            coreOrbitLocationCameraController.maxCameraHeadingOffset = value
        }

    /**
     * Gets or sets the maximum camera pitch offset.
     */
    public var maxCameraPitchOffset: Double
        get() = coreOrbitLocationCameraController.maxCameraPitchOffset
        set(value) {
            coreOrbitLocationCameraController.maxCameraPitchOffset = value
        }

    /**
     * Gets or sets the minimum camera distance.
     */
    public var minCameraDistance: Double
        get() = coreOrbitLocationCameraController.minCameraDistance
        set(value) {
            coreOrbitLocationCameraController.minCameraDistance = value
        }

    /**
     * Gets or sets the minimum camera heading offset.
     */
    public var minCameraHeadingOffset: Double
        get() = coreOrbitLocationCameraController.minCameraHeadingOffset
        set(value) {
            coreOrbitLocationCameraController.minCameraHeadingOffset = value
        }

    /**
     * Gets or sets the minimum camera pitch offset.
     */
    public var minCameraPitchOffset: Double
        get() = coreOrbitLocationCameraController.minCameraPitchOffset
        set(value) {
            coreOrbitLocationCameraController.minCameraPitchOffset = value
        }

    /**
     * Creates an ArcGIS Maps SDK OrbitLocationCameraController specifying the ``cameraPoint`` and ``targetPoint``.
     *
     * @param targetPoint The point around which the camera controller moves the current camera.
     * @param cameraPoint The point from which the camera will see the target.
     */
    public constructor(targetPoint: Point, cameraPoint: Point):
        this(CoreOrbitLocationCameraController(targetPoint.corePoint, cameraPoint.corePoint))

    /**
     * Defines a coroutine function to move the camera on the target
     * by the given ``distanceDelta``, ``headingDelta``, and ``pitchDelta``.
     *
     * @param distanceDelta the relative distance with which to move the [cameraDistance]
     * @param headingDelta the relative heading with which to move the [cameraHeadingOffset]
     * @param pitchDelta the relative pitch with which to move the [cameraPitchOffset]
     * @param duration the movement duration
     *
     * @returns a Result instance containing either the [Boolean] returned by the move
     * or the error that occurred during execution
     */
    public suspend fun moveCamera(
        distanceDelta: Double,
        headingDelta: Double,
        pitchDelta: Double,
        duration: Float,
    ): Result<Boolean> =
        try {
            // If conversion yields null, the NullPointerException thrown here is caught below and
            // returned as Result.failure.
            val task = CoreTaskWrapper.Factory.convertToPublic(
                coreOrbitLocationCameraController.moveCameraAsync(
                    distanceDelta,
                    headingDelta,
                    pitchDelta,
                    duration
                )
            )!!
            // Each core result element is read as a Boolean, which becomes the success value.
            val result = task.await { coreElement ->
                coreElement.valueAsBool
            }
            Result.success(result)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine ends as cancelled instead of
            // getting it back as a Result.failure.
            throw e
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }

    /**
     * Sets the camera distance.
     *
     * @param cameraDistance The new camera distance.
     */
    public fun setCameraDistance(cameraDistance: Double) {
        // This does not write _cameraDistance. The flow changes only when the core fires the
        // distance callback registered in init.
        coreOrbitLocationCameraController.cameraDistance = cameraDistance
    }

    /**
     * Sets the camera heading offset.
     *
     * @param cameraHeadingOffset The new camera heading offset.
     */
    public fun setCameraHeadingOffset(cameraHeadingOffset: Double) {
        // As with distance, cameraHeadingOffset updates only through the heading callback, not
        // from this call.
        coreOrbitLocationCameraController.cameraHeadingOffset = cameraHeadingOffset
    }

    /**
     * Sets the camera pitch offset.
     *
     * @param cameraPitchOffset The new camera pitch offset.
     */
    public fun setCameraPitchOffset(cameraPitchOffset: Double) {
        coreOrbitLocationCameraController.cameraPitchOffset = cameraPitchOffset
    }

    /**
     * This wraps an existing core controller through the internal constructor, which also
     * registers the three change callbacks on it.
     */
    public object Factory : WrappingFactory<CoreOrbitLocationCameraController, OrbitLocationCameraController>(
        ::OrbitLocationCameraController
    )
}
