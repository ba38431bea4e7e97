/*
 * Turns a core camera controller into its public wrapper by reading the core object's type tag,
 * casting it to the matching core subclass and handing it to that subclass's own factory.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreCameraController
import com.sytenix.internal.jni.CoreCameraControllerType
import com.sytenix.internal.jni.CoreGlobeCameraController
import com.sytenix.internal.jni.CoreOrbitGeoElementCameraController
import com.sytenix.internal.jni.CoreOrbitLocationCameraController
import com.sytenix.internal.jni.CoreTransformationMatrixCameraController
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * The factory object to create a [CameraController] from a [CoreCameraController].
 *
 * @suppress
 */
internal open class CameraControllerFactory : ArcGISFactory<CoreCameraController, CameraController>() {

  /**
   * A null input gives null, and so does any type tag without a branch below, such as UNKNOWN.
   */
  override fun convertToPublic(coreObject: CoreCameraController?): CameraController? {

    var publicObject: CameraController? = null

    if (coreObject == null) {
      return null
    }

    // Each cast relies on the type tag matching the object's runtime class; a mismatch throws
    // ClassCastException.
    when (coreObject.objectType) {
      // The !! makes a null result from the subclass factory throw rather than return null.
      CoreCameraControllerType.GLOBECAMERACONTROLLER ->
        publicObject = GlobeCameraController.Factory.convertToPublic((coreObject as CoreGlobeCameraController))!!
      CoreCameraControllerType.ORBITGEOELEMENTCAMERACONTROLLER ->
        publicObject = OrbitGeoElementCameraController.Factory.convertToPublic((coreObject as CoreOrbitGeoElementCameraController))!!
      CoreCameraControllerType.ORBITLOCATIONCAMERACONTROLLER ->
        publicObject = OrbitLocationCameraController.Factory.convertToPublic((coreObject as CoreOrbitLocationCameraController))!!
      CoreCameraControllerType.TRANSFORMATIONMATRIXCAMERACONTROLLER ->
        publicObject = TransformationMatrixCameraController.Factory.convertToPublic((coreObject as CoreTransformationMatrixCameraController))!!
      else -> {}
    }

    return publicObject
  }
}
