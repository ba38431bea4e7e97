package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.FeatureEditResult
import com.sytenix.internal.collections.convertToPublic as convertListToPublic
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreOfflineMapSyncLayerResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This class contains sync result information for a specific live feature layer or live non-spatial table.
 */
public class OfflineMapSyncLayerResult internal constructor(coreOfflineMapSyncLayerResult: CoreOfflineMapSyncLayerResult) {

  internal val coreOfflineMapSyncLayerResult: CoreOfflineMapSyncLayerResult = coreOfflineMapSyncLayerResult

  /**
   * A [List] of [FeatureEditResult] associated with the sync result.
   */
  public val editErrors: List<FeatureEditResult>
    get() = coreOfflineMapSyncLayerResult.editErrors.convertListToPublic()

  private var _error: Throwable? = null

  /**
   * Indicates whether the sync operation failed to complete on the service and what the failure was.
   */
  public val error: Throwable?
    get() {
      // Only a non-null error is kept. When the core result has no error, each read asks the core
      // object again.
      var error = _error
      if (error == null) {
        // The core error is converted to a public Throwable on the first read that finds one.
        // Later reads return that same instance.
        error = coreOfflineMapSyncLayerResult.error?.let { coreError ->
          coreError.convertToPublic()
        }
        _error = error
      }
      return error
    }

  /**
   * True if the live feature layer/table sync result contains errors; otherwise returns false.
   */
  public val hasErrors: Boolean
    get() = coreOfflineMapSyncLayerResult.hasErrors

  internal object Factory :
    WrappingFactory<CoreOfflineMapSyncLayerResult, OfflineMapSyncLayerResult>(::OfflineMapSyncLayerResult)
}
