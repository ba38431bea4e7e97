package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreGenerateOfflineMapUpdateMode

/**
 * Options that specify whether a generated offline map is synced with the
 * feature services or not.
 */
public sealed class GenerateOfflineMapUpdateMode(
    coreGenerateOfflineMapUpdateMode: CoreGenerateOfflineMapUpdateMode
) {
    /** The underlying [CoreGenerateOfflineMapUpdateMode] object.
     */
    internal val coreGenerateOfflineMapUpdateMode: CoreGenerateOfflineMapUpdateMode = coreGenerateOfflineMapUpdateMode

    /** The offline map is synchronized with the feature services.
     */
    public object SyncWithFeatureServices : GenerateOfflineMapUpdateMode(CoreGenerateOfflineMapUpdateMode.SYNCWITHFEATURESERVICES)

    /** The offline map receives no updates from the feature services.
     */
    public object NoUpdates : GenerateOfflineMapUpdateMode(CoreGenerateOfflineMapUpdateMode.NOUPDATES)


    /**
     * Maps core values back to the singleton objects, so a mode set on the parameters reads back
     * as the identical object.
     */
    internal object Factory {
        fun convertToPublic(coreGenerateOfflineMapUpdateMode: CoreGenerateOfflineMapUpdateMode): GenerateOfflineMapUpdateMode {
            // There is no else branch, so this when must be exhaustive. A new core constant fails
            // compilation until it gets a branch here.
            return when(coreGenerateOfflineMapUpdateMode) {
                CoreGenerateOfflineMapUpdateMode.SYNCWITHFEATURESERVICES -> SyncWithFeatureServices
                CoreGenerateOfflineMapUpdateMode.NOUPDATES -> NoUpdates
            }
        }
    }
}
