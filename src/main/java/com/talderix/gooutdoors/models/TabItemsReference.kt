/*
 * Property reference to Config.tabItems; set casts to RealmList<TabItem>, whose element type is
 * not checked at runtime, and null throws.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TabItemsReference : MutablePropertyReference1Impl(
    Config::class,
    "tabItems",
    "getTabItems()Lio/realm/kotlin/types/RealmList;"
) {
    override fun get(receiver: Any?): Any? = (receiver as Config).tabItems

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Config).tabItems = value as RealmList<TabItem>
    }
}
