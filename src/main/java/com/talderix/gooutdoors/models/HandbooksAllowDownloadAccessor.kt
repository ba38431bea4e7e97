/*
 * Property reference for the Handbooks.allowDownload boolean; get boxes the flag, and set unboxes
 * the incoming value, which must be a non-null Boolean.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference that reads and writes Handbooks.allowDownload directly
class `HandbooksAllowDownloadAccessor` constructor(): MutablePropertyReference1Impl(Handbooks::class, "allowDownload", "getAllowDownload()Z") {
    override fun get(receiver: Any?): Any? = (receiver as Handbooks).allowDownload

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Handbooks).allowDownload = value as Boolean
    }

    /**
     * Static-field singleton for Java access.
     */
    companion object { @JvmField val INSTANCE = `HandbooksAllowDownloadAccessor`() }
}
