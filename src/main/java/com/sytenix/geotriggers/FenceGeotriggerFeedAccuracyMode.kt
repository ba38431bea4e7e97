package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceGeotriggerFeedAccuracyMode

/**
 * Defines how the accuracy of the location information in the feed is used when
 * evaluating fence notifications.
 *
 * @property UseGeometry Notification evaluation is performed on the geometry reported by
 * the feed.
 * @property UseGeometryWithAccuracy Notification evaluation is performed on the reported feed
 * geometry together with its accuracy.
 */
public sealed class FenceGeotriggerFeedAccuracyMode(internal val coreFenceGeotriggerFeedAccuracyMode: CoreFenceGeotriggerFeedAccuracyMode) {

    public object UseGeometry : FenceGeotriggerFeedAccuracyMode(
        CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRY
    )

    /**
     * Evaluates the reported accuracy as well as the position, unlike UseGeometry, which evaluates
     * the reported geometry alone.
     */
    public object UseGeometryWithAccuracy : FenceGeotriggerFeedAccuracyMode(
        CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRYWITHACCURACY
    )

    public object Factory {
        public fun convertToPublic(coreFenceGeotriggerFeedAccuracyMode: CoreFenceGeotriggerFeedAccuracyMode): FenceGeotriggerFeedAccuracyMode {
            // Exhaustive without else, so an unmapped core constant fails compilation here instead
            // of at run time.
            return when (coreFenceGeotriggerFeedAccuracyMode) {
                CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRY -> UseGeometry
                CoreFenceGeotriggerFeedAccuracyMode.USEGEOMETRYWITHACCURACY -> UseGeometryWithAccuracy
            }
        }
    }
}
