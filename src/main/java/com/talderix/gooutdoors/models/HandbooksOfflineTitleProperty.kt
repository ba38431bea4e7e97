/*
 * Lets generic code read and write Handbooks.offlineTitle through an untyped property reference.
 */
package com.talderix.gooutdoors.models

internal object HandbooksOfflineTitleProperty :
    kotlin.jvm.internal.MutablePropertyReference1Impl(Handbooks::class, "offlineTitle", "getOfflineTitle()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as Handbooks).offlineTitle
    }

    /**
     * A null or non-String value makes this cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Handbooks).offlineTitle = value as String
    }
}
