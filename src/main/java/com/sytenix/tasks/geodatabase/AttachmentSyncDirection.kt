package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreAttachmentSyncDirection

/** Controls what attachments should be pulled from the service and with what direction they should be synced.
 *
 * @see [GenerateGeodatabaseParameters.attachmentSyncDirection].
 *
 */
public sealed class AttachmentSyncDirection(internal val coreAttachmentSyncDirection: CoreAttachmentSyncDirection) {

    /** Attachments not pulled from the server. */
    public object None : AttachmentSyncDirection(CoreAttachmentSyncDirection.NONE)

    /** Attachments are uploaded to but not downloaded from the server. */
    public object Upload : AttachmentSyncDirection(CoreAttachmentSyncDirection.UPLOAD)

    /** Attachments are uploaded to and downloaded from the server. */
    public object Bidirectional : AttachmentSyncDirection(CoreAttachmentSyncDirection.BIDIRECTIONAL)

    /**
     * Maps each core value back to the matching singleton object, so results can be compared with
     * `==` or `is`.
     */
    internal object Factory {
        fun convertToPublic(coreAttachmentSyncDirection: CoreAttachmentSyncDirection): AttachmentSyncDirection {
            // The `when` has no `else` branch, so every core value needs a branch here or the file
            // stops compiling.
            return when (coreAttachmentSyncDirection) {
                CoreAttachmentSyncDirection.NONE -> None
                CoreAttachmentSyncDirection.UPLOAD -> Upload
                CoreAttachmentSyncDirection.BIDIRECTIONAL -> Bidirectional
            }
        }
    }
}
