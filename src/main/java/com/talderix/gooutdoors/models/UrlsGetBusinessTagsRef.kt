/*
 * Mutable property reference for Urls.getBusinessTags, a nullable String property; set stores a
 * String or null, and any other value type throws ClassCastException.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UrlsGetBusinessTagsRef : MutablePropertyReference1Impl(
    Urls::class.java, "getBusinessTags", "getGetBusinessTags()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Urls).getBusinessTags
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).getBusinessTags = value as String?
    }
}
