/*
 * Exposes Tile.redirect as a mutable property reference whose get and set cast the receiver to
 * Tile; set accepts null.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object TileRedirectProperty : MutablePropertyReference1Impl(
  Tile::class.java, "redirect", "getRedirect()Ljava/lang/String;", 0
) {
  override fun get(receiver: Any?): Any? = (receiver as Tile).redirect

  override fun set(receiver: Any?, value: Any?) {
    (receiver as Tile).redirect = value as String?
  }
}
