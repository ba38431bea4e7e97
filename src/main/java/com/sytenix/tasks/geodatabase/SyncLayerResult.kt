package com.sytenix.tasks.geodatabase

import com.sytenix.data.FeatureEditResult
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSyncLayerResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the results from synchronizing a layer from the geodatabase.
 */
public class SyncLayerResult(internal val coreSyncLayerResult: CoreSyncLayerResult) {

    /**
     * A collection of FeatureEditResult objects for the synchronized layer.
     */
    public val editResults: List<FeatureEditResult>
        get() = coreSyncLayerResult.editResults.convertToPublic()

    /**
     * The ID of the layer from the geodatabase, or null if the core layer ID is -1.
     */
    public val layerId: Long?
        get() = if (coreSyncLayerResult.layerId == -1L) null else coreSyncLayerResult.layerId

    /**
     * The name of the table from the geodatabase.
     */
    public val tableName: String
        get() = coreSyncLayerResult.tableName

    /**
     * Wraps an existing core result; the properties read through to it on every access.
     */
    internal object Factory : WrappingFactory<CoreSyncLayerResult, SyncLayerResult>(::SyncLayerResult)
}
