package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerMonitorStatus

/**
 * Indicates the status of a geotrigger monitor.
 */
public sealed class GeotriggerMonitorStatus constructor(internal val coreGeotriggerMonitorStatus: CoreGeotriggerMonitorStatus) {

    /** Monitor is fully stopped and is not tracking its target position. */
    public object Stopped : GeotriggerMonitorStatus(CoreGeotriggerMonitorStatus.STOPPED)

    /** Monitor is in the process of starting. */
    public object Starting : GeotriggerMonitorStatus(CoreGeotriggerMonitorStatus.STARTING)

    /** Monitor is running and actively watching for geotrigger firing conditions. */
    public object Started : GeotriggerMonitorStatus(CoreGeotriggerMonitorStatus.STARTED)

    /** Monitor has failed to start. */
    public object FailedToStart : GeotriggerMonitorStatus(CoreGeotriggerMonitorStatus.FAILEDTOSTART)

    /**
     * Maps each core status to its singleton object. The when has no else branch, so it must list
     * every core value and needs a new case whenever one is added.
     */
    internal object Factory {
        fun convertToPublic(coreGeotriggerMonitorStatus: CoreGeotriggerMonitorStatus): GeotriggerMonitorStatus {
            return when(coreGeotriggerMonitorStatus) {
                CoreGeotriggerMonitorStatus.STOPPED -> Stopped
                CoreGeotriggerMonitorStatus.STARTING -> Starting
                CoreGeotriggerMonitorStatus.STARTED -> Started
                CoreGeotriggerMonitorStatus.FAILEDTOSTART -> FailedToStart
            }
        }
    }
}
