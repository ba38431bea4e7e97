/*
 * Wraps the native feed-type value in a public sealed type; the location feed is the only type,
 * and the factory maps each core value to its singleton object.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerFeedType

/**
 * The type of [GeotriggerFeed].
 */
public sealed class GeotriggerFeedType(internal val coreGeotriggerFeedType: CoreGeotriggerFeedType) {
  /**
   * Positional feed from location source.
   */
  public object LocationGeotriggerFeed : GeotriggerFeedType(CoreGeotriggerFeedType.LOCATIONGEOTRIGGERFEED)

  internal object Factory {
    fun convertToPublic(coreGeotriggerFeedType: CoreGeotriggerFeedType): GeotriggerFeedType {
      // With no else branch, this when must cover every core value, so any new core type needs its
      // own branch here.
      return when (coreGeotriggerFeedType) {
        CoreGeotriggerFeedType.LOCATIONGEOTRIGGERFEED -> LocationGeotriggerFeed
      }
    }
  }
}
