package com.sytenix.tasks.offlinemaptask

import com.sytenix.data.ServiceFeatureTable
import com.sytenix.internal.jni.CoreOfflineMapParametersKey
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.Layer
import com.sytenix.utilitynetworks.UtilityNetwork

/**
 * A key identifying the offline map parameters of a layer, table or utility network.
 */
public class OfflineMapParametersKey(
    internal val coreOfflineMapParametersKey: CoreOfflineMapParametersKey, addToCache: Boolean,
) {
    /**
     * Public constructors pass true, so a later conversion of this same core key through Factory
     * yields this wrapper.
     */
    init {
        if(addToCache) {
            Factory.cache(coreOfflineMapParametersKey, this)
        }
    }

    /**
     * Constructs an OfflineMapParametersKey from a Layer.
     */
    public constructor(layer: Layer): this(CoreOfflineMapParametersKey(layer.coreLayer), true)

    /**
     * Constructs an OfflineMapParametersKey from a ServiceFeatureTable.
     */
    public constructor(table: ServiceFeatureTable): this(CoreOfflineMapParametersKey(table.coreServiceFeatureTable), true)

    /**
     * Constructs an OfflineMapParametersKey from a UtilityNetwork.
     */
    public constructor(utilityNetwork: UtilityNetwork): this(CoreOfflineMapParametersKey(utilityNetwork.coreUtilityNetwork), true)

    /**
     * Clones this OfflineMapParametersKey.
     */
    public fun clone(): OfflineMapParametersKey {
        // The clone's core key goes through the caching factory. The !! assumes it always returns
        // a wrapper for a non-null core key.
        return Factory.convertToPublic(coreOfflineMapParametersKey.clone())!!
    }

    /**
     * Returns `true` if this OfflineMapParametersKey is equal to another,
     * `false` otherwise.
     *
     * @param other the tested offline map parameters key
     */
    override fun equals(other: Any?): Boolean {
        // Equality is decided by the core keys, not by wrapper identity. Two wrappers around equal
        // core keys compare equal.
        return if (other != null && other is OfflineMapParametersKey) {
            coreOfflineMapParametersKey == other.coreOfflineMapParametersKey
        } else {
            false
        }
    }

    /**
     * Gets the service URL of the resource represented by this OfflineMapParametersKey.
     */
    public val serviceUrl: String?
        get() {
            return coreOfflineMapParametersKey.serviceURL
        }

    /**
     * Gets the type of this OfflineMapParametersKey.
     */
    public val type: OfflineMapParametersType
        get() {
            return OfflineMapParametersType.Factory.convertToPublic(coreOfflineMapParametersKey.type)
        }

    /**
     * Returns a hash code value for this OfflineMapParametersKey.
     */
    override fun hashCode(): Int {
        // The core hash is narrowed to its low 32 bits. For example, 0x1_0000_0005L.toInt() is 5.
        // This stays consistent with equals because both rely on the core key.
        return coreOfflineMapParametersKey.hash().toInt()
    }

    /**
     * Caches wrappers by core key so repeated conversions reuse one instance.
     */
    internal object Factory : WrapperCachingFactory<CoreOfflineMapParametersKey, OfflineMapParametersKey>(::OfflineMapParametersKey)
}
