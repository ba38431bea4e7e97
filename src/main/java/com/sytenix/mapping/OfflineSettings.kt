package com.sytenix.mapping

import com.sytenix.data.ServiceFeatureTable
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOfflineSettings
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.layers.Layer
import com.sytenix.tasks.geodatabase.AttachmentSyncDirection
import com.sytenix.tasks.offlinemaptask.ReturnLayerAttachmentOption

/**
 * General offline settings: reference basemap filename, attachment sync direction and
 * which layer attachments will be returned. It also contains lists of tables and layers
 * that should be used as online-only.
 */
public class OfflineSettings internal constructor(
    internal val coreOfflineSettings: CoreOfflineSettings,
) {

    /**
     * Gets the sync direction of the attachment.
     */
    public val attachmentSyncDirection: AttachmentSyncDirection
        get() = AttachmentSyncDirection.Factory.convertToPublic(coreOfflineSettings.attachmentSyncDirection)

    /**
     * Gets the layers that should be used online rather than taking features offline.
     */
    public val onlineLayers: List<Layer>
        get() = coreOfflineSettings.onlineLayers.convertToPublic()

    /**
     * Gets the tables that should be used online rather than taking features offline.
     */
    public val onlineTables: List<ServiceFeatureTable>
        get() = coreOfflineSettings.onlineTables.convertToPublic()

    /**
     * Gets the filename for the online basemap tile package that has been enabled as a
     * reference basemap layer.
     */
    public val referenceBasemapFilename: String
        get() = coreOfflineSettings.referenceBasemapFilename

    /**
     * Gets whether all available attachments or just those associated with the features
     * from the offline area are returned.
     */
    public val returnLayerAttachmentOption: ReturnLayerAttachmentOption
        get() = ReturnLayerAttachmentOption.Factory.convertToPublic(coreOfflineSettings.returnLayerAttachmentOption)

    /**
     * Get whether only schema should be returned for editable layers when
     * taking the data offline.
     */
    public val returnSchemaOnlyForEditableLayers: Boolean
        get() = coreOfflineSettings.returnSchemaOnlyForEditableLayers

    /**
     * The constructor is internal, so outside this module instances come only from wrapping
     * existing core objects. No property here is cached: each getter reads the core settings
     * again, so values follow the current core state. The layer and table lists are passed through
     * convertToPublic on every access, which matters when they are read inside a loop.
     */
    internal object Factory :
        WrappingFactory<CoreOfflineSettings, OfflineSettings>(::OfflineSettings)
}
