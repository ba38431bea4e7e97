package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

/**
 * The field itself is named getFormIds, so its getter is getGetFormIds.
 */
object UrlsGetFormIdsProperty : q_2(
    Urls::class.java,
    "getFormIds",
    "getGetFormIds()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Urls).getFormIds
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).getFormIds = value as String?
    }
}
