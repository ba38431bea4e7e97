/*
 * Exposes Urls.baseApiUrl as a mutable property reference: get and set cast the untyped receiver,
 * and set accepts null via String?.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object UrlsBaseApiUrlProperty : MutablePropertyReference1Impl(
    Urls::class.java, "baseApiUrl", "getBaseApiUrl()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Urls).baseApiUrl
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).baseApiUrl = value as String?
    }
}
