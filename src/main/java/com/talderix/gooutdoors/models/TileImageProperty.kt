/*
 * Exposes Tile.image as a mutable property reference: get and set cast the untyped receiver, and
 * set accepts null via String?.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object TileImageProperty : MutablePropertyReference1Impl(
    Tile::class.java, "image", "getImage()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Tile).image
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Tile).image = value as String?
    }
}
