/*
 * Wraps a core feature collection as a public type that can be serialized to JSON and loaded,
 * forwarding both jobs to delegates built on the same core object. The item, the tables and the
 * two JSON maps are read from the core on first access and cached in backing fields. Setting the
 * item updates the cache and the core together. save and saveAs run only when editing is licensed
 * and load the collection first. save updates the existing portal item, while saveAs creates a new
 * portal item from this collection's JSON.
 */
package com.sytenix.data

import android.graphics.drawable.BitmapDrawable

import kotlinx.coroutines.flow.StateFlow

import com.sytenix.ArcGISEnvironment
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreFeatureCollection
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.runIfEditingAllowed
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.mapping.Item
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalFolder
import com.sytenix.portal.PortalItemContentParameters
import com.sytenix.portal.PortalItemType

public class FeatureCollection internal constructor(internal val coreFeatureCollection: CoreFeatureCollection) :
  JsonSerializable,
  Loadable {

  private val jsonSerializableDelegate = JsonSerializableImpl(coreFeatureCollection)

  private val loadableDelegate = LoadableImplWithCore(coreFeatureCollection)

  public constructor() : this(CoreFeatureCollection())

  /**
   * Storing the caller's Item lets the getter return that same instance instead of converting the
   * core item again.
   */
  public constructor(item: Item) : this(CoreFeatureCollection(item.coreItem)) {
    _item = item
  }

  public constructor(featureCollectionTables: Iterable<FeatureCollectionTable>) : this(
    CoreFeatureCollection(
      featureCollectionTables.createCoreVector(CoreElementType.FEATURECOLLECTIONTABLE),
    ),
  )

  override fun toJson(): String {
    return jsonSerializableDelegate.toJson()
  }

  override fun cancelLoad() {
    return loadableDelegate.cancelLoad()
  }

  /**
   * A null cache means the core item has not been converted yet, so the getter goes back to the
   * core on each read while the cache stays null.
   */
  private var _item: Item? = null
  public var item: Item?
    get() {
      return _item ?: run {
        Item.Factory.convertToPublic(coreFeatureCollection.item)
          .also { _item = it }
      }
    }
    set(value) {
      _item = value
      // The core is updated too, so its JSON and other core operations see the new item; assigning
      // null clears both.
      coreFeatureCollection.item = value?.coreItem
    }

  override val loadStatus: StateFlow<LoadStatus> by loadableDelegate::loadStatus

  private var _tables: MutableListImpl<FeatureCollectionTable>? = null
  public val tables: List<FeatureCollectionTable>
    get() {
      // After the first read, every later read returns the cached list instance instead of
      // converting again.
      return _tables ?: run {
        coreFeatureCollection.tables
          .convertToPublic<FeatureCollectionTable>()
          .also { _tables = it }
      }
    }

  private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
  internal val unknownJson: Map<String, Any>
    get() {
      return _unknownJson ?: run {
        coreFeatureCollection.unknownJSON
          .convertToPublic<String, Any>()
          .also { _unknownJson = it }
      }
    }

  private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null
  internal val unsupportedJson: Map<String, Any>
    get() {
      return _unsupportedJson ?: run {
        coreFeatureCollection.unsupportedJSON
          .convertToPublic<String, Any>()
          .also { _unsupportedJson = it }
      }
    }

  override suspend fun load(): Result<Unit> {
    return loadableDelegate.load()
  }

  override suspend fun retryLoad(): Result<Unit> {
    return loadableDelegate.retryLoad()
  }

  public suspend fun save() = ArcGISEnvironment.license.runIfEditingAllowed {
    // The item is checked up front so a missing or non-portal item fails before any loading
    // starts.
    checkNotNull(item) { "This FeatureCollection.item property must not be null." }
    check(item is PortalItem) { "This FeatureCollection.item property must be of type PortalItem." }
    // If the load fails, getOrThrow throws, so nothing is written to the portal.
    if (loadStatus.value != LoadStatus.Loaded) {
      load().getOrThrow()
    }
    (item as PortalItem?)?.updateItemProperties()?.getOrThrow()
      ?: error("This FeatureCollection.item property must not be null.")
  }

  public suspend fun saveAs(
    portal: Portal,
    folder: PortalFolder,
    title: String,
    description: String,
    tags: Iterable<String>,
    thumbnail: BitmapDrawable?,
  ) = ArcGISEnvironment.license.runIfEditingAllowed {
    // An empty title is rejected before the collection or the portal is loaded.
    require(title.isNotEmpty()) { "Title argument must not be empty." }

    if (loadStatus.value != LoadStatus.Loaded) {
      load().getOrThrow()
    }
    // The portal is loaded only when needed, because its user is only known after loading.
    if (portal.loadStatus.value != LoadStatus.Loaded) {
      portal.load().getOrThrow()
    }
    // A portal loaded without a user fails here, before a portal item is built.
    checkNotNull(portal.user) { "FeatureCollection cannot be saved to a portal that is loaded anonymously" }

    val portalItem = PortalItem(portal, PortalItemType.FeatureCollection).apply {
      this.title = title
      this.description = description
      this.tags.addAll(tags)
      setThumbnail(thumbnail)
    }

    // The content is the JSON of this collection as it stands after loading.
    val content = PortalItemContentParameters.json(toJson())
    val user = portal.user
      ?: error("FeatureCollection cannot be saved to a portal that is loaded anonymously")
    val result = user.addPortalItem(portalItem, content, folder)
    // the new portal item is assigned only after the add succeeds
    result.getOrThrow().also { item = portalItem }
  }

  /**
   * Wraps existing core objects through the internal constructor.
   */
  public object Factory :
    WrappingFactory<CoreFeatureCollection, FeatureCollection>(::FeatureCollection)

  public companion object {
    public fun fromJsonOrNull(json: String): FeatureCollection? {
      // Any exception from parsing or wrapping becomes null, so a malformed string returns null
      // instead of throwing.
      return runCatching {
        Factory.convertToPublic(CoreFeatureCollection.fromJSON(json))
      }.getOrNull()
    }
  }
}
