package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

object TabItemPageAccessor : q_2(
    TabItem::class.java,
    "page",
    "getPage()Ljava/lang/String;",
) {
    override operator fun get(receiver: Any?): Any = (receiver as TabItem).page

    /**
     * page is a non-null String, so assigning null makes the cast throw.
     */
    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as TabItem).page = `value` as String
    }
}
