package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJobMessageSeverity

/**
 * An enumeration of job message severity.
 */
public sealed class JobMessageSeverity(
    internal val coreJobMessageSeverity: CoreJobMessageSeverity
) {
    /**
     * The message provides information about the job's progress.
     */
    public object Info : JobMessageSeverity(CoreJobMessageSeverity.INFO)

    /**
     * The message provides information that could be important but is not an error.
     */
    public object Warning : JobMessageSeverity(CoreJobMessageSeverity.WARNING)

    /**
     * The message provides information about an error.
     */
    public object Error : JobMessageSeverity(CoreJobMessageSeverity.ERROR)

    internal object Factory {
        fun convertToPublic(coreJobMessageSeverity: CoreJobMessageSeverity): JobMessageSeverity {
            // There is no else, so the when must cover every core value. A new core severity fails
            // compilation until it is mapped here.
            return when (coreJobMessageSeverity) {
                CoreJobMessageSeverity.INFO -> Info
                CoreJobMessageSeverity.WARNING -> Warning
                CoreJobMessageSeverity.ERROR -> Error
                // UNKNOWN has no public counterpart, so reading severity on a message with that
                // value throws IllegalArgumentException instead of returning a default.
                CoreJobMessageSeverity.UNKNOWN -> throw IllegalArgumentException("Could not convert internal JobMessageSeverity value to public type.")
            }
        }
    }
}
