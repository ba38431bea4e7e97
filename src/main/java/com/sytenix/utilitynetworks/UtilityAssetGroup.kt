package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityAssetGroup
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * The Utility Asset Group is a set of assets grouped together by an integer code. Each Asset Type within a group is specific.
 * For example, the device group asset types includes a circuit breaker, fuse, cutout or elbow.
 */
public class UtilityAssetGroup(
    internal val coreUtilityAssetGroup: CoreUtilityAssetGroup,
    addToCache: Boolean
) {

    /**
     * Name of the asset group.
     */
    public val name: String
        get() = coreUtilityAssetGroup.name

    /**
     * The unique identifier for this asset group within its parent utility network.
     */
    public val code: Int
        get() = coreUtilityAssetGroup.code

    /**
     * The list of the asset types in this asset group.
     */
    public val assetTypes: List<UtilityAssetType>
        get() = coreUtilityAssetGroup.assetTypes.convertToPublic()

    init {
        // When addToCache is false, this wrapper is never registered with Factory.
        if (addToCache) {
            // Registration happens inside init, so the instance enters the cache as soon as it is
            // built. No other state needs setting up first.
            Factory.cache(coreUtilityAssetGroup, this)
        }
    }

    /**
     * Gets the `UtilityAssetType` instance given the asset type name.
     *
     * @param name The name of the `UtilityAssetType`.
     * @return The [UtilityAssetType] instance, or null.
     */
    public fun getAssetType(name: String): UtilityAssetType? {
        // The return stays nullable here, with no `!!`, unlike the non-null conversions elsewhere.
        return UtilityAssetType.Factory.convertToPublic(coreUtilityAssetGroup.getAssetType(name))
    }

    /**
     * Builds instances through the two-argument constructor, so the factory decides whether each
     * new wrapper is cached.
     */
    internal object Factory : WrapperCachingFactory<CoreUtilityAssetGroup, UtilityAssetGroup>(::UtilityAssetGroup)
}
