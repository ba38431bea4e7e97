package com.sytenix.mapping.view

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreLayerViewState
import com.sytenix.internal.wrapping.WrappingFactory

/** The rendering state of a layer in the view. */
public class LayerViewState(internal val coreLayerViewState: CoreLayerViewState) {

    private var _error: Throwable? = null

    /**
     * The error of the layer view state, or null if there is none.
     */
    public val error: Throwable?
        get() = _error ?: (coreLayerViewState.error?.convertToPublic()).also {
            // A null error is not stored, so each read queries the core state again until an error
            // appears. Once an error is found, it is kept for later reads.
            _error = it
        }

    /** The status of a layer. */
    public val status: Set<LayerViewStatus>
        get() = LayerViewStatus.Factory.convertToPublic(coreLayerViewState.status)

    internal object Factory: WrappingFactory<CoreLayerViewState, LayerViewState>(::LayerViewState)
}
