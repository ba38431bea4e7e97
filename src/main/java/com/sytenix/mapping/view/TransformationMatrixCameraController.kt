package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreOriginCameraChangedCallbackListener
import com.sytenix.internal.jni.CoreTransformationMatrixCameraController
import com.sytenix.internal.jni.CoreTranslationFactorChangedCallbackListener
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A type of camera controller that is positioned in the scene using a TransformationMatrix and
 * views the scene from an Origin Camera.
 *
 * @see [CameraController][com.sytenix.mapping.view.CameraController]
 */
public class TransformationMatrixCameraController(
  internal val coreTransformationMatrixCameraController: CoreTransformationMatrixCameraController
) : CameraController(coreTransformationMatrixCameraController) {

  /**
   * Initializes a TransformationMatrixCameraController with a default origin camera and
   * transformation matrix.
   */
  public constructor() : this(CoreTransformationMatrixCameraController())

  /**
   * Initializes a TransformationMatrixCameraController with the given origin camera.
   *
   * @param originCamera the Camera
   */
  public constructor(originCamera: Camera) : this(CoreTransformationMatrixCameraController(originCamera.coreCamera))

  /**
   * The origin camera for which the camera location, rotation and heading
   * values are tracked for. The current origin camera can be set in the
   * controller.
   */
  private val _originCamera: MutableStateFlow<Camera> =
    MutableStateFlow(Camera.Factory.convertToPublic(coreTransformationMatrixCameraController.originCamera)!!)

  public val originCamera: StateFlow<Camera> = _originCamera.asStateFlow()

  /**
   * The flow is updated only from this callback and re-reads the core origin camera.
   * setOriginCamera never writes the flow itself.
   */
  private val originCameraChangedCallbackListener = CoreOriginCameraChangedCallbackListener {
    _originCamera.value = Camera.Factory.convertToPublic(coreTransformationMatrixCameraController.originCamera)!!
  }

  /**
   * The factor that scales the positions specified in units of the TransformationMatrix space.
   */
  private val _translationFactor: MutableStateFlow<Double> =
    MutableStateFlow(coreTransformationMatrixCameraController.translationFactor)

  public val translationFactor: StateFlow<Double> = _translationFactor.asStateFlow()

  private val translationFactorChangedCallbackListener =
    CoreTranslationFactorChangedCallbackListener {
      // The flow is updated only here, with the core value re-read. setTranslationFactor never
      // writes the flow directly.
      _translationFactor.value = coreTransformationMatrixCameraController.translationFactor
    }

  /**
   * Controls the distance of the clipping plane from the viewer in map/scene units.
   * A null, NaN or negative value is stored as 0.0; a stored value that is not positive
   * or is NaN is read back as null.
   */
  public var clippingDistance: Double?
    get() = if (coreTransformationMatrixCameraController.clippingDistance.lte(0.0) ||
      coreTransformationMatrixCameraController.clippingDistance.isNaN()
    ) null else coreTransformationMatrixCameraController.clippingDistance
    set(value) {
      // Setting null, NaN or -5.0 stores 0.0, which the getter reads back as null. Setting 100.0
      // stores and reads back 100.0.
      coreTransformationMatrixCameraController.clippingDistance =
        if (value == null || value.isNaN() || value < 0) 0.0 else value
    }

  /**
   * The transformation matrix used to define ("move") the origin camera in the transformation matrix
   * space. Moving the camera means "moving" the local origin of the world upon which the camera operates.
   */
  private var _transformationMatrix: TransformationMatrix? = null
  /**
   * The first read wraps the core matrix and caches it. After that, and after any set, the getter
   * returns the cached object without reading the core again.
   */
  public var transformationMatrix: TransformationMatrix
    get() = _transformationMatrix
      ?: TransformationMatrix.Factory.convertToPublic(coreTransformationMatrixCameraController.transformationMatrix)!!.also {
        _transformationMatrix = it
      }
    set(value) {
      _transformationMatrix = value
      coreTransformationMatrixCameraController.transformationMatrix = value.coreTransformationMatrix
    }

  /**
   * Kotlin runs property initializers in declaration order, so both listeners exist by the time
   * this block runs. Declaring this block above them would register null listeners.
   */
  init {
    coreTransformationMatrixCameraController.setOriginCameraChangedCallback(originCameraChangedCallbackListener)
    coreTransformationMatrixCameraController.setTranslationFactorChangedCallback(
      translationFactorChangedCallbackListener
    )
  }

  /**
   * Sets the origin camera.
   *
   * @param originCamera is the origin camera
   */
  public fun setOriginCamera(originCamera: Camera): Unit =
    coreTransformationMatrixCameraController.setOriginCamera(originCamera.coreCamera)

  /**
   * Sets the factor that scales the positions specified in units of the transformation matrix space.
   *
   * @param translationFactor is the factor by which coordinates are scaled
   */
  public fun setTranslationFactor(translationFactor: Double): Unit =
    coreTransformationMatrixCameraController.setTranslationFactor(translationFactor)

  /**
   * Wraps an existing core controller through the primary constructor. The public constructors
   * create a new core controller instead.
   */
  internal companion object Factory :
    WrappingFactory<CoreTransformationMatrixCameraController, TransformationMatrixCameraController>(::TransformationMatrixCameraController)
}
