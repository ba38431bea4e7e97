/*
 * Pairs each public rendering mode with its core constant, which Factory maps back to the same
 * object.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreFeatureRenderingMode

/**
 * Feature rendering mode can be automatic, static or dynamic.
 */
public sealed class FeatureRenderingMode(internal val coreFeatureRenderingMode: CoreFeatureRenderingMode) {

    /**
     * Automatic rendering mode.
     */
    public object Automatic : FeatureRenderingMode(CoreFeatureRenderingMode.AUTOMATIC)

    /**
     * Static rendering mode.
     */
    public object Static : FeatureRenderingMode(CoreFeatureRenderingMode.STATIC)

    /**
     * Dynamic rendering mode.
     */
    public object Dynamic : FeatureRenderingMode(CoreFeatureRenderingMode.DYNAMIC)

    internal object Factory {
        /**
         * Returns the shared singleton, never a new instance, so a core STATIC always yields the
         * same Static object.
         */
        fun convertToPublic(coreFeatureRenderingMode: CoreFeatureRenderingMode): FeatureRenderingMode {
            // With no else branch, this compiles only while every core constant has a case.
            return when (coreFeatureRenderingMode) {
                CoreFeatureRenderingMode.AUTOMATIC -> Automatic
                CoreFeatureRenderingMode.STATIC -> Static
                CoreFeatureRenderingMode.DYNAMIC -> Dynamic
            }
        }
    }
}
