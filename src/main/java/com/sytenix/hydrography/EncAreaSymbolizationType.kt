package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCAreaSymbolizationType

/**
 * Specifies how areas are displayed in the chart.
 */
public sealed class EncAreaSymbolizationType(
    internal val coreEncAreaSymbolizationType: CoreENCAreaSymbolizationType
) {

    /**
     * The chart renders areas without symbology.
     */
    public object Plain : EncAreaSymbolizationType(CoreENCAreaSymbolizationType.PLAIN)

    /**
     * The chart renders areas with symbology.
     */
    public object Symbolized : EncAreaSymbolizationType(CoreENCAreaSymbolizationType.SYMBOLIZED)

    /**
     * Maps core values back to the shared singleton objects, so converted values can be compared
     * by identity.
     */
    internal companion object Factory {

        /**
         * [coreEncAreaSymbolizationType] to public [EncAreaSymbolizationType].
         *
         * @return The EncAreaSymbolizationType to return.
         */
        fun convertToPublic(
            coreEncAreaSymbolizationType: CoreENCAreaSymbolizationType
        ): EncAreaSymbolizationType {
            // This `when` has no else branch, so a new core value must get a matching object here
            // before this compiles.
            return when (coreEncAreaSymbolizationType) {
                CoreENCAreaSymbolizationType.PLAIN -> Plain
                CoreENCAreaSymbolizationType.SYMBOLIZED -> Symbolized
            }
        }
    }
}
