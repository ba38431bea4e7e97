package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreTextAntialiasingMode

/**
 * The mode used for antialiasing text.
 */
public sealed class TextAntialiasingMode(internal val coreTextAntialiasingMode: CoreTextAntialiasingMode) {
    /** Force antialiasing regardless of text size and favor speed over quality. */
    public object Force : TextAntialiasingMode(CoreTextAntialiasingMode.FORCE)
    /** Use the Normal setting by default. */
    public object Normal : TextAntialiasingMode(CoreTextAntialiasingMode.NORMAL)
    /** Disable antialiasing for text. */
    public object None : TextAntialiasingMode(CoreTextAntialiasingMode.NONE)

    public object Factory {
        /**
         * Convert [CoreTextAntialiasingMode] to [TextAntialiasingMode].
         */
        public fun convertToPublic(coreTextAntialiasingMode: CoreTextAntialiasingMode): TextAntialiasingMode {
            // The when has no else branch, so it must list every CoreTextAntialiasingMode
            // constant. A new core constant stops this compiling until it is mapped. Each branch
            // returns a singleton, so callers can compare results by identity.
            return when (coreTextAntialiasingMode) {
                CoreTextAntialiasingMode.FORCE -> Force
                CoreTextAntialiasingMode.NONE -> None
                CoreTextAntialiasingMode.NORMAL -> Normal
            }
        }
    }
}
