package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreAggregationFeatureReduction
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl

/**
 * A feature reduction that aggregates features and can be shown in a popup.
 * Popup settings are delegated to the wrapped [CoreAggregationFeatureReduction].
 */
public sealed class AggregationFeatureReduction(
    internal val coreAggregationFeatureReduction: CoreAggregationFeatureReduction
) : FeatureReduction(coreAggregationFeatureReduction),
    PopupSource by PopupSourceImpl(coreAggregationFeatureReduction) {

    /**
     * The class is sealed, so this factory can only yield subclasses declared in this module, such
     * as ClusteringFeatureReduction.
     */
    internal object Factory : AggregationFeatureReductionFactory()
}
