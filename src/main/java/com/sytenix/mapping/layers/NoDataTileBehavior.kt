package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreNoDataTileBehavior

/**
 * Ways to handle tiles for which a service returns no data.
 */
public sealed class NoDataTileBehavior(internal val coreNoDataTileBehavior: CoreNoDataTileBehavior) {

  /**
   * Up sample the previous level.
   */
  object UpSample : NoDataTileBehavior(CoreNoDataTileBehavior.UPSAMPLE)

  /**
   * Show a blank tile.
   */
  object Blank : NoDataTileBehavior(CoreNoDataTileBehavior.BLANK)

  /**
   * Show the tile returned.
   */
  object Show : NoDataTileBehavior(CoreNoDataTileBehavior.SHOW)

  /**
   * Unknown behavior.
   */
  object Unknown : NoDataTileBehavior(CoreNoDataTileBehavior.UNKNOWN)

  /**
   * Converts core values back to the public singleton objects.
   */
  internal object Factory {
    /**
     * Creates a NoDataTileBehavior from a CoreNoDataTileBehavior.
     */
    fun convertToPublic(coreNoDataTileBehavior: CoreNoDataTileBehavior): NoDataTileBehavior {
        // No else branch: a new core value needs its own case here, or this when no longer
        // compiles. UNKNOWN maps to its own object.
        return when(coreNoDataTileBehavior) {
          CoreNoDataTileBehavior.UPSAMPLE -> UpSample
          CoreNoDataTileBehavior.BLANK -> Blank
          CoreNoDataTileBehavior.SHOW -> Show
          CoreNoDataTileBehavior.UNKNOWN -> Unknown
        }
    }
  }
}
