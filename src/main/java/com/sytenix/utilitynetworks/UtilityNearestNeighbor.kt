package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUtilityNearestNeighbor
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This function does not traverse the utility network, but returns network elements that have
 * spatial proximity with respect to input geometry element(s) passed using [UtilityTraceParameters].
 */
public class UtilityNearestNeighbor internal constructor(internal val coreUtilityNearestNeighbor: CoreUtilityNearestNeighbor) {

    internal object Factory : WrappingFactory<CoreUtilityNearestNeighbor, UtilityNearestNeighbor>(::UtilityNearestNeighbor)

    /**
     * Unlike assetTypes and categories, which convert the native lists on every read, the cost
     * attribute is converted once and then reused.
     */
    private lateinit var _costNetworkAttribute: UtilityNetworkAttribute

    /**
     * Filters results by type of asset.
     */
    public val assetTypes: List<UtilityAssetType>
        get() = coreUtilityNearestNeighbor.assetTypes.convertToPublic()

    /**
     * Filters results by category.
     */
    public val categories: List<UtilityCategory>
        get() = coreUtilityNearestNeighbor.categories.convertToPublic()

    /**
     * Cost network attribute to be used during network traversal.
     */
    public val costNetworkAttribute: UtilityNetworkAttribute
        get() {
            // The native cost attribute is treated as never null. If the conversion gives null,
            // the `!!` throws a NullPointerException on this first read and nothing is stored, so
            // the next read tries again.
            if (!::_costNetworkAttribute.isInitialized) {
                _costNetworkAttribute =
                    UtilityNetworkAttribute.Factory.convertToPublic(coreUtilityNearestNeighbor.costNetworkAttribute)!!
            }
            return _costNetworkAttribute
        }

    /**
     * The requested number of nearest network elements to be found.
     */
    public val count: Int
        get() = coreUtilityNearestNeighbor.count

    /**
     * The three factories differ only in which filters they pass. Each Iterable is turned into a
     * native vector, and the element type tag tells the native side what the vector holds. Count
     * is passed through without any range check here. It is an upper bound: FewerNeighborsFound
     * reports that the network held fewer matches. A null result from a native create call throws
     * a NullPointerException through `!!`.
     */
    public companion object {

        /**
         * Specifies a trace function that is to return up to a number of closest spatially associated
         * network elements, using a specified cost to traverse. Results can be filtered by asset type.
         *
         * @param costNetworkAttribute The cost to traverse a network element.
         * @param count The number of network elements the user wants to return.
         * @param assetTypes Returns results based on asset types included.
         */
        public fun createWithAssetTypes(
            costNetworkAttribute: UtilityNetworkAttribute,
            count: Int,
            assetTypes: Iterable<UtilityAssetType>
        ): UtilityNearestNeighbor =
            Factory.convertToPublic(
                CoreUtilityNearestNeighbor.createWithAssetTypes(
                    costNetworkAttribute.coreUtilityNetworkAttribute,
                    count,
                    assetTypes.createCoreVector(CoreElementType.UTILITYASSETTYPE)
                )
            )!!

        /**
         * Specifies a trace function that is to return up to a number of closest spatially associated
         * network elements, using a specified cost to traverse. Results can be filtered by asset type
         * and category.
         *
         * @param costNetworkAttribute The cost to traverse a network element.
         * @param count The number of network elements the user wants to return.
         * @param assetTypes Returns results based on asset types included.
         * @param categories Returns results based on categories included.
         */
        public fun createWithAssetTypesAndCategories(
            costNetworkAttribute: UtilityNetworkAttribute,
            count: Int,
            assetTypes: Iterable<UtilityAssetType>,
            categories: Iterable<UtilityCategory>
        ): UtilityNearestNeighbor =
            Factory.convertToPublic(
                CoreUtilityNearestNeighbor.createWithAssetTypesAndCategories(
                    costNetworkAttribute.coreUtilityNetworkAttribute,
                    count,
                    assetTypes.createCoreVector(CoreElementType.UTILITYASSETTYPE),
                    categories.createCoreVector(CoreElementType.UTILITYCATEGORY)
                )
            )!!

        /**
         * Specifies a trace function that is to return up to a number of closest spatially associated
         * network elements, using a specified cost to traverse. Results can be filtered by category.
         *
         * @param costNetworkAttribute The cost to traverse a network element.
         * @param count The number of network elements the user wants to return.
         * @param categories Returns results based on categories included.
         */
        public fun createWithCategories(
            costNetworkAttribute: UtilityNetworkAttribute,
            count: Int,
            categories: Iterable<UtilityCategory>
        ): UtilityNearestNeighbor =

            Factory.convertToPublic(
                CoreUtilityNearestNeighbor.createWithCategories(
                    costNetworkAttribute.coreUtilityNetworkAttribute,
                    count,
                    categories.createCoreVector(CoreElementType.UTILITYCATEGORY)
                )
            )!!
    }
}
