package com.sytenix.tasks

import com.sytenix.internal.jni.CoreJobMessageSource

/**
 * Represents a server job message source.
 */
public sealed class JobMessageSource(
    internal val coreJobMessageSource: CoreJobMessageSource
) {
    /**
     * Message source is a client.
     */
    public object Client : JobMessageSource(CoreJobMessageSource.CLIENT)

    /**
     * Message source is a server.
     */
    public object Service : JobMessageSource(CoreJobMessageSource.SERVICE)

    internal object Factory {
        fun convertToPublic(coreJobMessageSource: CoreJobMessageSource): JobMessageSource {
            // There is no else and no unknown value, so every core source converts. A new core
            // value fails compilation until it is mapped.
            return when (coreJobMessageSource) {
                CoreJobMessageSource.CLIENT -> Client
                CoreJobMessageSource.SERVICE -> Service
            }
        }
    }
}
