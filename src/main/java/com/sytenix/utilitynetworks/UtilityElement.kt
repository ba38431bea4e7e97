package com.sytenix.utilitynetworks

import com.sytenix.Guid
import com.sytenix.internal.jni.CoreUtilityElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The utility element is a specific asset or node in the network, that can be used as input for network traces.
 *
 * @see Factory
 * @see UtilityElementTraceResult
 */
public class UtilityElement internal constructor(internal val coreUtilityElement: CoreUtilityElement) {

    /**
     * Asset group, asset type and network source are converted on first read and then kept. Later
     * reads return the same wrapper without asking the core again.
     */
    private lateinit var _assetGroup: UtilityAssetGroup

    /**
     * The asset group of the utility element.
     */
    public val assetGroup: UtilityAssetGroup
        get() = if (::_assetGroup.isInitialized) {
            _assetGroup
        } else {
            // The !! throws NullPointerException if the core yields no asset group, so this
            // property never returns null.
            UtilityAssetGroup.Factory.convertToPublic(coreUtilityElement.getAssetGroup())!!.also {
                _assetGroup = it
            }
        }


    private lateinit var _assetType: UtilityAssetType

    /**
     * The asset type of the utility element.
     */
    public val assetType: UtilityAssetType
        get() = if (::_assetType.isInitialized) {
            _assetType
        } else {
            UtilityAssetType.Factory.convertToPublic(coreUtilityElement.getAssetType())!!.also {
                _assetType = it
            }
        }

    /**
     * The fraction along edge of the utility element.
     */
    public var fractionAlongEdge: Double
        get() = coreUtilityElement.getFractionAlongEdge()
        set(value) = coreUtilityElement.setFractionAlongEdge(value)

    /**
     * The global ID of the utility element.
     */
    public val globalId: Guid
        get() = Guid.Factory.convertToPublic(coreUtilityElement.getGlobalId())!!

    private lateinit var _networkSource: UtilityNetworkSource

    /**
     * The network source of the utility element. This identifies the source of the network feature that
     * backs this element.
     */
    public val networkSource: UtilityNetworkSource
        get() = if (::_networkSource.isInitialized) {
            _networkSource
        } else {
            UtilityNetworkSource.Factory.convertToPublic(coreUtilityElement.getNetworkSource())!!.also {
                _networkSource = it
            }
        }

    /**
     * The object ID of the utility element.
     */
    public val objectId: Long
        get() = coreUtilityElement.getObjectId()

    /**
     * Holds the terminal last read or set. While it is null the core is queried again on every
     * read, so an element without a terminal is never marked as known-empty.
     */
    private var _terminal: UtilityTerminal? = null

    /**
     * The terminal of the utility element, or null if there is none.
     */
    public var terminal: UtilityTerminal?
        get() = _terminal ?: UtilityTerminal.Factory.convertToPublic(coreUtilityElement.getTerminal()).also { _terminal = it }
        set(value) {
            // Cache and core are updated together so a later read returns this exact wrapper. A
            // null value is also passed on to the core.
            _terminal = value
            coreUtilityElement.setTerminal(value?.coreUtilityTerminal)
        }

    /**
     * Whether the utility element is valid or invalid.
     */
    public val isValid: Boolean
        get() = coreUtilityElement.getIsValid()

    public object Factory : WrappingFactory<CoreUtilityElement, UtilityElement>(::UtilityElement)
}
