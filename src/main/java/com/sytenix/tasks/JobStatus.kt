package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJobStatus

/**
 * An enumeration of job status.
 */
public sealed class JobStatus(
    internal val coreJobStatus: CoreJobStatus
) {
    /**
     * Job has been instantiated but not yet started.
     */
    public object NotStarted : JobStatus(CoreJobStatus.NOTSTARTED)

    /**
     * Job has been started.
     */
    public object Started : JobStatus(CoreJobStatus.STARTED)

    /**
     * Job has been paused.
     */
    public object Paused : JobStatus(CoreJobStatus.PAUSED)

    /**
     * Job has succeeded.
     */
    public object Succeeded : JobStatus(CoreJobStatus.SUCCEEDED)

    /**
     * Job has failed.
     */
    public object Failed : JobStatus(CoreJobStatus.FAILED)

    /**
     * A job is canceling but hasn't been cancelled yet.
     */
    public object Canceling : JobStatus(CoreJobStatus.CANCELING)

    internal object Factory {
        fun convertToPublic(coreJobStatus: CoreJobStatus): JobStatus {
            // There is no else, and every core status maps to a singleton object. Callers can
            // compare statuses with == or match them with is, and a new core status fails
            // compilation until it is mapped.
            return when (coreJobStatus) {
                CoreJobStatus.NOTSTARTED -> NotStarted
                CoreJobStatus.STARTED -> Started
                CoreJobStatus.PAUSED -> Paused
                CoreJobStatus.SUCCEEDED -> Succeeded
                CoreJobStatus.FAILED -> Failed
                CoreJobStatus.CANCELING -> Canceling
            }
        }
    }
}
