package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSpaceEffect

/**
 * Represents the background of the SceneView.
 */
public sealed class SpaceEffect(internal val coreSpaceEffect: CoreSpaceEffect) {

    /**
     * Stars will be shown in the background of the SceneView if space is covered by the ElevationSurface.
     */
    public object Stars : SpaceEffect(CoreSpaceEffect.STARS)

    /**
     * The Scene background will be transparent and depend on the embedding application.
     */
    public object Transparent : SpaceEffect(CoreSpaceEffect.TRANSPARENT)

    /**
     * This returns one of the two shared objects for a core value and never allocates.
     */
    internal object Factory {
        fun convertToPublic(coreSpaceEffect: CoreSpaceEffect): SpaceEffect {
            // The when must cover every core constant because it has no else branch.
            return when (coreSpaceEffect) {
                CoreSpaceEffect.STARS -> Stars
                CoreSpaceEffect.TRANSPARENT -> Transparent
            }
        }
    }

}
