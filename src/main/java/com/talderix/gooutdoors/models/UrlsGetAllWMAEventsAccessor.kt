/*
 * Accessor for the getAllWMAEvents string on Urls; since the property name already starts with
 * get, its JVM getter is getGetAllWMAEvents, as the descriptor shows.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference that reads and writes Urls.getAllWMAEvents directly
class `UrlsGetAllWMAEventsAccessor` constructor(): MutablePropertyReference1Impl(Urls::class, "getAllWMAEvents", "getGetAllWMAEvents()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as Urls).getAllWMAEvents

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).getAllWMAEvents = value as String
    }

    companion object { @JvmField val INSTANCE = `UrlsGetAllWMAEventsAccessor`() }
}
