package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreFeatureTilingMode

/**
 * Determines how features are tiled.
 */
public sealed class FeatureTilingMode(internal val coreFeatureTilingMode: CoreFeatureTilingMode) {
    /**
     * Features will be tiled if tiling is supported.
     */
    public object EnabledWhenSupported : FeatureTilingMode(CoreFeatureTilingMode.ENABLEDWHENSUPPORTED)

    /**
     * Features are not tiled.
     */
    public object Disabled : FeatureTilingMode(CoreFeatureTilingMode.DISABLED)

    /**
     * Features will be tiled if tiling is supported, with full resolution features when supported.
     */
    public object EnabledWithFullResolutionWhenSupported :
        FeatureTilingMode(CoreFeatureTilingMode.ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED)

    internal object Factory {
        fun convertToPublic(coreFeatureTilingMode: CoreFeatureTilingMode): FeatureTilingMode {
            // Each core value maps to one singleton object, so results can be compared by
            // identity. With no else branch, a new core value must be mapped here to compile.
            return when (coreFeatureTilingMode) {
                CoreFeatureTilingMode.ENABLEDWHENSUPPORTED -> EnabledWhenSupported
                CoreFeatureTilingMode.DISABLED -> Disabled
                CoreFeatureTilingMode.ENABLEDWITHFULLRESOLUTIONWHENSUPPORTED -> EnabledWithFullResolutionWhenSupported
            }
        }
    }
}
