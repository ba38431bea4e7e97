package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.FeatureTable
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGenerateOfflineMapResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.MobileMapPackage
import com.sytenix.mapping.layers.Layer

/**
 * Describes the result of a [GenerateOfflineMapJob].
 */
public class GenerateOfflineMapResult(
    coreGenerateOfflineMapResult: CoreGenerateOfflineMapResult
) {

    /**
     * The underlying [CoreGenerateOfflineMapResult] of the [GenerateOfflineMapResult].
     */
    internal val coreGenerateOfflineMapResult: CoreGenerateOfflineMapResult = coreGenerateOfflineMapResult

    /**
     * True if errors were encountered while generating the offline map, otherwise false.
     */
    public val hasErrors: Boolean
        get() = coreGenerateOfflineMapResult.hasErrors

    /**
     * Filled on the first read so later reads return the same map. The public type is a read-only
     * Map.
     */
    private var _layerErrors: MutableDictionaryImpl<Layer, Throwable>? = null
    /**
     * A dictionary containing key-value pairs of [Layer]s to [Throwable] errors
     * encountered while the offline map task was taking the layer offline.
     */
    public val layerErrors: Map<Layer, Throwable>
        get() = _layerErrors ?: coreGenerateOfflineMapResult.layerErrors.convertToPublic<Layer, Throwable>().also { _layerErrors = it }

    /**
     * Cached after the first read. The !! in the getter throws NullPointerException if the core
     * result has no package, and nothing is cached then.
     */
    private var _mobileMapPackage: MobileMapPackage? = null
    /**
     * The [MobileMapPackage] of the generated offline map.
     */
    public val mobileMapPackage: MobileMapPackage
        get() = _mobileMapPackage ?: MobileMapPackage.Factory.convertToPublic(coreGenerateOfflineMapResult.mobileMapPackage)!!.also { _mobileMapPackage = it }

    /**
     * Same caching as mobileMapPackage. Reading throws NullPointerException when the core result
     * holds no map.
     */
    private var _offlineMap: ArcGISMap? = null
    /**
     * The generated offline [ArcGISMap].
     */
    public val offlineMap: ArcGISMap
        get() = _offlineMap ?: ArcGISMap.Factory.convertToPublic(coreGenerateOfflineMapResult.offlineMap)!!.also { _offlineMap = it }

    private var _tableErrors: MutableDictionaryImpl<FeatureTable, Throwable>? = null
    /**
     * A dictionary of key-value pairs of [FeatureTable]s to [Throwable] errors
     * encountered while the offline map task was taking the table offline.
     */
    public val tableErrors: Map<FeatureTable, Throwable>
        get() = _tableErrors ?: coreGenerateOfflineMapResult.tableErrors.convertToPublic<FeatureTable, Throwable>().also { _tableErrors = it }

    /**
     * Creates the wrapper around a core result. The properties above convert from it lazily.
     */
    internal object Factory : WrappingFactory<CoreGenerateOfflineMapResult, GenerateOfflineMapResult>(::GenerateOfflineMapResult)
}
