package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityAssetType
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A utility asset type represents the lowest level in the network asset hierarchy. Assets are a specific type that belong
 * to an asset group (an asset group is an aggregation of the various asset types). For example, a particular transformer
 * is the lowest level of the asset hierarchy is an asset type. Similarly, a power line that connects two ports on a device
 * is also defined as an asset type.
 */
public class UtilityAssetType(internal val coreUtilityAssetType: CoreUtilityAssetType, addToCache: Boolean) {

    /**
     * The Code of the UtilityAssetType. The integer code is the unique identifier of the UtilityAssetType within its
     * parent UtilityNetwork.
     */
    public val code: Int
        get() = coreUtilityAssetType.code

    /**
     * The name of the Asset Type.
     */
    public val name: String
        get() = coreUtilityAssetType.name

    /**
     * The terminal configuration associated with this asset type. Null if this asset type only has a single connection point
     * (i.e., edge connectivity is not allowed with this asset type).
     */
    public val terminalConfiguration: UtilityTerminalConfiguration?
        get() = _terminalConfiguration ?: UtilityTerminalConfiguration.Factory.convertToPublic(
            coreUtilityAssetType.terminalConfiguration
        ).also {
            // Only a non-null configuration is kept. For an asset type with a single connection
            // point, the value is null, so each read asks the core again.
            _terminalConfiguration = it
        }

    // The terminal configuration, cached after first access.
    private var _terminalConfiguration: UtilityTerminalConfiguration? = null

    /**
     * The list of utility categories this asset type has been assigned to.
     */
    public val categories: List<UtilityCategory>
        get() = coreUtilityAssetType.categories.convertToPublic()

    /**
     * The association role for the asset type.
     */
    public val associationRole: UtilityAssociationRole
        get() = UtilityAssociationRole.Factory.convertToPublic(coreUtilityAssetType.associationRole)

    /**
     * The deletion cascade semantics associated with the asset type.
     */
    public val associationDeletionSemantics: UtilityAssociationDeletionSemantics
        get() = UtilityAssociationDeletionSemantics.Factory.convertToPublic(coreUtilityAssetType.associationDeletionSemantics)

    /**
     * The value indicating the scale at which container view becomes visible.
     */
    public val containerViewScale: Double
        get() = coreUtilityAssetType.containerViewScale

    /**
     * This init block sits below the _terminalConfiguration initializer. Kotlin runs initializers
     * in source order, so that field is already set when the instance is published to the cache.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUtilityAssetType, this)
        }
    }

    /**
     * Creates wrappers through the two-argument constructor, which passes addToCache to the init
     * block.
     */
    internal object Factory :
        WrapperCachingFactory<CoreUtilityAssetType, UtilityAssetType>(::UtilityAssetType)
}
