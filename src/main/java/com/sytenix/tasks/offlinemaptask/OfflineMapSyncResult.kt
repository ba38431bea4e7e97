package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.FeatureTable
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOfflineMapSyncResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.Layer

/**
 * Stores the synchronization results for a map. This summary object is exposed as a dictionary,
 * with each layer and table being associated with its respective results. This allows for
 * consumption on a per-layer/table basis.
 */
public class OfflineMapSyncResult internal constructor(coreOfflineMapSyncResult: CoreOfflineMapSyncResult) {

  /**
   * hasErrors and isMobileMapPackageReopenRequired read this core object on every call and are
   * never cached.
   */
  internal val coreOfflineMapSyncResult: CoreOfflineMapSyncResult = coreOfflineMapSyncResult

  /**
   * True if any of the synced layers/tables experienced sync errors, otherwise false.
   */
  public val hasErrors: Boolean
    get() = coreOfflineMapSyncResult.hasErrors

  private var _layerResults: MutableDictionaryImpl<Layer, OfflineMapSyncLayerResult>? = null

  /**
   * Gets the sync results for the map's layers.
   */
  public val layerResults: Map<Layer, OfflineMapSyncLayerResult>
    get() {
      // The core layer results are converted on first read only. Repeated reads return the same
      // map instance.
      var layerResults = _layerResults
      if (layerResults == null) {
        val coreLayerResults = coreOfflineMapSyncResult.layerResults
        layerResults = coreLayerResults.convertToPublic()
        _layerResults = layerResults
      }
      return layerResults
    }

  private var _tableResults: MutableDictionaryImpl<FeatureTable, OfflineMapSyncLayerResult>? = null

  /**
   * Gets the sync results for the map's tables.
   */
  public val tableResults: Map<FeatureTable, OfflineMapSyncLayerResult>
    get() {
      // Converted on first read and reused, the same way as layerResults, but keyed by
      // FeatureTable.
      var tableResults = _tableResults
      if (tableResults == null) {
        val coreTableResults = coreOfflineMapSyncResult.tableResults
        tableResults = coreTableResults.convertToPublic()
        _tableResults = tableResults
      }
      return tableResults
    }

  /**
   * Indicates if the mobile map package needs to be re-opened for new changes to take effect.
   */
  public fun isMobileMapPackageReopenRequired(): Boolean {
    // Queried from the core result on each call rather than stored.
    return coreOfflineMapSyncResult.isMobileMapPackageReopenRequired
  }

  internal object Factory :
    WrappingFactory<CoreOfflineMapSyncResult, OfflineMapSyncResult>(::OfflineMapSyncResult)
}
