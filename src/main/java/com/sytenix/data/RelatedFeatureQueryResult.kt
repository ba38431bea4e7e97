package com.sytenix.data

import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.internal.jni.CoreRelatedFeatureQueryResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The result of a related feature query: the related features as a feature set, together with
 * the source feature, the related table and the relationship info.
 */
public class RelatedFeatureQueryResult(internal val coreRelatedFeatureQueryResult: CoreRelatedFeatureQueryResult) :
    FeatureSet by FeatureSetImpl(coreRelatedFeatureQueryResult) {

    /**
     * Caches for the wrapped core values. Null means not yet fetched, so a null from the core is
     * fetched again on every read.
     */
    private var _feature: ArcGISFeature? = null
    private var _relatedTable: ArcGISFeatureTable? = null
    private var _relationshipInfo: RelationshipInfo? = null

    /**
     * The source feature of this result.
     */
    public val feature: ArcGISFeature?
        get() {
            // Reading the cache into a local once keeps the null check and the returned value the
            // same.
            var feature = _feature
            if (feature == null) {
                // The wrapper is built on first access and the same instance is returned after
                // that.
                feature = ArcGISFeature.Factory.convertToPublic(coreRelatedFeatureQueryResult.feature)
                _feature = feature
            }
            return feature
        }

    /**
     * The related table.
     */
    public val relatedTable: ArcGISFeatureTable?
        get() {
            var table = _relatedTable
            if (table == null) {
                table = ArcGISFeatureTable.Factory.convertToPublic(coreRelatedFeatureQueryResult.relatedTable)
                _relatedTable = table
            }
            return table
        }

    /**
     * The relationship info.
     */
    public val relationshipInfo: RelationshipInfo?
        get() {
            var info = _relationshipInfo
            if (info == null) {
                info = RelationshipInfo.Factory.convertToPublic(coreRelatedFeatureQueryResult.relationshipInfo)
                _relationshipInfo = info
            }
            return info
        }

    /**
     * Indicates whether any ArcGIS service limit was exceeded.
     */
    public val isTransferLimitExceeded: Boolean
        get() = coreRelatedFeatureQueryResult.isTransferLimitExceeded

    /**
     * A factory to create a [RelatedFeatureQueryResult] with a [CoreRelatedFeatureQueryResult] instance.
     */
    internal object Factory :
        WrappingFactory<CoreRelatedFeatureQueryResult, RelatedFeatureQueryResult>(::RelatedFeatureQueryResult)
}
