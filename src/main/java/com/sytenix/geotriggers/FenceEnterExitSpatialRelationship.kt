package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceEnterExitSpatialRelationship

/**
 * Spatial relationships between the geometry of a monitored entity and the
 * fence features that determines a fence notification is triggered.
 *
 * @property EnterIntersectsAndExitDoesNotIntersect A notification is triggered when the monitored
 * entity's geometry "enters" the fence ("intersects" is true and the previous "intersects" is false).
 * A notification is triggered when the monitored entity's geometry "exits" the fence ("intersects" is false
 * and the previous "intersects" is true).
 * @property EnterContainsAndExitDoesNotContain A notification is triggered when the monitored
 * entity's geometry "enters" the fence ("contains" is true and the previous "contains" is false).
 * A notification is triggered when the monitored entity's geometry "exits" the fence ("contains" is false
 * and the previous "contains" is true).
 * @property EnterContainsAndExitDoesNotIntersect A notification is triggered when the monitored
 * entity's geometry "enters" the fence ("contains" is true and the previous "intersects" is false).
 * A notification is triggered when the monitored entity's geometry "exits" the fence ("intersects" is false
 * and the previous "intersects" is true).
 */
public sealed class FenceEnterExitSpatialRelationship(internal val coreFenceEnterExitSpatialRelationship: CoreFenceEnterExitSpatialRelationship) {

    /**
     * Enter and exit both test intersection, so touching the fence edge counts as inside.
     */
    public object EnterIntersectsAndExitDoesNotIntersect : FenceEnterExitSpatialRelationship(
        CoreFenceEnterExitSpatialRelationship.ENTERINTERSECTSANDEXITDOESNOTINTERSECT
    )

    public object EnterContainsAndExitDoesNotContain : FenceEnterExitSpatialRelationship(
        CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTCONTAIN
    )

    /**
     * Enter and exit use different tests. An entity enters only once it is fully contained, but
     * exits only when it no longer intersects the fence at all. Lying across the boundary after
     * entering therefore raises nothing.
     */
    public object EnterContainsAndExitDoesNotIntersect : FenceEnterExitSpatialRelationship(
        CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTINTERSECT
    )

    public object Factory {
        public fun convertToPublic(coreFenceEnterExitSpatialRelationship: CoreFenceEnterExitSpatialRelationship): FenceEnterExitSpatialRelationship {
            // The when has no else branch, so a new core constant stops compilation until it is
            // mapped here. Each core value maps to one shared singleton.
            return when (coreFenceEnterExitSpatialRelationship) {
                CoreFenceEnterExitSpatialRelationship.ENTERINTERSECTSANDEXITDOESNOTINTERSECT -> EnterIntersectsAndExitDoesNotIntersect
                CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTCONTAIN -> EnterContainsAndExitDoesNotContain
                CoreFenceEnterExitSpatialRelationship.ENTERCONTAINSANDEXITDOESNOTINTERSECT -> EnterContainsAndExitDoesNotIntersect
            }
        }
    }
}
