package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreRelationshipRole

/**
 * Describes the role of the layer or table in the given relationship.
 *
 * @see [RelationshipInfo]
 */
public sealed class RelationshipRole private constructor(internal val coreRelationshipRole: CoreRelationshipRole) {
    /** The layer or table is at the destination of the relationship. */
    public object Destination : RelationshipRole(CoreRelationshipRole.DESTINATION)

    /** The layer or table is at the origin of the relationship. */
    public object Origin : RelationshipRole(CoreRelationshipRole.ORIGIN)

    /**
     * Maps each core value to its singleton. The when has no else branch, so a new core value
     * needs a case here before this compiles.
     */
    internal object Factory {
        fun convertToPublic(coreRelationshipRole: CoreRelationshipRole): RelationshipRole {
            return when (coreRelationshipRole) {
                CoreRelationshipRole.DESTINATION -> Destination
                CoreRelationshipRole.ORIGIN -> Origin
                // UNKNOWN has no public role, so reading role throws instead.
                CoreRelationshipRole.UNKNOWN -> throw IllegalArgumentException("Could not convert internal RelationshipRole value to public type.")
            }
        }
    }
}
