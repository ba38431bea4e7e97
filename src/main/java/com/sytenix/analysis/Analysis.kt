package com.sytenix.analysis

import com.sytenix.internal.jni.CoreAnalysis
import com.sytenix.internal.jni.CoreElement

/**
 * Abstract parent class for [LineOfSight] and [Viewshed] analysis.
 */
public sealed class Analysis(internal val coreAnalysis: CoreAnalysis) {
    /**
     * Read from the core object on every access and never stored, so it always matches the core
     * type.
     */
    internal val objectType: AnalysisType
        get() = AnalysisType.Factory.convertToPublic(coreAnalysis.objectType)

    /**
     * When `true` displays the analysis in the scene or map view.
     *
     * ## Remarks
     *
     * Visibility in the scene or map view does not persist when serializing analysis
     */
    public var isVisible: Boolean
        get() = coreAnalysis.isVisible
        set(value) { coreAnalysis.isVisible = value }

    /**
     * Cached factory to allow wrapping and caching of existing core [CoreAnalysis] objects
     * and to create and wrap new core [CoreAnalysis] objects.
     */
    public object Factory : AnalysisFactory()
}

/**
 * Computed from coreAnalysis on each access; nothing is cached on the wrapper.
 */
internal val Analysis.coreElementForAnalysis: CoreElement
    get() = CoreElement.fromAnalysis(coreAnalysis)
