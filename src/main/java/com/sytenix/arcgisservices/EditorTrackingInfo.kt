package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreEditorTrackingInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * EditorTrackingInfo contains attributes used to track the editors of records that were
 * added or modified in an editable layer in the service.
 */
public class EditorTrackingInfo internal constructor(
    internal val coreEditorTrackingInfo: CoreEditorTrackingInfo
) {
    /** Whether anonymous users can delete features from the editable layer. */
    val allowAnonymousToDelete: Boolean
        get() = coreEditorTrackingInfo.allowAnonymousToDelete

    /** Whether anonymous users can update features in the editable layer. */
    val allowAnonymousToUpdate: Boolean
        get() = coreEditorTrackingInfo.allowAnonymousToUpdate

    /** Whether other users' features can be deleted. */
    val allowOthersToDelete: Boolean
        get() = coreEditorTrackingInfo.allowOthersToDelete

    /** Whether other users' features can be updated. */
    val allowOthersToUpdate: Boolean
        get() = coreEditorTrackingInfo.allowOthersToUpdate

    /** Whether editor tracking is enabled. */
    val editorTrackingEnabled: Boolean
        get() = coreEditorTrackingInfo.editorTrackingEnabled

    /**
     * Whether owner-based access control is enabled.
     * If it is enabled, features can only be deleted or updated by the users who created them.
     */
    val ownershipBasedAccessControlEnabled: Boolean
        get() = coreEditorTrackingInfo.ownershipBasedAccessControlEnabled

    /**
     * The factory is given the primary constructor to wrap a CoreEditorTrackingInfo. Every flag
     * above is read from the core object on each access, so a wrapper always reflects the core's
     * current values instead of a copy.
     */
    internal object Factory :
        WrappingFactory<CoreEditorTrackingInfo, EditorTrackingInfo>(::EditorTrackingInfo)
}
