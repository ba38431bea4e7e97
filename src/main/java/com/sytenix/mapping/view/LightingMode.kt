package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLightingMode

/** The lighting mode used in the Scene View. */
public sealed class LightingMode(internal val coreLightingMode: CoreLightingMode) {
    /** Lighting is switched off. */
    public object NoLight : LightingMode(CoreLightingMode.NOLIGHT)

    /** Lighting is switched on. */
    public object Light : LightingMode(CoreLightingMode.LIGHT)

    /** Lighting with shadows. */
    public object LightAndShadows : LightingMode(CoreLightingMode.LIGHTANDSHADOWS)

    internal object Factory {
        /**
         * Maps each core lighting mode to its singleton. With no else branch, a new core mode must
         * be added here before this compiles.
         */
        fun convertToPublic(coreLightingMode: CoreLightingMode): LightingMode = when(coreLightingMode) {
            CoreLightingMode.NOLIGHT -> NoLight
            CoreLightingMode.LIGHT -> Light
            CoreLightingMode.LIGHTANDSHADOWS -> LightAndShadows
        }
    }
}
