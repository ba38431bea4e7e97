package com.sytenix.tasks.geodatabase

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSyncGeodatabaseParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Parameters used to synchronize changes between a geodatabase and the service it came
 * from.
 */
public class SyncGeodatabaseParameters(
    internal val coreSyncGeodatabaseParameters: CoreSyncGeodatabaseParameters
) {

    /**
     * Starts from a new core parameters object holding the core defaults.
     */
    public constructor() : this(CoreSyncGeodatabaseParameters())

    /**
     * Gets/sets the geodatabase synchronization direction.
     */
    public var geodatabaseSyncDirection: SyncDirection
        get() = SyncDirection.Factory.convertToPublic(
            coreSyncGeodatabaseParameters.geodatabaseSyncDirection
        )
        set(value) {
            // Written straight to the core object, since this class keeps no copy of the
            // direction.
            coreSyncGeodatabaseParameters.geodatabaseSyncDirection =
                value.coreSyncDirection
        }

    /**
     * Filled on first read. The same list is then returned every time, so edits made through it
     * are kept between reads.
     */
    private var _layerOptions: MutableListImpl<SyncLayerOption>? = null

    /**
     * The sync options for the individual layers of the geodatabase.
     */
    public val layerOptions: MutableList<SyncLayerOption>
        get() = _layerOptions ?: coreSyncGeodatabaseParameters.layerOptions.convertToPublic<SyncLayerOption>()
            .also { _layerOptions = it }

    /**
     * Gets/sets the parameter to keep the geodatabase deltas when synchronization is
     * complete.
     */
    public var keepGeodatabaseDeltas: Boolean
        get() = coreSyncGeodatabaseParameters.keepGeodatabaseDeltas
        set(value) {
            coreSyncGeodatabaseParameters.keepGeodatabaseDeltas = value
        }

    /**
     * Gets/sets a value indicating whether the synchronization should be rolled
     * back if an error occurs during synchronization.
     */
    public var shouldRollbackOnFailure: Boolean
        get() = coreSyncGeodatabaseParameters.rollbackOnFailure
        set(value) {
            // The public name differs from the core field rollbackOnFailure.
            coreSyncGeodatabaseParameters.rollbackOnFailure = value
        }

    public object Factory :
        WrappingFactory<CoreSyncGeodatabaseParameters, SyncGeodatabaseParameters>(::SyncGeodatabaseParameters)
}
