package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSceneViewTilingScheme

/**
 * A tiling scheme for a [SceneView]. The specific spatial reference as well as the level of detail of
 * the default tiled layer used as the base layer of the scene view is determined by this value.
 * Using [Geographic] as the scheme, the default tiled layer will be in the world geographic
 * spatial reference. If the scheme is set to [WebMercator], the default tiled layer will be in the
 * world Mercator spatial reference.
 */
public sealed class SceneViewTilingScheme(internal val coreSceneViewTilingScheme: CoreSceneViewTilingScheme) {

    /**
     * A scheme for WGS84.
     */
    public object Geographic : SceneViewTilingScheme(CoreSceneViewTilingScheme.GEOGRAPHIC)

    /**
     * A scheme for Web Mercator.
     */
    public object WebMercator : SceneViewTilingScheme(CoreSceneViewTilingScheme.WEBMERCATOR)

    /**
     * This maps core values back to the two public singletons. No instances are created, so
     * callers can compare results with ===.
     */
    internal object Factory {
        fun convertToPublic(coreSceneViewTilingScheme: CoreSceneViewTilingScheme): SceneViewTilingScheme {
            // There is no else branch. An added core scheme fails to compile here until a public
            // case exists for it.
            return when (coreSceneViewTilingScheme) {
                CoreSceneViewTilingScheme.GEOGRAPHIC -> Geographic
                CoreSceneViewTilingScheme.WEBMERCATOR -> WebMercator
            }
        }
    }
}
