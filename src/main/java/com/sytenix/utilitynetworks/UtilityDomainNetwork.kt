package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityDomainNetwork
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A domain network within a utility network.
 *
 * @see Factory
 */
public class UtilityDomainNetwork internal constructor(
    internal val coreUtilityDomainNetwork: CoreUtilityDomainNetwork,
    addToCache: Boolean,
) {

    /**
     * Only wrappers built with addToCache register themselves in Factory under their core object;
     * others stay out of the cache.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUtilityDomainNetwork, this)
        }
    }

    /**
     * The alias of the domain network.
     */
    public val alias: String get() = coreUtilityDomainNetwork.getAlias()

    /**
     * The unique ID of the domain network.
     */
    public val domainNetworkId: Int get() = coreUtilityDomainNetwork.getDomainNetworkId()

    /**
     * The name of the domain network.
     */
    public val name: String get() = coreUtilityDomainNetwork.getName()

    /**
     * Gets the list of a domain network's edge and junction sources.
     */
    public val networkSources: List<UtilityNetworkSource> get() = coreUtilityDomainNetwork.getNetworkSources().convertToPublic()

    /**
     * The subnetwork controller type used in the domain network.
     */
    public val subnetworkControllerType: UtilitySubnetworkControllerType
        get() = UtilitySubnetworkControllerType.Factory.convertToPublic(coreUtilityDomainNetwork.getSubnetworkControllerType())

    /**
     * Returns the tier using the given [tierName]. Returns null if the tier is not found.
     */
    public fun getTier(tierName: String): UtilityTier? =
        UtilityTier.Factory.convertToPublic(coreUtilityDomainNetwork.getTier(tierName))

    /**
     * Returns the tier group using the given [tierGroupName]. Returns null if the tier group is not found.
     */
    public fun getTierGroup(tierGroupName: String): UtilityTierGroup? =
        UtilityTierGroup.Factory.convertToPublic(coreUtilityDomainNetwork.getTierGroup(tierGroupName))

    /**
     * Gets the list of a domain network's tier groups.
     */
    public val tierGroups: List<UtilityTierGroup>
        get() = coreUtilityDomainNetwork.getTierGroups().convertToPublic()

    /**
     * The tier type of the network.
     */
    public val tierType: UtilityTierType
        get() = UtilityTierType.Factory.convertToPublic(coreUtilityDomainNetwork.getTierType())

    /**
     * Gets the list of a domain network's tiers.
     */
    public val tiers: List<UtilityTier> get() = coreUtilityDomainNetwork.getTiers().convertToPublic()

    /**
     * True if this is a structure network domain; false otherwise.
     */
    public val isStructureNetwork: Boolean
        get() = coreUtilityDomainNetwork.getIsStructureNetwork()

    /**
     * This caching factory is the cache that init writes to. Obtain instances through it rather
     * than the constructor. Every property above reads the core again on each access; none is
     * stored here.
     */
    public object Factory : WrapperCachingFactory<CoreUtilityDomainNetwork, UtilityDomainNetwork>(
        ::UtilityDomainNetwork
    )
}
