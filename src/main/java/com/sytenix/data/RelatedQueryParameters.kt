package com.sytenix.data

import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreRelatedQueryParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Parameters for executing a query defining how related features are populated in a ServiceFeatureTable.
 */
public class RelatedQueryParameters(internal val coreRelatedQueryParameters: CoreRelatedQueryParameters) {

    /**
     * Both are filled lazily on first read. The public constructor sets _relationshipInfo up
     * front, so its first read skips the core lookup.
     */
    private lateinit var _orderByFields: List<OrderBy>
    private lateinit var _relationshipInfo: RelationshipInfo

    /**
     * An ordered list specifying how the results are sorted.
     */
    public val orderByFields: List<OrderBy>
        get() {
            // The core list is converted only once and kept, so later reads return that same list.
            if (!::_orderByFields.isInitialized) {
                val orderByFields = coreRelatedQueryParameters.orderByFields
                _orderByFields = orderByFields.convertToPublic<OrderBy>()
            }
            return _orderByFields
        }

    /**
     * The maximum number of features returned in the response.
     */
    public var maxFeatures: Int
        get() = coreRelatedQueryParameters.maxFeatures
        set(value) {
            coreRelatedQueryParameters.maxFeatures = value
        }

    /**
     * The RelationshipInfo of the relationship.
     */
    public var relationshipInfo: RelationshipInfo
        get() {
            if (!::_relationshipInfo.isInitialized) {
                // The !! means a null from the conversion throws NullPointerException here rather
                // than returning null.
                _relationshipInfo = RelationshipInfo.Factory.convertToPublic(coreRelatedQueryParameters.relationshipInfo)!!
            }
            return _relationshipInfo
        }
        set(value) {
            // The cache and the core value are set together. Setting only the core would leave the
            // getter returning the old cached wrapper.
            _relationshipInfo = value
            coreRelatedQueryParameters.relationshipInfo = value.coreRelationshipInfo
        }

    /**
     * The number of all matching records to skip when returning results.
     */
    public var resultOffset: Int
        get() = coreRelatedQueryParameters.resultOffset
        set(value) {
            coreRelatedQueryParameters.resultOffset = value
        }

    /**
     * The flag indicating whether to return the geometry for the features.
     */
    public var returnGeometry: Boolean
        get() = coreRelatedQueryParameters.returnGeometry
        set(value) {
            coreRelatedQueryParameters.returnGeometry = value
        }

    /**
     * An SQL where predicate defining which features to include.
     */
    public var whereClause: String
        get() = coreRelatedQueryParameters.whereClause
        set(value) {
            coreRelatedQueryParameters.whereClause = value
        }

    /**
     * Creates parameters for the given relationship.
     *
     * @param relationshipInfo a RelationshipInfo instance to define the relationship
     */
    public constructor(relationshipInfo: RelationshipInfo) : this(CoreRelatedQueryParameters(relationshipInfo.coreRelationshipInfo)) {
        // The caller's instance is kept, so relationshipInfo returns that same object rather than
        // a new wrapper.
        _relationshipInfo = relationshipInfo
    }

    /**
     * Wrapping an existing core object leaves _relationshipInfo uninitialized until its first
     * read.
     */
    internal object Factory :
        WrappingFactory<CoreRelatedQueryParameters, RelatedQueryParameters>(::RelatedQueryParameters)
}
