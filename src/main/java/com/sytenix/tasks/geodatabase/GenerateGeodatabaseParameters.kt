package com.sytenix.tasks.geodatabase

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGenerateGeodatabaseParameters
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * The parameters used to generate a geodatabase.
 */
public class GenerateGeodatabaseParameters internal constructor(
    internal val coreGenerateGeodatabaseParameters: CoreGenerateGeodatabaseParameters,
    addToCache: Boolean
) {

    /** Creates an empty [GenerateGeodatabaseParameters] object.
     * Use the setters to initialize the object.
     * @see [returnAttachments]
     * @see [syncModel]
     */
    public constructor() : this(CoreGenerateGeodatabaseParameters(), true)

    /**
     * The public constructor always passes `true`, so parameters created by callers are registered
     * against their core object.
     */
    init {
        if (addToCache) {
            Factory.cache(coreGenerateGeodatabaseParameters, this)
        }
    }

    /**
     * Creates a clone of this [GenerateGeodatabaseParameters].
     */
    public fun clone(): GenerateGeodatabaseParameters {
        // `!!` throws if the factory gives back `null` for the cloned core object.
        return Factory.convertToPublic(coreGenerateGeodatabaseParameters.clone())!!
    }

    /** Controls what attachments should be pulled from the service and with what direction they should be synced. */
    public var attachmentSyncDirection: AttachmentSyncDirection
        get() = coreGenerateGeodatabaseParameters.attachmentSyncDirection.run {
            // Converted on every read; nothing is kept in the wrapper.
            AttachmentSyncDirection.Factory.convertToPublic(this)
        }
        set(value) {
            coreGenerateGeodatabaseParameters.attachmentSyncDirection =
                value.coreAttachmentSyncDirection
        }

    /** Gets or sets the extent. */
    public var extent: Geometry? = null
        get() = field ?: coreGenerateGeodatabaseParameters.extent.run {
            Geometry.Factory.convertToPublic(this)
        }.also { field = it }
        set(value) {
            // Both the cached field and the core object are written, so a later read matches what
            // was set. Setting `null` clears both, and the next read goes back to the core value.
            field = value
            coreGenerateGeodatabaseParameters.extent = value?.coreGeometry
        }

    /**
     * Built on the first read of `layerOptions`, so parameters that never touch layer options
     * create no wrapper list.
     */
    private lateinit var _layerOptions: MutableListImpl<GenerateLayerOption>

    /** The list of LayerOption describing layers for which a geodatabase is generated. */
    public val layerOptions: List<GenerateLayerOption>
        get() {
            // The wrapped list is created once and reused afterwards
            if (!::_layerOptions.isInitialized) {
                _layerOptions = coreGenerateGeodatabaseParameters.layerOptions.convertToPublic<GenerateLayerOption>()
            }
            return _layerOptions
        }

    /** Gets or sets the output spatial reference. */
    public var outSpatialReference: SpatialReference? = null
        get() = field ?: coreGenerateGeodatabaseParameters.outSpatialReference.run {
            // Cached the same way as `extent`: the first non-null conversion is kept until the
            // setter replaces it.
            SpatialReference.Factory.convertToPublic(
                this
            )
        }.also { field = it }
        set(value) {
            // Kept in step with the core value so the getter never returns a stale reference after
            // a set.
            field = value
            coreGenerateGeodatabaseParameters.outSpatialReference = value?.coreSpatialReference
        }

    /** Specifies whether to return attachments in the generated geodatabase. */
    public var returnAttachments: Boolean
        get() = coreGenerateGeodatabaseParameters.returnAttachments
        set(value) {
            coreGenerateGeodatabaseParameters.returnAttachments = value
        }

    /** Specifies whether annotation features are returned from the service. */
    public var syncAnnotations: Boolean
        get() = coreGenerateGeodatabaseParameters.syncAnnotations
        set(value) {
            coreGenerateGeodatabaseParameters.syncAnnotations = value
        }

    /** Determines whether to return attribute contingent values for sync for attributes that
     * are contingent on the current set of values. */
    public var syncContingentValues: Boolean
        get() = coreGenerateGeodatabaseParameters.syncContingentValues
        set(value) {
            coreGenerateGeodatabaseParameters.syncContingentValues = value
        }

    /** Specifies whether dimension graphics are returned from the service. */
    public var syncDimensions: Boolean
        get() = coreGenerateGeodatabaseParameters.syncDimensions
        set(value) {
            coreGenerateGeodatabaseParameters.syncDimensions = value
        }

    /** Gets or sets the type of syncing that is performed by the server. */
    public var syncModel: SyncModel
        get() = coreGenerateGeodatabaseParameters.syncModel.run { SyncModel.Factory.convertToPublic(this) }
        set(value) {
            coreGenerateGeodatabaseParameters.syncModel = value.coreSyncModel
        }

    /** Controls what utility network features are returned. */
    public var utilityNetworkSyncMode: UtilityNetworkSyncMode
        get() = coreGenerateGeodatabaseParameters.utilityNetworkSyncMode.run {
            UtilityNetworkSyncMode.Factory.convertToPublic(this)
        }
        set(value) {
            coreGenerateGeodatabaseParameters.utilityNetworkSyncMode =
                value.coreUtilityNetworkSyncMode
        }

    /**
     * Same construction as the job factory: new wrappers go through the two-argument constructor.
     */
    internal object Factory :
        WrapperCachingFactory<CoreGenerateGeodatabaseParameters, GenerateGeodatabaseParameters>(
            ::GenerateGeodatabaseParameters
        )
}
