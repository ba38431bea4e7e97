package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSceneLocationVisibility

/**
 * Each case is a singleton object holding one core value, so cases compare by identity and can be
 * matched exhaustively with when.
 */
public sealed class SceneLocationVisibility(internal val coreSceneLocationVisibility: CoreSceneLocationVisibility) {
    /**
     * Indicates that the graphic is visible in the current viewpoint.
     */
    public object Visible : SceneLocationVisibility(CoreSceneLocationVisibility.VISIBLE)

    /**
     * Indicates that the graphic is drawn invisible because it's behind the base surface.
     */
    public object HiddenByBaseSurface : SceneLocationVisibility(CoreSceneLocationVisibility.HIDDENBYBASESURFACE)

    /**
     * Indicates that the graphic is drawn invisible because is behind the globe.
     */
    public object HiddenByEarth : SceneLocationVisibility(CoreSceneLocationVisibility.HIDDENBYEARTH)

    /**
     * Indicates that the graphic is drawn invisible because it is behind the elevation surface.
     */
    public object HiddenByElevation : SceneLocationVisibility(CoreSceneLocationVisibility.HIDDENBYELEVATION)

    /**
     * Indicates that the graphic is drawn invisible because is not on screen.
     */
    public object NotOnScreen : SceneLocationVisibility(CoreSceneLocationVisibility.NOTONSCREEN)


    internal object Factory {
        fun convertToPublic(coreSceneLocationVisibility: CoreSceneLocationVisibility): SceneLocationVisibility {
            // There is no else branch, so this when must name every core constant. A new core
            // value stops compilation here until it is mapped.
            return when (coreSceneLocationVisibility) {
                CoreSceneLocationVisibility.VISIBLE -> Visible
                CoreSceneLocationVisibility.HIDDENBYBASESURFACE -> HiddenByBaseSurface
                CoreSceneLocationVisibility.HIDDENBYEARTH -> HiddenByEarth
                CoreSceneLocationVisibility.HIDDENBYELEVATION -> HiddenByElevation
                CoreSceneLocationVisibility.NOTONSCREEN -> NotOnScreen
            }
        }
    }
}
