package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCDisplayCategories
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Specifies the display category settings for an ENC environment.
 */
public class EncDisplayCategories
/**
 * This class keeps no state of its own. Every read and write goes straight to the core object, so
 * reads always show its current value.
 */
internal constructor(internal val coreEncDisplayCategories: CoreENCDisplayCategories) {

    /**
     * Indicates whether to show objects in the `base` display category.
     */
    public var isDisplayBaseEnabled: Boolean
        get() = coreEncDisplayCategories.displayBase
        set(value) {
            // The new value is written to the core object at once. No other copy is updated.
            coreEncDisplayCategories.displayBase = value
        }

    /**
     * Indicates whether to show objects in the `other` display category.
     */
    public var isOtherDisplayEnabled: Boolean
        get() = coreEncDisplayCategories.otherDisplay
        set(value) {
            coreEncDisplayCategories.otherDisplay = value
        }

    /**
     * Indicates whether to show objects in the `standard` display category.
     */
    public var isStandardDisplayEnabled: Boolean
        get() = coreEncDisplayCategories.standardDisplay
        set(value) {
            coreEncDisplayCategories.standardDisplay = value
        }

    // Gives the wrapping factory the internal constructor, so it can wrap an existing core
    // categories object.
    internal companion object Factory :
        WrappingFactory<CoreENCDisplayCategories, EncDisplayCategories>(::EncDisplayCategories)
}
