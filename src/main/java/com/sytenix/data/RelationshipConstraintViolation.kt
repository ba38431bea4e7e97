package com.sytenix.data

import com.sytenix.internal.jni.CoreRelationshipConstraintViolationType

/**
 * The common constraint violations when editing features with relationships.
 */
public sealed class RelationshipConstraintViolation(internal val coreRelationshipConstraintViolationType: CoreRelationshipConstraintViolationType) {
    /**
     * There are no violations.
     */
    public object None : RelationshipConstraintViolation(CoreRelationshipConstraintViolationType.NONE)

    /**
     * There are fewer or more related records than allowed.
     */
    public object Cardinality : RelationshipConstraintViolation(CoreRelationshipConstraintViolationType.CARDINALITY)

    /**
     * There are no matching related records.
     */
    public object Orphaned : RelationshipConstraintViolation(CoreRelationshipConstraintViolationType.ORPHANED)

    /**
     * Each core value maps to one singleton object, so results can be compared by identity.
     */
    internal object Factory {
        /**
         * This when has no else branch, so a new core value needs its own case here.
         */
        fun convertToPublic(coreRelationshipConstraintViolationType: CoreRelationshipConstraintViolationType): RelationshipConstraintViolation =
            when (coreRelationshipConstraintViolationType) {
                CoreRelationshipConstraintViolationType.NONE -> None
                CoreRelationshipConstraintViolationType.CARDINALITY -> Cardinality
                CoreRelationshipConstraintViolationType.ORPHANED -> Orphaned
            }
    }
}
