package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreAtmosphereEffect

/**
 * An enumeration specifying the atmosphere effect rendering in the [SceneView] . In addition to the
 * Sun illumination, ambient lighting, lighting from the sky, and rendered ground fog, you can show
 * a fog effect using a volumetric ray-marched model for light scattering.
 *
 * @property coreAtmosphereEffect The underlying [CoreAtmosphereEffect] of this AtmosphereEffect object.
 */
public sealed class AtmosphereEffect private constructor(internal val coreAtmosphereEffect: CoreAtmosphereEffect) {

    /**
     * Show no atmospheric effect in the scene view. Lighting will use the default ambient and ground lighting.
     */
    public object None : AtmosphereEffect(CoreAtmosphereEffect.NONE)

    /**
     * Show the rendered ground fog within the scene and horizon which may hide the ground directly below the camera.
     */
    public object HorizonOnly : AtmosphereEffect(CoreAtmosphereEffect.HORIZONONLY)

    /**
     * Show the realistic ray-marched fog model that reproduces the look of atmospheric light scattering.
     * The effect implies the scene has an active sunlight and camera directly above the earth,
     * looking at the ground. This is applied to each fragment around the viewer, so will also
     * appear on the ground directly under the camera.
     */
    public object Realistic : AtmosphereEffect(CoreAtmosphereEffect.REALISTIC)

    /**
     * Maps each core value back to its singleton object, so one value always yields the same
     * instance and `==` or `===` comparisons both work.
     */
    internal object Factory {
        fun convertToPublic(coreAtmosphereEffect: CoreAtmosphereEffect): AtmosphereEffect {
            // Used as an expression, this `when` must cover every core value, so a new core value
            // fails compilation until a branch is added.
            return when(coreAtmosphereEffect) {
                CoreAtmosphereEffect.NONE -> None
                CoreAtmosphereEffect.HORIZONONLY -> HorizonOnly
                CoreAtmosphereEffect.REALISTIC -> Realistic
            }
        }
    }
}
