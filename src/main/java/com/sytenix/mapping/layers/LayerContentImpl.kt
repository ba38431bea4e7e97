/*
 * Forwards name, legend, visibility and scale queries directly to the wrapped core layer content,
 * so every read and write reaches the core object. Legend infos come from a core task that is
 * awaited and whose array result is converted to public LegendInfo objects. The sublayer list flow
 * is built on first access and cached.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLayerContent
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * The internal implementation of LayerContent for supporting properties and functions.
 */
internal class LayerContentImpl(internal val coreLayerContent: CoreLayerContent) : LayerContent {

    /**
     * Assigned once, inside the subLayerContents getter, and returned on every later read.
     */
    private lateinit var _subLayerContents: StateFlow<List<LayerContent>>

    override val name: String
        get() = coreLayerContent.name

    override var showInLegend: Boolean
        get() = coreLayerContent.showInLegend
        set(value) {
            coreLayerContent.showInLegend = value
        }

    override val canChangeVisibility: Boolean
        get() = coreLayerContent.canChangeVisibility

    override var isVisible: Boolean
        get() = coreLayerContent.isVisible
        set(value) {
            coreLayerContent.isVisible = value
        }

    override suspend fun fetchLegendInfos(): Result<List<LegendInfo>> {
        // Errors from the core task or from the conversion become a failed Result instead of being
        // thrown.
        val result = runCatching {
            CoreTaskWrapper.Factory.convertToPublic(coreLayerContent.fetchLegendInfos())!!.await {
                it.valueAsArray.convertToPublic<LegendInfo>()
            }
        }
        // cancellation is passed on instead of being returned as a failure
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        return result
    }

    override fun isVisibleAtScale(scale: Double): Boolean {
        return coreLayerContent.isVisibleAtScale(scale)
    }

    override val subLayerContents: StateFlow<List<LayerContent>>
        get() {
            // Only the first read creates the ObservableListFlow, so later callers share the same
            // flow.
            if (!::_subLayerContents.isInitialized) {
                _subLayerContents = coreLayerContent.subLayerContents.let {
                    ObservableListFlow(it)
                }
            }
            return _subLayerContents
        }
}
