package com.sytenix.mapping

import com.sytenix.internal.jni.CorePortalItem

/**
 * Wraps a [CorePortalItem] in a [PortalItem], optionally adding the new instance to the cache.
 */
internal object PortalItemFactoryFunction : (CorePortalItem, Boolean) -> PortalItem {
    /**
     * Implementing the function type lets this object be passed wherever a (core item, cache flag)
     * factory function is expected.
     */
    override operator fun invoke(
        corePortalItem: CorePortalItem, addToCache: Boolean
    ): PortalItem {
        return PortalItem(corePortalItem = corePortalItem, addToCache = addToCache)
    }
}
