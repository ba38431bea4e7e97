package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreCameraController

/**
 * CameraController is the base class for all camera control implementations that are responsible for
 * manupulating the camera based on their particular logic and the view navigation interaction.
 */
public sealed class CameraController(internal val coreCameraController: CoreCameraController) {

    /**
     * Converted from the core controller's type on every read; nothing is cached.
     */
    internal val objectType: CameraControllerType
        get() = CameraControllerType.Factory.convertToPublic(coreCameraController.objectType)

    internal object Factory : CameraControllerFactory()
}
