/*
 * ORs each status flag into one core mask, e.g. {Active, Loading} gives 9 and an empty set gives
 * 0.
 */
@file:JvmName("LayerViewStatusKt")

package com.sytenix.mapping.view

/** The core layer view status. */
public val Set<LayerViewStatus>.coreLayerViewStatus: Int get() {
    var value = 0
    for (status in this) {
        value = value or status.coreLayerViewStatus
    }
    return value
}
