/*
 * Provides untyped get and set of the listItems RealmList on a Page.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object PageListItemsRef: MutablePropertyReference1Impl(Page::class, "listItems", "getListItems()Lio/realm/kotlin/types/RealmList;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as Page).listItems
    }

    /**
     * Assigns the given list as a whole; only its RealmList type is checked, not its elements.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Page).listItems = (value as RealmList<ListItem>)
    }
}
