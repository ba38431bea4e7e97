package com.sytenix.tasks

import com.sytenix.internal.jni.CoreServicePollingDelay

/**
 * Delay type for service job polling requests.
 */
public sealed class ServicePollingDelay private constructor(
    internal val coreServicePollingDelay: CoreServicePollingDelay
) {
    /**
     * An increasing delay between polling requests.
     */
    public object IncreasingDelay : ServicePollingDelay(CoreServicePollingDelay.INCREASINGDELAY)

    /**
     * No delay between polling requests.
     */
    public object NoDelay : ServicePollingDelay(CoreServicePollingDelay.NODELAY)

    internal object Factory {
        /**
         * The when has no else branch, so it must list every core value. Each core value maps back
         * to its one singleton, so callers can compare results by identity.
         */
        fun convertToPublic(coreServicePollingDelay: CoreServicePollingDelay): ServicePollingDelay =
            when (coreServicePollingDelay) {
                CoreServicePollingDelay.INCREASINGDELAY -> IncreasingDelay
                CoreServicePollingDelay.NODELAY -> NoDelay
            }
    }
}
