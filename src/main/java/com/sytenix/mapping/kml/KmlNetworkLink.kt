package com.sytenix.mapping.kml

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreKMLNetworkLink
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A network link in a KML document.
 */
public class KmlNetworkLink : KmlNode {

  /**
   * Creates a KmlNetworkLink from a source.
   */
  public constructor(source: String) :
    this(CoreKMLNetworkLink(source), true)

  /**
   * The public constructor passes true, so a link created by callers is registered with the
   * caching factory.
   */
  internal constructor(coreKmlNetworkLink: CoreKMLNetworkLink, addToCache: Boolean) : super(
    coreKmlNetworkLink
  ) {
    this.coreKmlNetworkLink = coreKmlNetworkLink
    // The link is registered only after the core field is set, so a wrapper taken from the cache
    // never lacks it.
    if (addToCache) Factory.cache(coreKmlNetworkLink, this)
  }

  /**
   * Every constructor reaches the internal one, so this is set before any accessor runs.
   */
  internal val coreKmlNetworkLink: CoreKMLNetworkLink

  internal object Factory :
    WrapperCachingFactory<CoreKMLNetworkLink, KmlNetworkLink>(::KmlNetworkLink)

  /**
   * Whether or not it is possible to fly to this node.
   */
  public var canFlyToNode: Boolean
    get() = coreKmlNetworkLink.canFlyToNode
    set(value) {
      coreKmlNetworkLink.setCanFlyToNode(value)
    }

  /**
   * Returns immediate [KmlNode] children of this item.
   */
  public val childNodes: List<KmlNode>
    get() = coreKmlNetworkLink.childNodes.convertToPublic()

  /**
   * Whether or not this link has a refresh-visibility child.
   */
  public var hasRefreshVisibility: Boolean
    get() = coreKmlNetworkLink.hasRefreshVisibility
    set(value) {
      coreKmlNetworkLink.setHasRefreshVisibility(value)
    }

  /**
   * The list item type of the network link.
   */
  public var listItemType: KmlListItemType
    get() = KmlListItemType.Factory.convertToPublic(coreKmlNetworkLink.listItemType)
    set(value) {
      // Each sealed object carries its own core value, so this direction needs no conversion
      // table.
      coreKmlNetworkLink.setListItemType(value.coreKmlListItemType)
    }

  /**
   * The period between successive refreshes of the network link.
   */
  public var refreshInterval: Long
    get() = coreKmlNetworkLink.refreshInterval
    set(value) {
      coreKmlNetworkLink.setRefreshInterval(value)
    }

  /**
   * The refresh mode of the network link.
   */
  public var refreshMode: KmlRefreshMode
    get() = KmlRefreshMode.Factory.convertToPublic(coreKmlNetworkLink.refreshMode)
    set(value) {
      coreKmlNetworkLink.setRefreshMode(value.coreKmlRefreshMode)
    }

  /**
   * The URI of the location of the KML document for the network link.
   */
  public var uri: String
    get() = coreKmlNetworkLink.getURI()
    set(value) {
      coreKmlNetworkLink.setURI(value)
    }

  /**
   * The view refresh mode of the network link.
   */
  public var viewRefreshMode: KmlViewRefreshMode
    get() = KmlViewRefreshMode.Factory.convertToPublic(coreKmlNetworkLink.viewRefreshMode)
    set(value) {
      coreKmlNetworkLink.setViewRefreshMode(value.coreKmlViewRefreshMode)
    }

  /**
   * The view refresh time of the network link.
   */
  public var viewRefreshTime: Long
    get() = coreKmlNetworkLink.viewRefreshTime
    set(value) {
      coreKmlNetworkLink.setViewRefreshTime(value)
    }

  /**
   * Whether or not the node is open.
   */
  public var isOpen: Boolean
    get() = coreKmlNetworkLink.getIsOpen()
    set(value) {
      coreKmlNetworkLink.setIsOpen(value)
    }

  /**
   * Whether or not the node is partially visible.
   */
  public val isPartiallyVisible: Boolean
    get() = coreKmlNetworkLink.isPartiallyVisible

  /**
   * Reloads the KML linked to by the [uri].
   */
  public fun refresh() {
    // childNodes holds no copy. It converts the core list on every access, so this wrapper never
    // keeps a stale child list.
    coreKmlNetworkLink.refresh()
  }
}
