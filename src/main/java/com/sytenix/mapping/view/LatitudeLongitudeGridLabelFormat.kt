package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLatitudeLongitudeGridLabelFormat

/** The type of coordinate format used when drawing the latitude and longitude grid labels. */
public sealed class LatitudeLongitudeGridLabelFormat(internal val coreLatitudeLongitudeGridLabelFormat: CoreLatitudeLongitudeGridLabelFormat) {
    /** Grid labels use a decimal degree format. */
    public object DecimalDegrees : LatitudeLongitudeGridLabelFormat(CoreLatitudeLongitudeGridLabelFormat.DECIMALDEGREES)

    /** Grid labels use a Degree, Minute, and Second format. */
    public object DegreesMinutesSeconds : LatitudeLongitudeGridLabelFormat(CoreLatitudeLongitudeGridLabelFormat.DEGREESMINUTESSECONDS)

    internal object Factory {
        /**
         * Returns the shared singleton for each core value, so results can be compared by
         * identity. There is no else branch, so every core format needs a matching entry.
         */
        fun convertToPublic(coreLatitudeLongitudeGridLabelFormat: CoreLatitudeLongitudeGridLabelFormat) = when(coreLatitudeLongitudeGridLabelFormat) {
            CoreLatitudeLongitudeGridLabelFormat.DECIMALDEGREES -> DecimalDegrees
            CoreLatitudeLongitudeGridLabelFormat.DEGREESMINUTESSECONDS -> DegreesMinutesSeconds
        }
    }
}
