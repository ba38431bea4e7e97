package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreOfflineCapability
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Offline capabilities for a map layer or table.
 */
public class OfflineCapability(internal val coreOfflineCapability: CoreOfflineCapability) {

    /**
     * Any error related to the item's offline capabilities.
     */
    public val error: Throwable?
        get() = _error ?: coreOfflineCapability.error?.convertToPublic().also { _error = it }
    /**
     * Caches the converted error after the first read. A null core error is never cached, so the
     * core object is asked again on every access.
     */
    private var _error: Throwable? = null

    /**
     * True if the item remains online.
     */
    public val remainsOnline: Boolean
        get() = coreOfflineCapability.remainsOnline

    /**
     * True if the item supports the ability to go offline.
     */
    public val supportsOffline: Boolean
        get() = coreOfflineCapability.supportsOffline

    /**
     * Builds a new wrapper around an existing core object.
     */
    internal object Factory :
        WrappingFactory<CoreOfflineCapability, OfflineCapability>(::OfflineCapability)
}
