package com.sytenix

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.jni.CoreLoadStatus

/**
 * The load status of a [Loadable].
 */
public sealed class LoadStatus {

    /** Loading has not started. */
    public object NotLoaded : LoadStatus()

    /** Loading is in progress. */
    public object Loading : LoadStatus()

    /** Loading finished successfully. */
    public object Loaded : LoadStatus()

    /** Loading failed with [error]. */
    public class FailedToLoad(public val error: Throwable) : LoadStatus()

    /**
     * Whether loading has ended, loaded or failed.
     */
    internal val isTerminal: Boolean
        get() = this is Loaded || this is FailedToLoad

    internal companion object {
        /**
         * Converts the core load status, and for a failed load the core load error, to a [LoadStatus].
         * The core's unknown status counts as not loaded.
         */
        fun convertToPublic(coreLoadStatus: CoreLoadStatus, coreLoadError: CoreError?): LoadStatus =
            when (coreLoadStatus) {
                CoreLoadStatus.UNKNOWN, CoreLoadStatus.NOTLOADED -> NotLoaded
                CoreLoadStatus.LOADING -> Loading
                CoreLoadStatus.LOADED -> Loaded
                CoreLoadStatus.FAILEDTOLOAD -> FailedToLoad(coreLoadError!!.convertToPublic())
            }
    }
}
