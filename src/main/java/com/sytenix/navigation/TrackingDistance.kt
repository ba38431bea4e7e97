package com.sytenix.navigation

import com.sytenix.geometry.LinearUnit
import com.sytenix.internal.jni.CoreTrackingDistance
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * TrackingDistance contains a distance value used in navigation information and its corresponding linear unit.
 */
public class TrackingDistance internal constructor(internal val coreTrackingDistance: CoreTrackingDistance) {

    /** The display text for the distance and unit. */
    public val displayText: String
        get() = coreTrackingDistance.getDisplayText()

    /**
     * Filled on the first read of displayTextUnits. displayText and distance are not cached and
     * are read from the core on every access.
     */
    private var _displayTextUnits: LinearUnit? = null

    /**
     * The linear unit for the display text distance.
     */
    public val displayTextUnits: LinearUnit
        get() {
            return _displayTextUnits ?: run {
                // The !! throws a NullPointerException if the core distance has no unit.
                LinearUnit.Factory.convertToPublic(coreTrackingDistance.displayTextUnits)!!.also {
                    _displayTextUnits = it
                }
            }
        }

    /** The distance value. */
    public val distance: Double
        get() = coreTrackingDistance.distance

    public object Factory : WrappingFactory<CoreTrackingDistance, TrackingDistance>(::TrackingDistance)
}
