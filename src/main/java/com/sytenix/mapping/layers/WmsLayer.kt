package com.sytenix.mapping.layers

import com.sytenix.arcgisservices.TimeAware
import com.sytenix.arcgisservices.TimeAwareImpl
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreWMSLayer
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.Item
import com.sytenix.mapping.TimeValue
import kotlinx.coroutines.flow.StateFlow

/**
 * A WMS layer is a map layer consisting of one or more named layers, which are served from a web server
 * as a single map, from an OGC Web Map Service (WMS).
 *
 * @property url The URL to the WMS service.
 * @property version The version of the OGC WMS service specification that the web service implements.
 * @property customParameters Optional service custom parameters.
 * @property preferredImageFormat The preferred image format to be served by the server to be used for
 * rendering the map layer in the [MapView].
 */
public class WmsLayer internal constructor(
  internal val coreWmsLayer: CoreWMSLayer,
  addToCache: Boolean
) : Refreshable by RefreshableImpl(coreWmsLayer),
  ImageAdjustmentLayer(coreWmsLayer),
  TimeAware by TimeAwareImpl(coreWmsLayer) {

  /**
   * Creates a layer from an existing WMS [item].
   */
  public constructor(item: Item) : this(CoreWMSLayer(item.coreItem), true) {
    // The core layer is built from item.coreItem only, so the caller's Item is stored here on the
    // wrapper.
    this._item = item
  }

  /**
   * Creates a layer from a [url] and a list of [layerNames]. Each name provided is the name of a
   * layer that is advertised within the specific service.
   */
  public constructor(url: String, layerNames: Iterable<String>) : this(
    CoreWMSLayer(url, layerNames.createCoreVector(CoreElementType.STRING)),
    true
  )

  /**
   * Constructs WmsLayer with the [layerInfos] specified.
   */
  public constructor(layerInfos: Iterable<WmsLayerInfo>) : this(
    CoreWMSLayer(layerInfos.createCoreVector(CoreElementType.WMSLAYERINFO)),
    true
  )

  /**
   * Returns a copy of this layer.
   */
  public override fun clone(): WmsLayer = Factory.convertToPublic(coreWmsLayer.clone() as CoreWMSLayer)!!

  /**
   * Stays null until customParameters is first read. After that it holds the converted dictionary,
   * and every later read returns this same wrapper.
   */
  private var _customParameters: MutableDictionaryImpl<String, String>? = null

  /**
   * Optional service custom parameters.
   */
  public val customParameters: Map<String, String>
    get() = _customParameters ?: coreWmsLayer.customParameters.convertToPublic<String, String>().also {
      // Cached so the core dictionary is converted only once per layer instance.
      _customParameters = it
    }

  /**
   * Filled on the first read of layerInfos. Later reads reuse this wrapper and do not convert the
   * core collection again.
   */
  private var _layerInfos: MutableListImpl<WmsLayerInfo>? = null

  /**
   * The collection of [WmsLayerInfo] objects of this layer.
   */
  public val layerInfos: List<WmsLayerInfo>
    get() = _layerInfos
      ?: coreWmsLayer.layerInfos.convertToPublic<WmsLayerInfo>().also {
        _layerInfos = it
      }

  /**
   * Filled on the first read of layerNames and then reused, like _layerInfos.
   */
  private var _layerNames: MutableListImpl<String>? = null

  /**
   * List of layer names.
   */
  public val layerNames: List<String>
    get() = _layerNames
      ?: coreWmsLayer.layerNames.convertToPublic<String>().also {
        _layerNames = it
      }

  /**
   * The preferred image format to be served by the server to be used for rendering the map layer
   * in the [MapView].
   */
  public var preferredImageFormat: MapServiceImageFormat
    get() = MapServiceImageFormat.Factory.convertToPublic(coreWmsLayer.preferredImageFormat)
    set(value) {
      // Writes go straight to the core layer. The getter has no cache and converts the core value
      // on every read, so a set is seen by the next get.
      coreWmsLayer.preferredImageFormat = value.coreMapServiceImageFormat
    }

  /**
   * Holds the flow once it is built, so all collectors share one ObservableListFlow over
   * coreWmsLayer.sublayers.
   */
  private var _sublayers: StateFlow<List<WmsSublayer>>? = null

  /**
   * Sublayers of the WMS layer. The flow is created on first access.
   */
  public val sublayers: StateFlow<List<WmsSublayer>>
    get() = _sublayers
      ?: ObservableListFlow<WmsSublayer>(coreWmsLayer.sublayers).also {
        // Stored so later reads return this same flow instead of building a new one.
        _sublayers = it
      }

  /**
   * The URL to the WMS service.
   */
  public val url: String? get() = coreWmsLayer.url

  /**
   * The version of the OGC WMS service specification that the web service implements.
   */
  public val version: WmsVersion get() = WmsVersion.Factory.convertToPublic(coreWmsLayer.version)

  /**
   * A wrapping factory for [WmsLayer].
   */
  internal object Factory : WrapperCachingFactory<CoreWMSLayer, WmsLayer>(::WmsLayer)

  /**
   * Runs after the core layer and the delegates have been built from coreWmsLayer.
   */
  init {
    // Registers this wrapper against its core layer only when addToCache is true. Every public
    // constructor passes true.
    if (addToCache) Factory.cache(coreWmsLayer, this)
  }
}
