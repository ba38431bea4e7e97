package com.sytenix.mapping.view

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreIdentifyLayerResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.layers.LayerContent
import com.sytenix.mapping.popup.Popup

/**
 * Represents the result of identifying on a layer.
 *
 */
public class IdentifyLayerResult internal constructor(
    internal val coreIdentifyLayerResult: CoreIdentifyLayerResult
) {
    /**
     * Cache for the converted error. Null is not cached, so with no error the core is asked again
     * on every read.
     */
    private var _error: Throwable? = null

    /**
     * The error that occurred while identifying, or null if the operation was successful.
     *
     */
    public val error: Throwable?
        get() = _error ?: (coreIdentifyLayerResult.error?.convertToPublic()).also {
            // Keeps the converted error so repeated reads return the same instance.
            _error = it
        }

    /**
     * The geo elements that were identified.
     *
     */
    public val geoElements: List<GeoElement>
        get() = coreIdentifyLayerResult.geoElements.convertToPublic()

    /**
     * Filled on the first read of layerContent and reused after that.
     */
    private lateinit var _layerContent: LayerContent

    /**
     * The layer content that was identified.
     *
     */
    public val layerContent: LayerContent
        get() {
            if (!::_layerContent.isInitialized) {
                // Throws NullPointerException if the core gives no content, or ClassCastException
                // if the wrapper is not a LayerContent.
                _layerContent = coreIdentifyLayerResult.layerContent.convertToPublic<Any?>()!! as LayerContent
            }
            return _layerContent
        }

    /**
     * The popups that were identified.
     *
     */
    public val popups: List<Popup>
        get() = coreIdentifyLayerResult.popups.convertToPublic()

    /**
     * The results from identifying on sublayers of a layer.
     *
     */
    public val sublayerResults: List<IdentifyLayerResult>
        get() = coreIdentifyLayerResult.sublayerResults.convertToPublic()

    /**
     * Indicates whether the transfer limit was exceeded.
     *
     */
    public val isTransferLimitExceeded: Boolean
        get() = coreIdentifyLayerResult.isTransferLimitExceeded

    /**
     * Builds the public wrapper around an existing core result.
     */
    internal object Factory :
        WrappingFactory<CoreIdentifyLayerResult, IdentifyLayerResult>(::IdentifyLayerResult)
}
