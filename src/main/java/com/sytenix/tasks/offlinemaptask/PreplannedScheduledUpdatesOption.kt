package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CorePreplannedScheduledUpdatesOption

/**
 * Specifies the selection options for updating a preplanned mobile map.
 */
public sealed class PreplannedScheduledUpdatesOption(internal val corePreplannedScheduledUpdatesOption: CorePreplannedScheduledUpdatesOption) {

    /**
     * Do not download any updates. Use the map area as-is.
     */
    public object NoUpdates : PreplannedScheduledUpdatesOption(CorePreplannedScheduledUpdatesOption.NOUPDATES)

    /**
     * Download any scheduled map area updates.
     */
    public object DownloadAllUpdates : PreplannedScheduledUpdatesOption(CorePreplannedScheduledUpdatesOption.DOWNLOADALLUPDATES)

    /**
     * Returns the shared NoUpdates or DownloadAllUpdates object for a core value; no new instance
     * is created.
     */
    internal object Factory {
        fun convertToPublic(corePreplannedScheduledUpdatesOption: CorePreplannedScheduledUpdatesOption): PreplannedScheduledUpdatesOption {
            // Exhaustive over the two core constants, so adding one forces a mapping here.
            return when (corePreplannedScheduledUpdatesOption) {
                CorePreplannedScheduledUpdatesOption.DOWNLOADALLUPDATES -> DownloadAllUpdates
                CorePreplannedScheduledUpdatesOption.NOUPDATES -> NoUpdates
            }
        } 
    }

}
