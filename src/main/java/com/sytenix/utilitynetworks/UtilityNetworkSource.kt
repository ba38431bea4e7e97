package com.sytenix.utilitynetworks

import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityNetworkSource
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A source class for utility network.
 */
public class UtilityNetworkSource internal constructor(
    internal val coreUtilityNetworkSource: CoreUtilityNetworkSource, addToCache: Boolean
) {

    /**
     * Wraps core sources through the constructor reference, which also receives the addToCache
     * flag.
     */
    public object Factory :
        WrapperCachingFactory<CoreUtilityNetworkSource, UtilityNetworkSource>(::UtilityNetworkSource)

    /**
     * Registers this wrapper with the factory's cache only when the flag is set; when it is false,
     * the instance is never entered there.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUtilityNetworkSource, this)
        }
    }

    private var _featureTable: ArcGISFeatureTable? = null

    /**
     * Gets an asset group with the provided name.
     */
    public fun getAssetGroup(assetGroupName: String): UtilityAssetGroup? {
        return UtilityAssetGroup.Factory.convertToPublic(coreUtilityNetworkSource.getAssetGroup(assetGroupName))
    }

    /**
     * Gets the asset groups in this source.
     */
    public val assetGroups: List<UtilityAssetGroup>
        get() = coreUtilityNetworkSource.assetGroups.convertToPublic()

    /**
     * Gets the feature table.
     */
    public val featureTable: ArcGISFeatureTable
        get() {
            // Converted once and cached afterwards
            _featureTable?.let { return it }
            // The non-null assertion throws NullPointerException if the core source yields no
            // convertible table, because this property is declared non-null.
            val table = ArcGISFeatureTable.Factory.convertToPublic(coreUtilityNetworkSource.featureTable)!!
            // Keeps the first converted table so later reads return the same instance without
            // converting again.
            _featureTable = table
            return table
        }

    /**
     * Gets the name of the network source.
     */
    public val name: String
        get() = coreUtilityNetworkSource.name

    /**
     * Gets source ID.
     */
    public val sourceId: Int
        get() = coreUtilityNetworkSource.sourceId

    /**
     * Gets the type of the network source.
     */
    public val sourceType: UtilityNetworkSourceType
        get() = UtilityNetworkSourceType.Factory.convertToPublic(coreUtilityNetworkSource.sourceType)

    /**
     * Gets the usage type of the network source.
     */
    public val sourceUsageType: UtilityNetworkSourceUsageType
        get() = UtilityNetworkSourceUsageType.Factory.convertToPublic(coreUtilityNetworkSource.sourceUsageType)
}
