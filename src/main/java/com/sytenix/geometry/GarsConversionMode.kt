/*
 * Wraps the two core GARS conversion modes as public singleton objects; each keeps its core value,
 * and the factory maps a core value back to its object.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGARSConversionMode

public sealed class GarsConversionMode(internal val coreGarsConversionMode: CoreGARSConversionMode) {
    public object LowerLeft : GarsConversionMode(CoreGARSConversionMode.LOWERLEFT)
    public object Center : GarsConversionMode(CoreGARSConversionMode.CENTER)

    internal object Factory {
        fun convertToPublic(coreGarsConversionMode: CoreGARSConversionMode): GarsConversionMode {
            // With no else branch, each core mode needs its own case here.
            return when (coreGarsConversionMode) {
                CoreGARSConversionMode.LOWERLEFT -> LowerLeft
                CoreGARSConversionMode.CENTER -> Center
            }
        }
    }
}
