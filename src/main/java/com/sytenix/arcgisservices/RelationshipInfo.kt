package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreRelationshipInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A class containing information about the relationships a service's layers or table may have
 * with other layers or tables in the same service.
 */
public class RelationshipInfo(internal val coreRelationshipInfo: CoreRelationshipInfo) {

    /**
     * Defines the multiplicity between features or records contained in two tables
     * that are related to each other.
     */
    public val cardinality: RelationshipCardinality get() = RelationshipCardinality.Factory.convertToPublic(coreRelationshipInfo.cardinality)

    /** The unique ID of the specific relationship. */
    public val id: Long get() = coreRelationshipInfo.id

    /** The key field used in the relationship. */
    public val keyField: String get() = coreRelationshipInfo.keyField

    /** The foreign key field in a relationship table. */
    public val keyFieldInRelationshipTable: String get() = coreRelationshipInfo.keyFieldInRelationshipTable

    /** The name of the relationship. */
    public val name: String get() = coreRelationshipInfo.name

    /** The ID of the layer or table related to the specific layer or table being queried. */
    public val relatedTableId: Long get() = coreRelationshipInfo.relatedTableId

    /** Indicates the ID of the relationship table. */
    public val relationshipTableId: Long? get() = if (coreRelationshipInfo.relationshipTableId == -1L) null else coreRelationshipInfo.relationshipTableId

    /** The role of the layer in the relationship.  */
    public val role: RelationshipRole get() = RelationshipRole.Factory.convertToPublic(coreRelationshipInfo.role)

    /** Whether the relationship is composite. */
    public val isComposite: Boolean get() = coreRelationshipInfo.isComposite

    /**
     * Wraps an existing CoreRelationshipInfo through the primary constructor. Every property reads
     * the core object on each access. A relationshipTableId of -1 reads as null. Reading
     * cardinality or role throws IllegalArgumentException when the core value is UNKNOWN, so
     * callers that read them must be ready for that.
     */
    internal object Factory : WrappingFactory<CoreRelationshipInfo, RelationshipInfo>(::RelationshipInfo)
}
