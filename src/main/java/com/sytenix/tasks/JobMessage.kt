package com.sytenix.tasks

import com.sytenix.internal.coreextensions.getInstant
import com.sytenix.internal.jni.CoreJobMessage
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Represents a response message from a [Job].
 */
public class JobMessage internal constructor(
    internal val coreJobMessage: CoreJobMessage
) {
    private lateinit var _timestamp: Instant

    /**
     * The message.
     */
    public val message: String
        get() = coreJobMessage.message

    /**
     * The severity of the message.
     */
    public val severity: JobMessageSeverity
        get() = coreJobMessage.severity.let { JobMessageSeverity.Factory.convertToPublic(it) }

    /**
     * The message source.
     */
    public val source: JobMessageSource
        get() = coreJobMessage.source.let { JobMessageSource.Factory.convertToPublic(it) }

    /**
     * The timestamp of the message, computed on first access and cached.
     */
    public val timestamp: Instant
        get() {
            // lateinit cannot hold null, so isInitialized marks whether the conversion has run.
            // After the first read, later reads return the cached Instant without calling into the
            // core object.
            if (!::_timestamp.isInitialized) {
                // There is no locking, so two threads reading first at the same time may each
                // convert and assign.
                _timestamp = coreJobMessage.timestamp.let { it.getInstant() }
            }
            return _timestamp
        }

    /**
     * Builds a JobMessage from a CoreJobMessage through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreJobMessage, JobMessage>(::JobMessage)
}
