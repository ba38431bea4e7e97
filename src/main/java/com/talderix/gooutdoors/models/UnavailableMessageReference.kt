/*
 * Property reference to ExemptHunterReport.unavailableMessage; get returns the String, and set
 * casts to non-null String, so null or other types throw.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UnavailableMessageReference : MutablePropertyReference1Impl(
    ExemptHunterReport::class,
    "unavailableMessage",
    "getUnavailableMessage()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as ExemptHunterReport).unavailableMessage

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ExemptHunterReport).unavailableMessage = value as String
    }
}
