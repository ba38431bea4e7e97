/*
 * Exposes Tile.label as a mutable property reference whose get and set take untyped arguments.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TileLabelProperty : MutablePropertyReference1Impl(
    Tile::class,
    "label",
    "getLabel()Ljava/lang/String;",
) {
    public override fun get(receiver: Any?): Any? = (receiver as Tile).label

    /**
     * A null or non-String value fails the cast and throws.
     */
    public override fun set(receiver: Any?, `value`: Any?) {
        (receiver as Tile).label = `value` as String
    }
}
