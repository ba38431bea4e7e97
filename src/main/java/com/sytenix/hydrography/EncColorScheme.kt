package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCColorScheme

/**
 * Specifies the color scheme: day, dusk or night.
 */
public sealed class EncColorScheme(
    internal val coreEncColorScheme: CoreENCColorScheme,
) {
    /**
     * Renders using day color scheme.
     */
    public object Day : EncColorScheme(CoreENCColorScheme.DAY)

    /**
     * Renders using dusk color scheme.
     */
    public object Dusk : EncColorScheme(CoreENCColorScheme.DUSK)

    /**
     * Renders using night color scheme.
     */
    public object Night : EncColorScheme(CoreENCColorScheme.NIGHT)

    /**
     * Maps core values back to the shared singleton objects, so converted values can be compared
     * by identity.
     */
    internal companion object Factory {

        /**
         * [coreEncColorScheme] to public [EncColorScheme].
         *
         * @return The EncColorScheme to return.
         */
        fun convertToPublic(coreEncColorScheme: CoreENCColorScheme): EncColorScheme {
            // This `when` has no else branch, so a new core color scheme must get a matching
            // object here before this compiles.
            return when(coreEncColorScheme) {
                CoreENCColorScheme.DAY -> Day
                CoreENCColorScheme.DUSK -> Dusk
                CoreENCColorScheme.NIGHT -> Night
            }
        }
    }
}
