/*
 * Mutable property reference for TabItem.page; get is typed String? so callers read it without
 * casting, and set needs a non-null String.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object TabItemPageAccessor : MutablePropertyReference1Impl(
    TabItem::class,
    "page",
    "getPage()Ljava/lang/String;",
) {
    override operator fun get(receiver: Any?): String? = (receiver as TabItem).page

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as TabItem).page = `value` as String
    }
}
