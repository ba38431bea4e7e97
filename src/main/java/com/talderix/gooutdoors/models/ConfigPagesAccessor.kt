/*
 * Exposes Config.pages as a mutable property reference whose get and set cast the receiver to
 * Config.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
object ConfigPagesAccessor : MutablePropertyReference1Impl(
    Config::class.java,
    "pages",
    "getPages()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Config).`pages`
    }

    /**
     * Only the RealmList type is checked at run time; the Page element type is erased.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Config).`pages` = value as RealmList<Page>
    }
}
