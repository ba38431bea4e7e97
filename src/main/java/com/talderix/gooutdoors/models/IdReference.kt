/*
 * Exposes KeyDateItem.id as a singleton mutable property reference with name, get and set written
 * directly.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal object IdReference : KMutableProperty1<KeyDateItem, Int> by KeyDateItem::id {
    override val name: String
        get() = "id"

    override fun get(receiver: KeyDateItem): Int = receiver.id

    override fun set(receiver: KeyDateItem, value: Int) {
        receiver.id = value
    }
}
