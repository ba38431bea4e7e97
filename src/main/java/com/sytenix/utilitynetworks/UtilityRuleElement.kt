package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityRuleElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A description of a feature's element used in a utility rule.
 */
public class UtilityRuleElement internal constructor(
    internal val coreUtilityRuleElement: CoreUtilityRuleElement
) {

    // wrappers created on first access and kept afterwards
    private lateinit var _assetGroup: UtilityAssetGroup
    private lateinit var _assetType: UtilityAssetType
    private lateinit var _networkSource: UtilityNetworkSource
    private var _terminal: UtilityTerminal? = null

    /**
     * Gets the utility asset group associated with the rule element.
     */
    public val assetGroup: UtilityAssetGroup
        get() {
            if (!::_assetGroup.isInitialized) {
                // Asset group, asset type and network source are required. The !! throws if the
                // core value is null, and the field is stored only after the conversion succeeds.
                _assetGroup = UtilityAssetGroup.Factory.convertToPublic(coreUtilityRuleElement.assetGroup)!!
            }
            return _assetGroup
        }

    /**
     * Gets the utility asset type associated with the rule element.
     */
    public val assetType: UtilityAssetType
        get() {
            if (!::_assetType.isInitialized) {
                _assetType = UtilityAssetType.Factory.convertToPublic(coreUtilityRuleElement.assetType)!!
            }
            return _assetType
        }

    /**
     * Gets the utility network source associated with the rule element, either edge or junction.
     * This is reflected in applicable rules.
     */
    public val networkSource: UtilityNetworkSource
        get() {
            if (!::_networkSource.isInitialized) {
                _networkSource = UtilityNetworkSource.Factory.convertToPublic(coreUtilityRuleElement.networkSource)!!
            }
            return _networkSource
        }

    /**
     * Gets the terminal associated with the rule element.
     * This is reflected in applicable rules.
     */
    public val terminal: UtilityTerminal?
        get() {
            // Terminal is optional. Because null also means "not yet loaded", an element without a
            // terminal asks the core object again on each read and never keeps a result.
            if (_terminal == null) {
                _terminal = UtilityTerminal.Factory.convertToPublic(coreUtilityRuleElement.terminal)
            }
            return _terminal
        }

    /**
     * Each wrapper loads its asset group, asset type, network source and terminal separately, and
     * only when first read.
     */
    internal object Factory : WrappingFactory<CoreUtilityRuleElement, UtilityRuleElement>(::UtilityRuleElement)
}
