package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreInsets
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents insets with left, right, top and bottom values.
 *
 */
public class Insets internal constructor(
    internal val coreInsets: CoreInsets
) {
    /**
     * Creates an insets object with the given values.
     *
     */
    public constructor(left: Double, right: Double, top: Double, bottom: Double) : this(
        CoreInsets(left, right, top, bottom)
    )

    /**
     * The bottom inset.
     *
     */
    public var bottom: Double
        get() = coreInsets.bottom
        set(value) { coreInsets.bottom = value }

    /**
     * Whether the insets are empty.
     *
     */
    public val isEmpty: Boolean
        /**
         * Makes the Java getter getIsEmpty() instead of the default isEmpty().
         */
        @JvmName("getIsEmpty")
        get() = coreInsets.isEmpty

    /**
     * The left inset.
     *
     */
    public var left: Double
        get() = coreInsets.left
        set(value) { coreInsets.left = value }


    /**
     * The right inset.
     *
     */
    public var right: Double
        get() = coreInsets.right
        set(value) {coreInsets.right = value }

    /**
     * The top inset.
     *
     */
    public var top: Double
        get() = coreInsets.top
        set(value) { coreInsets.top = value }

    /**
     * No values are cached. Every getter and setter goes straight to the wrapped core insets, so
     * edits are seen wherever that core object is used.
     */
    public object Factory : WrappingFactory<CoreInsets, Insets>(::Insets)
}
