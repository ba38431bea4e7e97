package com.sytenix.data

import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreWFSFeatureTable
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.OgcAxisOrder
import com.sytenix.mapping.layers.WfsLayerInfo
import kotlin.coroutines.cancellation.CancellationException

/**
 * A feature table that gets features stored in a Web Feature Service (WFS). It is constructed
 * either from the service URL and a table name, or from a [WfsLayerInfo].
 *
 * The axis order used to interpret coordinates returned by the service can be set and read with
 * the [WfsFeatureTable.axisOrder] property.
 */
class WfsFeatureTable internal constructor(
    internal val coreWfsFeatureTable: CoreWFSFeatureTable,
    addToCache: Boolean
) : FeatureTable(coreWfsFeatureTable, addToCache = false) {

    /**
     * The base constructor is always given false, so cache registration happens only here, under
     * this class's Factory, keyed by the core table.
     */
    init {
        if (addToCache) {
            Factory.cache(coreWfsFeatureTable, this)
        }
    }

    /**
     * Constructs a WFS feature table using the URL and table name of the feature type to access.
     */
    public constructor(url: String, tableName: String) : this(CoreWFSFeatureTable(url, tableName), true)

    /**
     * Constructs a WFS feature table using the [WfsLayerInfo] to reference the feature type to access.
     */
    public constructor(layerInfo: WfsLayerInfo) : this(CoreWFSFeatureTable(layerInfo.coreWfsLayerInfo), true) {
        // Keeping the given info makes the layerInfo getter return this same instance rather than
        // converting the core value.
        _layerInfo = layerInfo
    }

    /**
     * The axis order used to interpret coordinates returned by the service.
     */
    public var axisOrder: OgcAxisOrder
        get() = OgcAxisOrder.Factory.convertToPublic(coreWfsFeatureTable.axisOrder)
        set(value) { coreWfsFeatureTable.axisOrder = value.coreOgcAxisOrder }

    /**
     * Used to select the type of request that is made to the data source when populating from the
     * service.
     */
    public var featureRequestMode: FeatureRequestMode
        get() = FeatureRequestMode.Factory.convertToPublic(coreWfsFeatureTable.featureRequestMode)
        set(value) { coreWfsFeatureTable.featureRequestMode = value.coreFeatureRequestMode }

    /**
     * The axis order used for the query geometry.
     */
    public var filterAxisOrder: OgcAxisOrder
        get() = OgcAxisOrder.Factory.convertToPublic(coreWfsFeatureTable.filterAxisOrder)
        set(value) { coreWfsFeatureTable.filterAxisOrder = value.coreOgcAxisOrder }

    /**
     * Stays null until set by the layer-info constructor or filled on the first read of layerInfo.
     */
    private var _layerInfo: WfsLayerInfo? = null

    /**
     * A WFS layer info from the WFS source
     */
    public val layerInfo: WfsLayerInfo
        get() {
            // The first read converts the core value and stores it, so later reads return the same
            // wrapper object.
            val existingLayerInfo = _layerInfo
            return if (existingLayerInfo != null) {
                existingLayerInfo
            } else {
                val layerInfo = WfsLayerInfo.Factory.convertToPublic(coreWfsFeatureTable.layerInfo)!!
                _layerInfo = layerInfo
                layerInfo
            }
        }

    /**
     * Acts as a cache of the wrapper. A null here means nothing is cached yet.
     */
    private var _preferredSpatialReference: SpatialReference? = null

    /**
     * The preferred spatial reference to use when getting data from the source.
     */
    public var preferredSpatialReference: SpatialReference?
        get() {
            val existingSpatialReference = _preferredSpatialReference
            // A null from the core value is never cached, so each read of an unset reference
            // queries the core table again.
            return if (existingSpatialReference != null) {
                existingSpatialReference
            } else {
                val spatialReference: SpatialReference? =
                    SpatialReference.Factory.convertToPublic(
                        coreWfsFeatureTable.preferredSpatialReference
                    )
                _preferredSpatialReference = spatialReference
                spatialReference
            }
        }
        set(value) {
            // The cache and the core value are updated together. Setting null clears the cache, so
            // the next read goes back to the core table.
            _preferredSpatialReference = value
            coreWfsFeatureTable.preferredSpatialReference = value?.coreSpatialReference
        }

    /**
     * The URL to the WFS service.
     */
    public val url: String
        get() = coreWfsFeatureTable.url

    /**
     * Populates a table using a provided XML request.
     */
    public suspend fun populateFromService(
        xmlRequest: String,
        clearCache: Boolean
    ): Result<FeatureQueryResult> {
        // runCatching also turns a null task or null result from the !! checks into a failed
        // Result carrying a NullPointerException.
        return runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreWfsFeatureTable.populateFromServiceWithXML(
                    xmlRequest,
                    clearCache
                )
            )!!.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(
                    coreElement.valueAsFeatureQueryResult
                )!!
            }
        }.also { result ->
            // cancellation is rethrown instead of being returned as a failure
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
        }
    }

    /**
     * Populates a table using an optionally provided [QueryParameters] object and output fields.
     */
    public suspend fun populateFromService(
        parameters: QueryParameters?,
        clearCache: Boolean,
        outFields: Iterable<String>
    ): Result<FeatureQueryResult> {
        return runCatching {
            // The output field names are passed to the core call as a vector of strings.
            CoreTaskWrapper.Factory.convertToPublic(
                coreWfsFeatureTable.populateFromService(
                    parameters?.coreQueryParameters,
                    clearCache,
                    createCoreVector(outFields, CoreElementType.STRING)
                )
            )!!.await { coreElement ->
                FeatureQueryResult.Factory.convertToPublic(
                    coreElement.valueAsFeatureQueryResult
                )!!
            }
        }.also { result ->
            // cancellation is rethrown instead of being returned as a failure
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) throw exception
        }
    }

    /**
     * New wrappers are built through the internal constructor, which receives the core table and
     * the addToCache flag.
     */
    public object Factory : WrapperCachingFactory<CoreWFSFeatureTable, WfsFeatureTable>(::WfsFeatureTable)

}
