package com.sytenix.mapping

import android.graphics.drawable.BitmapDrawable
import com.sytenix.ArcGISEnvironment
import com.sytenix.Color
import com.sytenix.LoadStatus
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.EnvelopeBuilder
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.getValueList
import com.sytenix.internal.jni.CoreMap
import com.sytenix.internal.jni.CoreUtilityNamedTraceConfiguration
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.runIfEditingAllowed
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import com.sytenix.portal.Portal
import com.sytenix.portal.PortalFolder
import com.sytenix.portal.PortalItemContentParameters
import com.sytenix.portal.PortalItemType
import com.sytenix.utilitynetworks.UtilityNamedTraceConfiguration
import com.sytenix.utilitynetworks.UtilityNetwork
import java.util.concurrent.CancellationException

/**
 * The [ArcGISMap] class represents an ArcGIS map.
 */
public class ArcGISMap internal constructor(
  internal val coreMap: CoreMap,
  addToCache: Boolean
) : GeoModel(coreMap), JsonSerializable by JsonSerializableImpl(coreMap) {

  /**
   * Creates an empty map, which can be populated by adding operational layers and a basemap.
   *
   * @param spatialReference to optionally set on the map.
   */
  public constructor(spatialReference: SpatialReference? = null) : this(
    CoreMap(spatialReference?.coreSpatialReference),
    true
  ) {
    // The caller's SpatialReference instance is kept so later reads can return it without
    // converting from the core.
    this._spatialReference = spatialReference
  }

  /**
   * Creates a new instance of this class with a URL string representing the online map.
   *
   * @param uri representing the online map
   */
  public constructor(uri: String) : this(CoreMap(uri), true)

  /**
   * Creates a new instance of this class with a Basemap.
   *
   * @param basemap the basemap to add to the map
   */
  public constructor(basemap: Basemap) : this(CoreMap(basemap.coreBasemap), true)

  /**
   * Creates an [ArcGISMap] with a Web Map.
   *
   * @param item the webmap to use to create the map.
   */
  public constructor(item: Item) : this(CoreMap(item.coreItem), true) {
    // The caller's Item instance is kept so later reads return the same object.
    this._item = item
  }

  /**
   * Creates an [ArcGISMap] using a [BasemapStyle].
   *
   * @param basemapStyle used in creating the map.
   */
  public constructor(basemapStyle: BasemapStyle) : this(
    CoreMap(basemapStyle.coreBasemapStyle),
    true
  )

  /**
   * The factory object of this class, wrapping [CoreMap] instances into cached [ArcGISMap] instances.
   */
  internal object Factory : WrapperCachingFactory<CoreMap, ArcGISMap>(::ArcGISMap)

  /**
   * Companion object providing [fromJsonOrNull].
   */
  public companion object {

    /**
     * Creates an [ArcGISMap] from a JSON string.
     *
     * @param json [String] representation of the [ArcGISMap]
     * @return A new [ArcGISMap] or null if unable to parse the json.
     */
    public fun fromJsonOrNull(json: String): ArcGISMap? {
      return runCatching {
        // Any exception from parsing or wrapping becomes null instead of propagating.
        Factory.convertToPublic(CoreMap.fromJSON(json))
      }.getOrNull()
    }
  }

  /**
   * Registering this wrapper lets the Factory map the same CoreMap back to this instance instead
   * of creating a second wrapper.
   */
  init {
    if (addToCache) {
      Factory.cache(coreMap, this)
    }
  }

  /**
   * Returns a clone of this ArcGISMap.
   *
   * @return a new ArcGISMap
   */
  public override fun clone(): ArcGISMap {
    return Factory.convertToPublic((coreMap.clone() as CoreMap))!!
  }

  /**
   * Whether the map can be saved without forcing it to a supported version.
   */
  internal fun canSaveWithoutForce(): Boolean {
    return coreMap.canSaveWithoutForce()
  }

  /**
   * The background color of the map.
   */
  public var backgroundColor: Color?
    get() = Color.Factory.convertToPublic(coreMap.getBackgroundColor())
    set(value) {
      coreMap.setBackgroundColor(value?.coreColor)
    }
  private var _maxExtent: Envelope? = null

  /**
   * The maximum extent of the map.
   */
  public var maxExtent: Envelope?
    get() {
      // The wrapper is built on first read and then reused. If the core returns null, it is looked
      // up again on the next read.
      _maxExtent = _maxExtent ?: Envelope.Factory.convertToPublic(coreMap.getMaxExtent())
      return _maxExtent
    }
    set(value) {
      // The cache and the core are updated together so the getter never returns a stale envelope.
      _maxExtent = value
      coreMap.setMaxExtent(value?.coreEnvelope)
    }

  /**
   * The maximum scale. A value of null means there is no maximum scale.
   */
  public var maxScale: Double?
    get() {
      // The core stores "no maximum scale" as zero, so zero, any negative value and NaN all read
      // back as null here.
      return if (coreMap.getMaxScale() lte 0.0 || coreMap.getMaxScale().isNaN()) {
        null
      } else {
        coreMap.getMaxScale()
      }
    }
    set(value) {
      // Null, NaN and negative inputs are all stored as 0.0, so setting -5.0 later reads back as
      // null rather than -5.0.
      coreMap.setMaxScale(if (value == null || value.isNaN() || value < 0) 0.0 else value)
    }

  /**
   * The minimum scale. A value of null means there is no minimum scale.
   */
  public var minScale: Double?
    get() {
      // Same rule as maxScale: zero, negative or NaN in the core reads as "no minimum scale".
      return if (coreMap.getMinScale() lte 0.0 || coreMap.getMinScale().isNaN()) {
        null
      } else {
        coreMap.getMinScale()
      }
    }
    set(value) {
      // Null, NaN and negative values collapse to 0.0, the core's "no minimum scale" value.
      coreMap.setMinScale(if (value == null || value.isNaN() || value < 0) 0.0 else value)
    }

  /**
   * Obtains named trace configurations from the given utility network.
   *
   * @param utilityNetwork The utility network object to use to retrieve named trace configurations.
   */
  public suspend fun getNamedTraceConfigurationsFromUtilityNetwork(
    utilityNetwork: UtilityNetwork
  ): Result<List<UtilityNamedTraceConfiguration>> = runCatching {
    CoreTaskWrapper.Factory.convertToPublic(
      coreMap.getNamedTraceConfigurationsFromUtilityNetworkAsync(utilityNetwork.coreUtilityNetwork)
    )!!.await { coreElement -> coreElement.getValueList<CoreUtilityNamedTraceConfiguration, UtilityNamedTraceConfiguration>() }
  }.onFailure {
    // cancellation must reach the caller's coroutine instead of being wrapped in the result
    if (it is CancellationException) throw it
  }

  /**
   * Returns the current offline settings for this map.
   */
  public val offlineSettings: OfflineSettings?
    get() {
      // Cached after the first non-null conversion so repeated reads return the same
      // OfflineSettings object.
      _offlineSettings = _offlineSettings ?: OfflineSettings.Factory.convertToPublic(coreMap.getOfflineSettings())
      return _offlineSettings
    }
  private var _offlineSettings: OfflineSettings? = null

  /**
   * Specifies the reference scale for map.
   */
  public var referenceScale: Double
    get() {
      return coreMap.getReferenceScale()
    }
    set(value) {
      coreMap.setReferenceScale(value)
    }

  /**
   * Returns the type of the source from which the map definition was created.
   */
  internal val sourceType: MapSourceType
    get() {
      return MapSourceType.Factory.convertToPublic(coreMap.sourceType)
    }

  private lateinit var _unknownJson: MutableDictionaryImpl<String, Any>

  /**
   * Returns the properties of the map's JSON that were not recognized.
   */
  public val unknownJson: Map<String, Any>
    get() {
      // The dictionary is converted once. Later reads return the same wrapped instance.
      if (!::_unknownJson.isInitialized) {
        _unknownJson = coreMap.unknownJSON.convertToPublic()
      }
      return _unknownJson
    }

  private lateinit var _unsupportedJson: MutableDictionaryImpl<String, Any>

  /**
   * Returns the properties of the map's JSON that are not supported.
   */
  public val unsupportedJson: Map<String, Any>
    get() {
      if (!::_unsupportedJson.isInitialized) {
        _unsupportedJson = coreMap.unsupportedJSON
          .convertToPublic()
      }
      return _unsupportedJson
    }

  /**
   * Returns the URI for the map.
   */
  public val uri: String?
    get() {
      return coreMap.getURI()
    }

  private lateinit var _utilityNetworks: MutableListImpl<UtilityNetwork>

  /**
   * Returns the list of utility networks of the map.
   */
  public val utilityNetworks: List<UtilityNetwork>
    get() {
      if (!::_utilityNetworks.isInitialized) {
        // Converted once on first access. Later reads return the same list wrapper.
        _utilityNetworks = coreMap.utilityNetworks
          .convertToPublic()
      }
      return _utilityNetworks
    }

  /**
   * Gets the union of the extents of all tables of the map, projected to WGS84, as an [Envelope].
   */
  private val extent: Envelope
    get() {
      // The union starts empty in WGS84. Tables with no extent, or whose extent cannot be
      // projected, are skipped.
      val unionedGeoModelEnvelopes = EnvelopeBuilder(SpatialReference.wgs84())
      tables.mapNotNull { table ->
        table.extent?.let { tableExtent ->
          GeometryEngine.projectOrNull(tableExtent, SpatialReference.wgs84())
        }
      }.forEach { projectedEnvelope ->
        unionedGeoModelEnvelopes.union(
          projectedEnvelope
        )
      }
      // With no usable table extents this is an empty envelope, which setItemExtentToMaxExtent
      // ignores.
      return unionedGeoModelEnvelopes.toGeometry()
    }

  /**
   * Sets the combined extent of all tables of this map as the item extent of the
   * provided [item]. The item extent will be normalized along 180th meridian if required.
   */
  private fun setItemExtentToMaxExtent(item: Item) {
    // get the map's extent
    val mapExtent = GeometryEngine.normalizeCentralMeridian(extent) as Envelope
    // An empty extent leaves the item's existing extent untouched.
    if (!mapExtent.isEmpty())
      item.apply { extent = mapExtent }
  }

  /**
   * Adds or removes the utility network type keyword of the map's item.
   **/
  private fun updateKeywordsForUtilityNetworks(item: Item? = this.item) {
    // Comparing with false or true makes a null item or null keyword list match neither branch, so
    // nothing changes.
    if (utilityNetworks.isNotEmpty() && item?.typeKeywords?.contains("UtilityNetwork") == false) {
      // add utility network keyword to item
      item?.typeKeywords?.add("UtilityNetwork")
    } else if (utilityNetworks.isEmpty() && item?.typeKeywords?.contains("UtilityNetwork") == true) {
      // remove utility network keyword from item
      item?.typeKeywords?.remove("UtilityNetwork")
    }
  }

  /**
   * Saves changes made to an ArcGISMap that was opened from a
   * [com.sytenix.portal.PortalItem]. Returns a [Result] with no value if the save operation completed successfully,
   * or a failure if an error occurs.
   *
   * @param forceSaveToSupportedVersion whether to save the map even if it contains data that cannot be saved,
   * which removes that data
   */
  public suspend fun save(forceSaveToSupportedVersion: Boolean): Result<Unit> = ArcGISEnvironment.license.runIfEditingAllowed {
    val mapItem = item
    if (mapItem === null) {
      throw IllegalStateException("This ArcGISMap.item property must not be null.")
    }
    if (mapItem !is PortalItem) {
      throw IllegalStateException("This ArcGISMap.item property must be of type PortalITem.")
    }
    // The map is loaded before canSaveWithoutForce is checked, so the check runs against the
    // loaded map.
    if (loadStatus.value != LoadStatus.Loaded) {
      load().getOrThrow()
    }
    // Without the force flag, a map holding data that cannot be saved fails here, before the item
    // is modified.
    if (!forceSaveToSupportedVersion && !canSaveWithoutForce()) {
      throw IllegalArgumentException(
        "Map contains data that cannot be saved. To " +
          "save this map, which will remove this data, pass true for forceSaveToSupportedVersion."
      )
    }
    // The item is read again after the suspending load rather than reusing mapItem.
    val portalItem = item as PortalItem?
      ?: throw IllegalStateException("This ArcGISMap.item property must not be null.")

    // add the utility network keywords if required
    updateKeywordsForUtilityNetworks()
    // set the item's extent to the map's extent
    setItemExtentToMaxExtent(portalItem)

    // The keyword and extent changes above only reach the portal through this update. A failure
    // here becomes the failed Result.
    portalItem.updateItemProperties().getOrThrow()
  }

  /**
   * Saves this ArcGISMap as a new item to the provided [Portal] in the specified [PortalFolder].
   * Returns a [Result] with no value if the save operation completed successfully,
   * or a failure if an error occurs.
   *
   * @param portal to save this map to
   * @param folder to save this map to
   * @param title of this map.
   * @param description descriptive text for this map.
   * @param tags for this map.
   * @param thumbnail for this map.
   * @param forceSaveToSupportedVersion whether to save the map even if it contains data that cannot be saved,
   * which removes that data
   */
  public suspend fun saveAs(
    portal: Portal,
    folder: PortalFolder?,
    title: String,
    description: String,
    tags: Iterable<String>,
    thumbnail: BitmapDrawable?,
    forceSaveToSupportedVersion: Boolean,
  ): Result<Unit> = ArcGISEnvironment.license.runIfEditingAllowed {

    // check map's load status
    var loadedStatus = loadStatus.value
    // The map must be loaded before its save compatibility is checked and its JSON is serialized
    // below.
    if (loadedStatus != LoadStatus.Loaded) {
      load().getOrThrow()
    }
    if (!forceSaveToSupportedVersion && !canSaveWithoutForce()) {
      throw IllegalArgumentException(
        "Map contains data that cannot be saved. To " +
          "save this map, which will remove this data, pass true for forceSaveToSupportedVersion."
      )
    }

    // check Portal status
    loadedStatus = portal.loadStatus.value
    // The portal must be loaded before its user can be inspected.
    if (loadedStatus != LoadStatus.Loaded) {
      portal.load().getOrThrow()
    }
    // An anonymously loaded portal has no user to own the new item, so the save stops before any
    // item is built.
    portal.user
      ?: throw IllegalStateException("Map cannot be saved to a portal that is loaded anonymously")

    // create a new item
    val portalItem = PortalItem(portal, PortalItemType.WebMap).apply {
      this.title = title
      this.description = description
      this.tags.addAll(tags)
      setThumbnail(thumbnail)
      // A null folder leaves folderId null.
      folderId = folder?.folderId
      setThumbnail(thumbnail)
    }

    // set the item's extent to the map's extent
    setItemExtentToMaxExtent(portalItem)
    // add the utility network keywords if required
    updateKeywordsForUtilityNetworks(portalItem)

    // add the new PortalItem to the user's Portal
    // get the PortalItemContentParameters
    val mapItemContentParameters = PortalItemContentParameters.json(toJson())

    // The user is read again here and must still be present for the item to be added.
    portal.user?.let { user ->
      val addResult = user.addPortalItem(portalItem, mapItemContentParameters, folder)
      addResult.getOrThrow()
      // associate this map with the new item
      item = portalItem
    } ?: throw IllegalStateException("Map cannot be saved to a portal that is loaded anonymously")
  }
}
