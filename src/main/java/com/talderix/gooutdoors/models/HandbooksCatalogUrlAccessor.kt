/*
 * A singleton mutable property reference that reads and writes Handbooks.catalogURL by casting the
 * receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object HandbooksCatalogUrlAccessor : MutablePropertyReference1Impl(
    Handbooks::class.java, "catalogURL", "getCatalogURL()Ljava/lang/String;", 0
) {
    override fun get(`$this`: Any?): String? {
        return (`$this` as Handbooks).catalogURL
    }
    /**
     * The cast is to String?, so null is accepted and clears the URL.
     */
    override fun set(`$this`: Any?, catalogUrlParam: Any?) {
        (`$this` as Handbooks).catalogURL = (catalogUrlParam as String?)
    }
}
