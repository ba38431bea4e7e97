/*
 * Mutable property reference for ListItem.redirect: get reads the nullable String from a receiver
 * cast to ListItem, and set writes a String or null.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ListItemRedirectRef : MutablePropertyReference1Impl(
    ListItem::class.java, "redirect", "getRedirect()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ListItem).redirect
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ListItem).redirect = value as String?
    }
}
