package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreCacheStorageFormat

/**
 * Enumerates the supported map cache formats.
 */
public sealed class CacheStorageFormat private constructor(
    internal val coreCacheStorageFormat: CoreCacheStorageFormat
) {
    /**
     * A compact map cache.
     */
    public object Compact : CacheStorageFormat(CoreCacheStorageFormat.COMPACT)

    /**
     * A compact v2 map cache.
     */
    public object CompactV2 : CacheStorageFormat(CoreCacheStorageFormat.COMPACTV2)

    /**
     * An exploded map cache.
     */
    public object Exploded : CacheStorageFormat(CoreCacheStorageFormat.EXPLODED)

    /**
     * An unknown map cache.
     */
    public object Unknown : CacheStorageFormat(CoreCacheStorageFormat.UNKNOWN)

    /**
     * Each core value maps to one singleton. With no else branch, a new core format must get a
     * case here before this compiles.
     */
    public object Factory {
        public fun convertToPublic(coreCacheStorageFormat: CoreCacheStorageFormat): CacheStorageFormat {
            return when (coreCacheStorageFormat) {
                CoreCacheStorageFormat.COMPACT -> Compact
                CoreCacheStorageFormat.COMPACTV2 -> CompactV2
                CoreCacheStorageFormat.EXPLODED -> Exploded
                // Unknown is a real value, so an unrecognized cache format never yields null.
                CoreCacheStorageFormat.UNKNOWN -> Unknown
            }
        }
    }

}
