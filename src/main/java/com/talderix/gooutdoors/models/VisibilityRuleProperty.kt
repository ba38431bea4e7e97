/*
 * Reads and writes Tile.visibilityRule, a nullable VisibilityRule, through a mutable property
 * reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object VisibilityRuleProperty : MutablePropertyReference1Impl(
    Tile::class,
    "visibilityRule",
    "getVisibilityRule()Lcom/talderix/gooutdoors/models/VisibilityRule;"
) {
    override fun get(receiver: Any?): Any? = (receiver as Tile).visibilityRule

    /**
     * Null passes the nullable cast, so a tile's visibility rule can be removed.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as Tile).visibilityRule = value as VisibilityRule?
    }

}
