package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSceneSymbolAnchorPosition

/**
 * Specifies where a 3D scene symbol is anchored relative to its base geometry.
 */
public sealed class SceneSymbolAnchorPosition(
    @get:JvmSynthetic internal val coreSceneSymbolAnchorPosition : CoreSceneSymbolAnchorPosition
) {
    /**
     * Anchor the symbol to the top of its base geometry.
     */
    public object Top : SceneSymbolAnchorPosition(CoreSceneSymbolAnchorPosition.TOP)

    /**
     * Anchor the symbol to the bottom of its base geometry.
     */
    public object Bottom : SceneSymbolAnchorPosition(CoreSceneSymbolAnchorPosition.BOTTOM)

    /**
     * Anchor the symbol to the center of its base geometry.
     */
    public object Center : SceneSymbolAnchorPosition(CoreSceneSymbolAnchorPosition.CENTER)

    /**
     * Anchor the symbol to the origin.
     */
    public object Origin : SceneSymbolAnchorPosition(CoreSceneSymbolAnchorPosition.ORIGIN)

    /**
     * Maps each core anchor position to its singleton object, so callers can compare results by
     * identity.
     */
    internal object Factory {
        fun convertToPublic(coreSceneSymbolAnchorPosition: CoreSceneSymbolAnchorPosition
        ): SceneSymbolAnchorPosition {
            // This when must cover every CoreSceneSymbolAnchorPosition value because it has no
            // else branch. A new core value will not compile until it is added here.
            return when(coreSceneSymbolAnchorPosition) {
                CoreSceneSymbolAnchorPosition.TOP -> Top
                CoreSceneSymbolAnchorPosition.BOTTOM -> Bottom
                CoreSceneSymbolAnchorPosition.CENTER -> Center
                CoreSceneSymbolAnchorPosition.ORIGIN -> Origin
            }
        }
    }
}
