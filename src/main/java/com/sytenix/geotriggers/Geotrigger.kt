package com.sytenix.geotriggers

import com.sytenix.arcade.ArcadeExpression
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeotrigger

/**
 * A geotrigger monitors a spatial condition with respect to the point source described by its
 * [GeotriggerFeed].
 */
public sealed class Geotrigger(
  internal val coreGeotrigger: CoreGeotrigger,
) {

  internal lateinit var _feed: GeotriggerFeed

  internal var _messageExpression: ArcadeExpression? = null

  private lateinit var _requestedActions: MutableListImpl<String>

  /**
   * The feed with which the geotrigger is associated.
   */
  public val feed: GeotriggerFeed
    get() {
      // Wraps the core feed once and caches it, so every read returns the same GeotriggerFeed
      // object.
      return if (::_feed.isInitialized) {
        _feed
      } else {
        // The !! throws if conversion yields null.
        _feed = GeotriggerFeed.Factory.convertToPublic(coreGeotrigger.feed)!!
        _feed
      }
    }

  /**
   * The geotrigger ID (read-only).
   */
  public val geotriggerId: String
    get() = coreGeotrigger.geotriggerId

  /**
   * An Arcade expression used to create the user-facing message for a geotrigger.
   */
  public var messageExpression: ArcadeExpression?
    get() = _messageExpression
      ?: ArcadeExpression.Factory.convertToPublic(coreGeotrigger.messageExpression).also { _messageExpression = it }
    set(value) {
      // Caching the given object lets the getter return it without re-wrapping; setting null
      // clears the cache, so the next read converts the core value again.
      _messageExpression = value
      coreGeotrigger.messageExpression = value?.coreArcadeExpression
    }

  public var name: String
    get() = coreGeotrigger.getName()
    set(value) {
      coreGeotrigger.setName(value)
    }

  internal val objectType: GeotriggerType
    get() = GeotriggerType.Factory.convertToPublic(coreGeotrigger.getObjectType())

  /**
   * A list of action identifiers requested by the geotrigger.
   */
  public val requestedActions: List<String>
    get() {
      // Converted once and cached, so later reads return the same list object.
      if (!::_requestedActions.isInitialized) {
        _requestedActions = coreGeotrigger.requestedActions.convertToPublic<String>()
      }
      return _requestedActions
    }

  internal object Factory : GeotriggerFactory()
}
