package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreReturnLayerAttachmentOption

/**
 * Describes how to handle layer attachments during map generation.
 */
public sealed class ReturnLayerAttachmentOption(internal val coreReturnLayerAttachmentOption: CoreReturnLayerAttachmentOption) {

    /**
     * Do not request layer attachments.
     */
    public object None : ReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption.NONE)

    /**
     * Include attachments from all layers downloaded to the map.
     */
    public object AllLayers : ReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption.ALLLAYERS)

    /**
     * Include attachments from only read-only layers.
     */
    public object ReadOnlyLayers : ReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption.READONLYLAYERS)

    /**
     * Include attachments from only editable layers.
     */
    public object EditableLayers : ReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption.EDITABLELAYERS)

    /**
     * Reverse of the coreReturnLayerAttachmentOption property: each core constant maps to exactly
     * one singleton option.
     */
    internal object Factory {
        fun convertToPublic(coreReturnLayerAttachmentOption: CoreReturnLayerAttachmentOption): ReturnLayerAttachmentOption {
            // The when must stay exhaustive with no else, so an added core constant is caught at
            // compile time rather than mapped to a default.
            return when (coreReturnLayerAttachmentOption) {
                CoreReturnLayerAttachmentOption.ALLLAYERS -> AllLayers
                CoreReturnLayerAttachmentOption.EDITABLELAYERS -> EditableLayers
                CoreReturnLayerAttachmentOption.NONE -> None
                CoreReturnLayerAttachmentOption.READONLYLAYERS -> ReadOnlyLayers
            }
        } 
    }

}
