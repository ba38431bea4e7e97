package com.sytenix.mapping.reduction

import com.sytenix.internal.jni.CoreClusteringFeatureReduction
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A clustering feature reduction, which groups features into clusters that are
 * represented as single entities.
 */
public class ClusteringFeatureReduction internal constructor(
    internal val coreClusteringFeatureReduction: CoreClusteringFeatureReduction
) : AggregationFeatureReduction(coreClusteringFeatureReduction) {

    /**
     * The same core object is passed up both parent constructors, so aggregation and base settings
     * all act on one native instance.
     */
    internal object Factory : WrappingFactory<CoreClusteringFeatureReduction, ClusteringFeatureReduction>(::ClusteringFeatureReduction)
}
