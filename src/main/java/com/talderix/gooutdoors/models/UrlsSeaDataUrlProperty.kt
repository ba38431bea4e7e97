/*
 * Exposes Urls.seaDataUrl as a mutable property reference whose get and set take untyped
 * arguments.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UrlsSeaDataUrlProperty : MutablePropertyReference1Impl(
    Urls::class,
    "seaDataUrl",
    "getSeaDataUrl()Ljava/lang/String;",
) {
    public override fun get(receiver: Any?): Any? = (receiver as Urls).seaDataUrl

    /**
     * A null or non-String value fails the cast and throws.
     */
    public override fun set(receiver: Any?, `value`: Any?) {
        (receiver as Urls).seaDataUrl = `value` as String
    }
}
