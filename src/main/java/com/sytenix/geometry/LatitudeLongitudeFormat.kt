package com.sytenix.geometry

import com.sytenix.internal.jni.CoreLatitudeLongitudeFormat

/**
 * A description of the format for latitude and longitude values of a point.
 *
 */
public sealed class LatitudeLongitudeFormat private constructor(@JvmSynthetic internal val coreLatitudeLongitudeFormat: CoreLatitudeLongitudeFormat) {
    /**
     * The vertical and horizontal positions of the point are expressed as signed decimal degree numbers.
     */
    public object DecimalDegrees: LatitudeLongitudeFormat(CoreLatitudeLongitudeFormat.DECIMALDEGREES)

    /**
     * The vertical and horizontal positions of the point are expressed as degree and decimal-number
     * minutes, suffixed by N, S, E, or W, as appropriate. The seconds designator is
     * implied and not shown. Designations are separated by spaces.
     */
    public object DegreesDecimalMinutes: LatitudeLongitudeFormat(CoreLatitudeLongitudeFormat.DEGREESDECIMALMINUTES)

    /**
     * The vertical and horizontal positions of the point are expressed as degrees, minutes, and
     * decimal-number seconds, suffixed by N, S, E, or W, as appropriate. Designations
     * are separated by spaces.
     */
    public object DegreesMinutesSeconds : LatitudeLongitudeFormat(CoreLatitudeLongitudeFormat.DEGREESMINUTESSECONDS)

    /**
     * Factory object for converting from elements of the enum class [CoreLatitudeLongitudeFormat] to
     * instances of the public class [LatitudeLongitudeFormat]. Internal use only.
     */
    internal object Factory {
        /**
         * Converts an element of the enum class [CoreLatitudeLongitudeFormat] to an instance of [LatitudeLongitudeFormat].
         * @param coreLatitudeLongitudeFormat The [CoreLatitudeLongitudeFormat] to be converted.
         * @return The equivalent [LatitudeLongitudeFormat] element.
         */
        @JvmSynthetic
        public fun convertToPublic(coreLatitudeLongitudeFormat: CoreLatitudeLongitudeFormat): LatitudeLongitudeFormat {
            // This when has no else branch, so any new CoreLatitudeLongitudeFormat constant stops
            // compilation until it is mapped here. Each of the three core values maps to exactly
            // one shared singleton, so callers may compare the result by identity or in a when.
            return when(coreLatitudeLongitudeFormat){
                CoreLatitudeLongitudeFormat.DECIMALDEGREES -> DecimalDegrees
                CoreLatitudeLongitudeFormat.DEGREESDECIMALMINUTES -> DegreesDecimalMinutes
                CoreLatitudeLongitudeFormat.DEGREESMINUTESSECONDS -> DegreesMinutesSeconds
            }
        }
    }
}
