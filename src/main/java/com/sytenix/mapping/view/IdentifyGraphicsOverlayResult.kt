package com.sytenix.mapping.view

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreIdentifyGraphicsOverlayResult
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.popup.Popup

/**
 * Represents the result of identifying on a GraphicsOverlay.
 *
 */
public class IdentifyGraphicsOverlayResult internal constructor(
    internal val coreIdentifyGraphicsOverlayResult: CoreIdentifyGraphicsOverlayResult
) {

    /**
     * Cache for the converted error. Null means either not yet read or no error, so a successful
     * result asks the core again on every read.
     */
    private var _error: Throwable? = null

    /**
     * The error that occurred while identifying, or null if the operation was successful.
     *
     */
    public val error: Throwable?
        get() = _error ?: (coreIdentifyGraphicsOverlayResult.error?.convertToPublic()).also {
            // Keeps the converted error so later reads return this same instance.
            _error = it
        }

    /**
     * The graphics that were identified.
     *
     */
    public val graphics: List<Graphic>
        get() = coreIdentifyGraphicsOverlayResult.graphics.convertToPublic()

    /**
     * Filled on the first read of graphicsOverlay and reused after that.
     */
    private lateinit var _graphicsOverlay: GraphicsOverlay

    /**
     * The graphics overlay that was identified.
     *
     */
    public val graphicsOverlay: GraphicsOverlay
        get() {
            // The !! throws if the core result gives no overlay or the factory returns null.
            if (!::_graphicsOverlay.isInitialized) {
                _graphicsOverlay = GraphicsOverlay.Factory.convertToPublic(
                    coreIdentifyGraphicsOverlayResult.graphicsOverlay
                )!!
            }
            return _graphicsOverlay
        }

    /**
     * The popups that were identified.
     *
     */
    public val popups: List<Popup>
        get() = coreIdentifyGraphicsOverlayResult.popups.convertToPublic()

    /**
     * Builds the public wrapper around an existing core result.
     */
    internal object Factory :
        WrappingFactory<CoreIdentifyGraphicsOverlayResult, IdentifyGraphicsOverlayResult>(::IdentifyGraphicsOverlayResult)
}
