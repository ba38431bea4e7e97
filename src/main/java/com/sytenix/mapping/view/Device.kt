package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreDevice
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This holds information about the current display environment.
 */
public class Device(internal val coreDevice: CoreDevice) {

  /**
   * If the conversion yields null, the `!!` throws NullPointerException instead of returning a
   * nullable Device.
   */
  public companion object {
    /**
     * Creates an OpenGL device within the SDK.
     */
    public fun createOgl(): Device = Factory.convertToPublic(
      CoreDevice.createOGL()
    )!!
  }

  /**
   * Builds the wrapper by passing the CoreDevice to the Device constructor.
   */
  internal object Factory : WrappingFactory<CoreDevice, Device>(::Device)
}
