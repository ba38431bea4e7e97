package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSelectionMode

/**
 * Represents the selection mode of the FeatureLayer.
 */
public sealed class SelectionMode(internal val coreSelectionMode: CoreSelectionMode) {

    /**
     * Additively add to the existing selection
     */
    public object Add : SelectionMode(CoreSelectionMode.ADD)

    /**
     * Clear the current selection and set it to the new one.
     */
    public object New : SelectionMode(CoreSelectionMode.NEW)

    /**
     * Remove from the existing selection.
     */
    public object Subtract : SelectionMode(CoreSelectionMode.SUBTRACT)

    /**
     * Returns the singleton matching the core mode, so callers can compare modes by identity.
     */
    internal object Factory {
        fun convertToPublic(
            coreSelectionMode: CoreSelectionMode
        ): SelectionMode {
            // Exhaustive without else, so a new core mode must be mapped here before this
            // compiles.
            return when (coreSelectionMode) {
                CoreSelectionMode.ADD -> Add
                CoreSelectionMode.NEW -> New
                CoreSelectionMode.SUBTRACT -> Subtract
            }
        }
    }
}
