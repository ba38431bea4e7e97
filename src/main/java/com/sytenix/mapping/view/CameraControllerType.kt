package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreCameraControllerType

/**
 * A type for [CameraController] trait
 */
public sealed class CameraControllerType(internal val coreCameraControllerType: CoreCameraControllerType) {

  /**
   * The controller controls a globally-positioned camera.
   */
  object GlobeCameraController : CameraControllerType(CoreCameraControllerType.GLOBECAMERACONTROLLER)

  /**
   * The controller controls a camera that orbits a particular geoelement.
   */
  object OrbitGeoElementCameraController : CameraControllerType(CoreCameraControllerType.ORBITGEOELEMENTCAMERACONTROLLER)

  /**
   * The controller controls a camera that orbits a Map Location.
   */
  object OrbitLocationCameraController : CameraControllerType(CoreCameraControllerType.ORBITLOCATIONCAMERACONTROLLER)

  /**
   * The controller controls a camera using a given transformation matrix.
   */
  object TransformationMatrixCameraController : CameraControllerType(CoreCameraControllerType.TRANSFORMATIONMATRIXCAMERACONTROLLER)

  /**
   * Unknown camera controller type.
   */
  object Unknown : CameraControllerType(CoreCameraControllerType.UNKNOWN)
  /**
   * A factory for [CameraControllerType], internal use only.
   */
  internal object Factory {
    /**
     * Maps each core constant to its singleton object, the reverse of coreCameraControllerType.
     * UNKNOWN maps to Unknown here, whereas CameraControllerFactory returns null for it.
     */
    fun convertToPublic(coreCameraControllerType: CoreCameraControllerType): CameraControllerType {
      // The `when` is used as an expression with no else branch. A new core constant therefore
      // stops compilation here until it gets a branch.
      return when (coreCameraControllerType) {
        CoreCameraControllerType.GLOBECAMERACONTROLLER -> GlobeCameraController
        CoreCameraControllerType.ORBITGEOELEMENTCAMERACONTROLLER -> OrbitGeoElementCameraController
        CoreCameraControllerType.ORBITLOCATIONCAMERACONTROLLER -> OrbitLocationCameraController
        CoreCameraControllerType.TRANSFORMATIONMATRIXCAMERACONTROLLER -> TransformationMatrixCameraController
        CoreCameraControllerType.UNKNOWN -> Unknown
      }
    }
  }
}
