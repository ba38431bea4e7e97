package com.sytenix.data

import com.sytenix.internal.jni.CoreGeodatabaseDataset

/**
 * Implementation of [GeodatabaseDataset] containing basic GDB table dataset metadata.
 */
public class GeodatabaseDatasetImpl internal constructor(internal val coreGeodatabaseDataset: CoreGeodatabaseDataset) : GeodatabaseDataset {

    /**
     * Holds the resolved geodatabase after the first read of geodatabase.
     */
    private var _geodatabase: Geodatabase? = null

    /**
     * The geodatabase that contains this dataset.
     */
    public override val geodatabase: Geodatabase?
        get() {
            // If the conversion gives null, the field stays null and the lookup runs again on
            // every read.
            if (_geodatabase == null) {
                _geodatabase = Geodatabase.Factory.convertToPublic(coreGeodatabaseDataset.geodatabase)
            }

            return _geodatabase
        }

    /**
     * The name of the dataset.
     */
    public override val name: String
        get() = coreGeodatabaseDataset.name

    /**
     * The geodatabase dataset type.
     */
    public override val type: GeodatabaseDatasetType
        get() = GeodatabaseDatasetType.Factory.convertToPublic(coreGeodatabaseDataset.type)
}
