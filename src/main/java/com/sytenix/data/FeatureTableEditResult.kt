package com.sytenix.data

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreFeatureTableEditResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An object containing the results for a batch edit request on a [FeatureTable].
 */
public class FeatureTableEditResult internal constructor(
    internal val coreFeatureTableEditResult: CoreFeatureTableEditResult
) {

    /**
     * The results for the batch edit operation on a [FeatureTable].
     */
    public val editResults: List<FeatureEditResult>
        get() = coreFeatureTableEditResult.editResults.convertToPublic()

    /**
     * The [FeatureTable] that was the target of the batch edit operation.
     */
    public val featureTable: FeatureTable get() = _featureTable ?: FeatureTable.Factory.convertToPublic(
        coreFeatureTableEditResult.featureTable)!!.also { _featureTable = it }
    /**
     * Set on first read of featureTable. The getter's !! throws NullPointerException if the core
     * result carries no table.
     */
    private var _featureTable: FeatureTable? = null

    /**
     * Builds a FeatureTableEditResult from its core counterpart through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreFeatureTableEditResult, FeatureTableEditResult>(::FeatureTableEditResult)
}
