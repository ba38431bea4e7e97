package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTerminal
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * The utility terminal object in a utility network.
 */
public class UtilityTerminal internal constructor(internal val coreUtilityTerminal: CoreUtilityTerminal,
                                                  addToCache: Boolean) {

    /**
     * Gets the name of the utility terminal object.
     */
    public val name: String
        get() = coreUtilityTerminal.name

    /**
     * Gets the utility terminal ID.
     */
    public val terminalId: Int
        get() = coreUtilityTerminal.terminalId

    /**
     * Gets a value indicating whether or not this terminal is an upstream terminal.
     */
    public val isUpstreamTerminal: Boolean
        get() = coreUtilityTerminal.isUpstreamTerminal

    /**
     * Cache registration happens only when addToCache is true. Wrappers built with false are not
     * recorded against their core terminal.
     */
    init {
        // add the object to the cache only if addToCache is true
        if (addToCache) {
            // Registers this from inside the constructor, after the core handle is assigned.
            Factory.cache(coreUtilityTerminal, this)
        }
    }

    internal object Factory : WrapperCachingFactory<CoreUtilityTerminal, UtilityTerminal>(::UtilityTerminal)
}
