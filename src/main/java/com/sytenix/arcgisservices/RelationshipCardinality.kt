package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreRelationshipCardinality

/**
 * Defines the multiplicity between features or records contained in two tables
 * that are related to each other.
 *
 * @see [RelationshipInfo]
 */
public sealed class RelationshipCardinality private constructor(internal val coreRelationshipCardinality: CoreRelationshipCardinality) {
    /** The many-to-many relationship. */
    public object ManyToMany : RelationshipCardinality(CoreRelationshipCardinality.MANYTOMANY)

    /** The one-to-many relationship. */
    public object OneToMany : RelationshipCardinality(CoreRelationshipCardinality.ONETOMANY)

    /** The one-to-one relationship. */
    public object OneToOne : RelationshipCardinality(CoreRelationshipCardinality.ONETOONE)

    /**
     * Maps each core value to its singleton. The when has no else branch, so a new core value
     * needs a case here before this compiles.
     */
    internal object Factory {
        fun convertToPublic(coreRelationshipCardinality: CoreRelationshipCardinality): RelationshipCardinality {
            return when (coreRelationshipCardinality) {
                CoreRelationshipCardinality.MANYTOMANY -> ManyToMany
                CoreRelationshipCardinality.ONETOMANY -> OneToMany
                CoreRelationshipCardinality.ONETOONE -> OneToOne
                // UNKNOWN has no public counterpart, so reading a cardinality backed by UNKNOWN
                // throws rather than returning a value.
                CoreRelationshipCardinality.UNKNOWN -> throw IllegalArgumentException("Could not convert internal RelationshipCardinality value to public type.")
            }
        }
    }
}
