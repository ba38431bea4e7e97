package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreAntialiasingMode

/**
 * Provides an enumeration for antialiasing modes.
 */
public sealed class AntialiasingMode(internal val coreAntialiasingMode: CoreAntialiasingMode) {
    /**
     * No antialiasing is applied.
     */
    public object None : AntialiasingMode(CoreAntialiasingMode.NONE)

    /**
     * Applies the fastest antialiasing algorithm.
     */
    public object Fastest : AntialiasingMode(CoreAntialiasingMode.FASTEST)

    /**
     * Applies a fast antialiasing algorithm.
     */
    public object Fast : AntialiasingMode(CoreAntialiasingMode.FAST)

    /**
     * Applies a normal antialiasing algorithm.
     */
    public object Normal : AntialiasingMode(CoreAntialiasingMode.NORMAL)

    /**
     * Applies the best antialiasing algorithm.
     */
    public object Best : AntialiasingMode(CoreAntialiasingMode.BEST)

    /**
     * Maps core values back to the singleton objects, so callers can compare modes by identity or
     * with `when`.
     */
    internal object Factory {
        fun convertToPublic(coreAntialiasingMode: CoreAntialiasingMode): AntialiasingMode {
            // This `when` has no else branch, so a new core constant fails to compile until it
            // gets a mapping here.
            return when (coreAntialiasingMode) {
                CoreAntialiasingMode.NONE -> None
                CoreAntialiasingMode.FASTEST -> Fastest
                CoreAntialiasingMode.FAST -> Fast
                CoreAntialiasingMode.NORMAL -> Normal
                CoreAntialiasingMode.BEST -> Best
            }
        }
    }
}
