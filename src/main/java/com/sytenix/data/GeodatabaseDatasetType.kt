/*
 * Maps each core geodatabase dataset type onto one of two public singleton objects, and each
 * object keeps its core value for the reverse direction.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreGeodatabaseDatasetType

/**
 * Geodatabase dataset type.
 */
public sealed class GeodatabaseDatasetType(internal val coreGeodatabaseDatasetType: CoreGeodatabaseDatasetType) {
    /** The dataset type is unknown. */
    public object Unknown : GeodatabaseDatasetType(CoreGeodatabaseDatasetType.UNKNOWN)

    /** The dataset is a Transportation Network Dataset. */
    public object TransportationNetworkDataset : GeodatabaseDatasetType(CoreGeodatabaseDatasetType.TRANSPORTATIONNETWORKDATASET)

    internal object Factory {
        fun convertToPublic(coreGeodatabaseDatasetType: CoreGeodatabaseDatasetType): GeodatabaseDatasetType {
            // The when has no else branch, so a new core constant stops compilation until it gets
            // a matching branch here.
            return when (coreGeodatabaseDatasetType) {
                CoreGeodatabaseDatasetType.UNKNOWN -> Unknown
                CoreGeodatabaseDatasetType.TRANSPORTATIONNETWORKDATASET -> TransportationNetworkDataset
            }
        }
    }
}
