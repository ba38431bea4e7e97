/*
 * Property reference to HarvestTag.notchedDate; get returns the stored RealmInstant, and set casts
 * to non-null RealmInstant, so null or other types throw.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NotchedDateReference : MutablePropertyReference1Impl(
    HarvestTag::class,
    "notchedDate",
    "getNotchedDate()Lio/realm/kotlin/types/RealmInstant;"
) {
    override fun get(receiver: Any?): Any? = (receiver as HarvestTag).notchedDate

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestTag).notchedDate = value as RealmInstant
    }
}
