package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCPointSymbolizationType

/**
 * The type of portrayal algorithm used to draw point features.
 */
public sealed class EncPointSymbolizationType(
    internal val coreEncPointSymbolizationType: CoreENCPointSymbolizationType
) {

    /**
     * Use the ENC simplified rules for point symbols.
     */
    public object Simplified : EncPointSymbolizationType(CoreENCPointSymbolizationType.SIMPLIFIED)

    /**
     * Use the ENC paper chart rules for point symbols.
     */
    public object PaperChart : EncPointSymbolizationType(CoreENCPointSymbolizationType.PAPERCHART)

    /**
     * Maps core values back to the singleton objects, so callers can compare results by identity.
     */
    object Factory {
        fun convertToPublic(coreEncPointSymbolizationType: CoreENCPointSymbolizationType):
                EncPointSymbolizationType {
            // The when is exhaustive over the core enum with no else branch, so a new core value
            // will not compile until a case is added here.
            return when (coreEncPointSymbolizationType) {
                CoreENCPointSymbolizationType.SIMPLIFIED -> Simplified
                CoreENCPointSymbolizationType.PAPERCHART -> PaperChart
            }
        }
    }
}
