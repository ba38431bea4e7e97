/*
 * Wraps a CoreGlobeCameraController as a public CameraController, passing the same core object up
 * to the base class.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGlobeCameraController
import com.sytenix.internal.wrapping.WrappingFactory

public class GlobeCameraController(
  internal val coreGlobeCameraController: CoreGlobeCameraController
) : CameraController(coreGlobeCameraController) {
  public constructor() : this(CoreGlobeCameraController())

  /**
   * Builds a GlobeCameraController around an existing core controller for the wrapping code.
   */
  internal object Factory :
    WrappingFactory<CoreGlobeCameraController, GlobeCameraController>(
      { GlobeCameraController(it) }
    )
}
