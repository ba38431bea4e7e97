/*
 * Wraps the core result of a preplanned offline map download and exposes its mobile map package,
 * offline map and per-layer and per-table error maps as public types. Each of those four
 * properties converts its core value on first read and stores the wrapper in a lateinit field, so
 * later reads return that same object. hasErrors is instead read straight from the core result
 * every time.
 */
package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.FeatureTable
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDownloadPreplannedOfflineMapResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.MobileMapPackage
import com.sytenix.mapping.layers.Layer

/**
 * The results of the download offline map job.
 *
 * @see DownloadPreplannedOfflineMapJob.result
 */
public class DownloadPreplannedOfflineMapResult internal constructor(
    internal val coreDownloadPreplannedOfflineMapResult: CoreDownloadPreplannedOfflineMapResult
) {
    /**
     * The mobile map package for the download offline map job.
     */
    public val mobileMapPackage: MobileMapPackage
        get() = if (::_mobileMapPackage.isInitialized) {
            _mobileMapPackage
        } else {
            // The !! throws NullPointerException if the conversion yields null, and the value is
            // cached only after a non-null conversion succeeds.
            MobileMapPackage.Factory.convertToPublic(
                coreDownloadPreplannedOfflineMapResult.mobileMapPackage
            )!!.also { _mobileMapPackage = it }
        }

    /**
     * The offline map.
     */
    public val offlineMap: ArcGISMap
        get() = if (::_offlineMap.isInitialized) {
            _offlineMap
        } else {
            ArcGISMap.Factory.convertToPublic(
                coreDownloadPreplannedOfflineMapResult.offlineMap
            )!!.also { _offlineMap = it }
        }

    /**
     * The errors that occurred for each layer.
     */
    public val layerErrors: Map<Layer, Throwable>
        get() {
            // Converted once even when the core map is empty, so every later read returns the same
            // dictionary instance.
            if (!::_layerErrors.isInitialized) {
                _layerErrors = coreDownloadPreplannedOfflineMapResult.layerErrors.convertToPublic()
            }
            return _layerErrors
        }

    /**
     * The errors that occurred for each table.
     */
    public val tableErrors: Map<FeatureTable, Throwable>
    get() {
        if (!::_tableErrors.isInitialized) {
            _tableErrors = coreDownloadPreplannedOfflineMapResult.tableErrors.convertToPublic()
        }
        return _tableErrors
    }

    /**
     * Returns `true` when the resulting offline map contains error details,
     * such as [layerErrors].
     */
    public val hasErrors: Boolean
    get() = coreDownloadPreplannedOfflineMapResult.hasErrors


    /**
     * Private backing fields filled only by the getters above, each guarded by an isInitialized
     * check before use.
     */
    private lateinit var _mobileMapPackage: MobileMapPackage
    private lateinit var _offlineMap: ArcGISMap
    private lateinit var _layerErrors: MutableDictionaryImpl<Layer, Throwable>
    private lateinit var _tableErrors: MutableDictionaryImpl<FeatureTable, Throwable>

    /**
     * Builds a wrapper around a given core result; the download job's result converter calls it.
     */
    internal object Factory :
        WrappingFactory<CoreDownloadPreplannedOfflineMapResult, DownloadPreplannedOfflineMapResult>(
            ::DownloadPreplannedOfflineMapResult
        )
}
