/*
 * Mirrors the core feature request mode values as a sealed class of four singletons, each holding
 * its core value for calls toward the core, while the factory turns a core value back into the
 * shared singleton.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureRequestMode

/**
 * Possible feature caching mode.
 */
public sealed class FeatureRequestMode(
    internal val coreFeatureRequestMode: CoreFeatureRequestMode
) {
    /**
     * Undefined request mode.
     */
    public object Undefined : FeatureRequestMode(
        CoreFeatureRequestMode.UNDEFINED
    )
    /**
     * On interaction cache.
     */
    public object OnInteractionCache : FeatureRequestMode(
        CoreFeatureRequestMode.ONINTERACTIONCACHE
    )
    /**
     * No cache on interaction.
     */
    public object OnInteractionNoCache : FeatureRequestMode(
        CoreFeatureRequestMode.ONINTERACTIONNOCACHE
    )
    /**
     * Manual cache.
     */
    public object ManualCache : FeatureRequestMode(
        CoreFeatureRequestMode.MANUALCACHE
    )

    /**
     * Factory of [FeatureRequestMode]
     */
    internal object Factory {
        /**
         * Results are shared objects, so callers can compare them by identity; MANUALCACHE, for
         * example, maps to ManualCache, whose core value is MANUALCACHE again, so a round trip
         * returns the same value.
         */
        fun convertToPublic(coreFeatureRequestMode: CoreFeatureRequestMode): FeatureRequestMode = when (coreFeatureRequestMode) {
            CoreFeatureRequestMode.UNDEFINED -> Undefined
            CoreFeatureRequestMode.ONINTERACTIONCACHE -> OnInteractionCache
            CoreFeatureRequestMode.ONINTERACTIONNOCACHE -> OnInteractionNoCache
            CoreFeatureRequestMode.MANUALCACHE -> ManualCache
        }
    }
}
