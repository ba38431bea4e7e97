package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreWrapAroundMode

/**
 * The wrap-around mode in 2D. Wrap around is the ability for 2D views to navigate across the
 * inter-dateline line (180 or -180 longitude) from one side of the map to another in a seamless manner.
 *
 * @see GeoView.wrapAroundMode
 */
public sealed class WrapAroundMode(internal val coreWrapAroundMode: CoreWrapAroundMode) {

  /**
   * Wrap around is enabled if it is supported for the spatial reference.
   */
  public object EnabledWhenSupported : WrapAroundMode(CoreWrapAroundMode.ENABLEDWHENSUPPORTED)

  /**
   * Wrap around is disabled.
   */
  public object Disabled : WrapAroundMode(CoreWrapAroundMode.DISABLED)

  internal object Factory {
    /**
     * The `when` is exhaustive with no else branch, and each case returns a singleton object, so
     * results can be compared by identity.
     */
    public fun convertToPublic(coreWrapAroundMode: CoreWrapAroundMode): WrapAroundMode =
      when (coreWrapAroundMode) {
        CoreWrapAroundMode.ENABLEDWHENSUPPORTED -> EnabledWhenSupported
        CoreWrapAroundMode.DISABLED -> Disabled
      }
  }
}
