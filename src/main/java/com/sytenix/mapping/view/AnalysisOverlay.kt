package com.sytenix.mapping.view

import com.sytenix.analysis.Analysis
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreAnalysisOverlay
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * An analysis overlay that can be added to a [MapView].
 */
public class AnalysisOverlay internal constructor(
    internal val coreAnalysisOverlay: CoreAnalysisOverlay,
    addToCache: Boolean
) {
    /**
     * Runs before the secondary constructor body, so the wrapper is cached before any analyses are
     * added. The public constructor always passes true; the factory decides for wrappers of
     * existing core objects.
     */
    init {
        if (addToCache) Factory.cache(coreAnalysisOverlay, this)
    }

    /**
     * Creates an [AnalysisOverlay] with the given [analyses]. The instance of
     * [com.sytenix.analysis.ThreeDLineOfSightAnalysis] can be added to a
     * [MapView] to illustrate the visibility along a user defined line.
     *
     * @param analyses The list of [Analysis] to apply to the [AnalysisOverlay].
     */
    public constructor(analyses: Iterable<Analysis> = listOf()) : this(
        CoreAnalysisOverlay(),
        true
    ) {
        // Goes through the analyses property, so the wrapper list is created and stored in
        // _analyses first. The default empty list adds nothing.
        this.analyses.addAll(analyses)
    }

    /**
     * Null until analyses is first read.
     */
    private var _analyses: MutableListImpl<Analysis>? = null

    /**
     * Gets a list of the analyses associated with this analysis overlay. Multiple
     * analyses can be added as each instance of [Analysis] can be associated
     * with a single input location type. The analyses to add must be of the same
     * type and load status of [com.sytenix.LoadStatus.Loaded]
     * before being added to the analysis overlay.
     *
     * Valid analyses and [MapView] instances include:
     * - [com.sytenix.analysis.ThreeDLineOfSightAnalysis] with a
     * [com.sytenix.mapping.view.GeoView] of type [SceneView].
     */
    public val analyses: MutableList<Analysis>
        get() {
            // The first read wraps the core list and stores it. Later reads return that same
            // MutableList instance.
            return _analyses ?: coreAnalysisOverlay.analyses.convertToPublic<Analysis>().also {
                _analyses = it
            }
        }

    /**
     * Specifies if the analysis overlay is visible.
     */
    public var isVisible: Boolean
        get() = coreAnalysisOverlay.isVisible
        set(value) {
            // Writes straight to the core object; nothing is kept locally, so the getter always
            // reads core state.
            coreAnalysisOverlay.isVisible = value
        }

    /**
     * Creates and caches [AnalysisOverlay] wrappers for core analysis overlays.
     */
    internal object Factory : WrapperCachingFactory<CoreAnalysisOverlay, AnalysisOverlay>(
        { coreAnalysisOverlay: CoreAnalysisOverlay, addToCache: Boolean ->
            AnalysisOverlay(
                coreAnalysisOverlay,
                addToCache
            )
        }
    )
}
