package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreDeviceOrientation

/**
 * The orientation of the tablet or mobile device in the hand.
 */
public sealed class DeviceOrientation(internal val coreDeviceOrientation: CoreDeviceOrientation) {

  /**
   * The device's physical orientation is a default portrait mode.
   */
  object Portrait : DeviceOrientation(CoreDeviceOrientation.PORTRAIT)

  /**
   * The device's physical orientation is a left landscape mode.
   */
  object LandscapeLeft : DeviceOrientation(CoreDeviceOrientation.LANDSCAPELEFT)

  /**
   * The device's physical orientation is an inverted portrait mode.
   */
  object ReversePortrait : DeviceOrientation(CoreDeviceOrientation.REVERSEPORTRAIT)

  /**
   * The device's physical orientation is a right landscape mode.
   */
  object LandscapeRight : DeviceOrientation(CoreDeviceOrientation.LANDSCAPERIGHT)

  /**
   * A factory for [DeviceOrientation], internal use only.
   */
  internal object Factory {
    /**
     * Maps each of the four core orientations to its singleton. There is no Unknown case, so every
     * core value must have a branch.
     */
    fun convertToPublic(coreDeviceOrientation: CoreDeviceOrientation): DeviceOrientation {
      // The `when` is exhaustive with no else branch, so a new core constant fails compilation
      // here until it is handled.
      return when (coreDeviceOrientation) {
        CoreDeviceOrientation.PORTRAIT -> Portrait
        CoreDeviceOrientation.LANDSCAPELEFT -> LandscapeLeft
        CoreDeviceOrientation.REVERSEPORTRAIT -> ReversePortrait
        CoreDeviceOrientation.LANDSCAPERIGHT -> LandscapeRight
      }
    }
  }
}
