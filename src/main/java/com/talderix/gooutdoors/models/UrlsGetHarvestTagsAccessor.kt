/*
 * Exposes Urls.getHarvestTags as a mutable property reference whose get and set cast the receiver
 * to Urls.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
object UrlsGetHarvestTagsAccessor : MutablePropertyReference1Impl(
    Urls::class.java,
    "getHarvestTags",
    "getGetHarvestTags()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Urls).`getHarvestTags`
    }

    /**
     * A null or non-String value fails the cast and throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).`getHarvestTags` = value as String
    }
}
