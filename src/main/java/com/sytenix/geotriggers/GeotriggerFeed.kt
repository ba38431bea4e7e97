package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerFeed

/**
 * Represents the positional feed used within a geotrigger.
 */
public sealed class GeotriggerFeed(
  internal val coreGeotriggerFeed: CoreGeotriggerFeed
) {

  /**
   * Read from the core object each time, with no caching.
   */
  internal val objectType: GeotriggerFeedType
    get() = GeotriggerFeedType.Factory.convertToPublic(coreGeotriggerFeed.objectType)

  internal object Factory : GeotriggerFeedFactory()
}
