/*
 * Exposes WMAAdditionalFilter.forms as a mutable property reference whose get and set cast the
 * receiver to WMAAdditionalFilter.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
object WMAAdditionalFilterFormsAccessor : MutablePropertyReference1Impl(
    WMAAdditionalFilter::class.java,
    "forms",
    "getForms()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as WMAAdditionalFilter).`forms`
    }

    /**
     * The cast checks only for a RealmList; its Int elements are not verified at run time.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAAdditionalFilter).`forms` = value as RealmList<Int>
    }
}
