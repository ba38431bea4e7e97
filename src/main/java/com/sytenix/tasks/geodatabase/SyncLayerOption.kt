package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreSyncLayerOption
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents options for synchronizing a layer of the geodatabase.
 */
public class SyncLayerOption internal constructor(internal val coreSyncLayerOption: CoreSyncLayerOption) {

    /**
     * Constructs a new SyncLayerOption.
     *
     * @param layerId the layer ID.
     */
    public constructor(layerId: Long = 0) : this(CoreSyncLayerOption(layerId))

    /**
     * Constructs a new SyncLayerOption.
     *
     * @param layerId the layer ID.
     * @param syncDirection a value that indicates the direction the changes will be synchronized.
     */
    public constructor(layerId: Long, syncDirection: SyncDirection) :
        this(CoreSyncLayerOption(layerId, syncDirection.coreSyncDirection))

    /**
     * The ID of the sync layer from the geodatabase.
     */
    public var layerId: Long
        get() = coreSyncLayerOption.layerId
        set(value) {
            // The value is written straight into the wrapped core option, and the getter reads it
            // back from there, so the wrapper keeps no copy of its own.
            coreSyncLayerOption.layerId = value
        }

    /**
     * The direction the changes will be synchronized.
     */
    public var syncDirection: SyncDirection
        get() = SyncDirection.Factory.convertToPublic(coreSyncLayerOption.syncDirection)
        set(value) {
            // Only the core value is stored; the getter converts it back through
            // SyncDirection.Factory.
            coreSyncLayerOption.syncDirection = value.coreSyncDirection
        }

    /**
     * Creates a clone of this SyncLayerOption.
     */
    public fun clone(): SyncLayerOption {
        // The !! throws NullPointerException if the factory yields null.
        return Factory.convertToPublic(coreSyncLayerOption.clone())!!
    }

    /**
     * Built from the constructor that wraps an existing core object, so wrapping creates no new
     * core option.
     */
    internal object Factory : WrappingFactory<CoreSyncLayerOption, SyncLayerOption>(::SyncLayerOption)
}
