package com.sytenix.location

import com.sytenix.internal.jni.CoreLocationDisplayAutoPanMode

/**
 * Defines the different modes of behavior of a [LocationDisplay] auto-pan.
 */
public sealed class LocationDisplayAutoPanMode(internal val coreLocationDisplayAutoPanMode: CoreLocationDisplayAutoPanMode) {

    /**
     * The location display does not keep the location symbol centered in the view.
     */
    public object Off : LocationDisplayAutoPanMode(CoreLocationDisplayAutoPanMode.OFF)

    /**
     * Keep the location symbol in the center of the map at all times. If the user pans away, the mode will automatically change to the [Off].
     */
    public object Recenter : LocationDisplayAutoPanMode(CoreLocationDisplayAutoPanMode.RECENTER)

    /**
     * The map view is always centered on the location data source.
     */
    public object Navigation : LocationDisplayAutoPanMode(CoreLocationDisplayAutoPanMode.NAVIGATION)

    /**
     * Keep the location symbol in the center of the map and rotate the map according to the device heading.
     */
    public object CompassNavigation : LocationDisplayAutoPanMode(CoreLocationDisplayAutoPanMode.COMPASSNAVIGATION)

    /**
     * Turns a core auto-pan mode into the matching public object. Each of the four core values has
     * exactly one counterpart.
     */
    internal object Factory {
        fun convertToPublic(coreLocationDisplayAutoPanMode: CoreLocationDisplayAutoPanMode): LocationDisplayAutoPanMode {
            // This is exhaustive over the enum with no else branch, so a new core mode fails
            // compilation here instead of being silently mapped to some other mode.
            return when (coreLocationDisplayAutoPanMode) {
                CoreLocationDisplayAutoPanMode.OFF -> Off
                CoreLocationDisplayAutoPanMode.RECENTER -> Recenter
                CoreLocationDisplayAutoPanMode.NAVIGATION -> Navigation
                CoreLocationDisplayAutoPanMode.COMPASSNAVIGATION -> CompassNavigation
            }
        }
    }
}
