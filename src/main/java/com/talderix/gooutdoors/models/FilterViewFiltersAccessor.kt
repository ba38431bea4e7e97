/*
 * Wraps FilterView.filters in a property reference by passing the class, the property name and its
 * JVM getter signature to the base class; set replaces the whole Filtering object on the receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference that reads and writes FilterView.filters directly
class `FilterViewFiltersAccessor` constructor(): MutablePropertyReference1Impl(FilterView::class, "filters", "getFilters()Lcom/talderix/gooutdoors/models/Filtering;") {
    override fun get(receiver: Any?): Any? = (receiver as FilterView).filters

    override fun set(receiver: Any?, value: Any?) {
        (receiver as FilterView).filters = value as Filtering
    }

    companion object { @JvmField val INSTANCE = `FilterViewFiltersAccessor`() }
}
