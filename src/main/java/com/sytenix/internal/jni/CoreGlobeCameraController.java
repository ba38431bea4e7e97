/*
 * Adds only a from-handle factory to CoreCameraController; a zero handle gives null, and any other
 * handle is given to a new wrapper.
 */
package com.sytenix.internal.jni;

public class CoreGlobeCameraController extends CoreCameraController {


  public CoreGlobeCameraController() {
  }

  public static CoreGlobeCameraController createCoreGlobeCameraControllerFromHandle(final long handle) {
    CoreGlobeCameraController result = null;
    if (handle != 0) {
      result = new CoreGlobeCameraController();
      result.mHandle = handle;
    }
    return result;
  }

}
