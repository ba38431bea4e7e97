/*
 * Gives untyped get and set access to GetBusinessTagsResponse.businessTags, a RealmList of
 * HarvestTagBusinessPin, through the shared INSTANCE.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference that reads and writes GetBusinessTagsResponse.businessTags directly
class `GetBusinessTagsResponseBusinessTagsAccessor` constructor(): MutablePropertyReference1Impl(GetBusinessTagsResponse::class, "businessTags", "getBusinessTags()Lio/realm/kotlin/types/RealmList;") {
    override fun get(receiver: Any?): Any? = (receiver as GetBusinessTagsResponse).businessTags

    /**
     * Only the RealmList type is checked at runtime because the element type is erased, so the
     * generic cast needs this warning suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GetBusinessTagsResponse).businessTags = value as RealmList<HarvestTagBusinessPin>
    }

    companion object { @JvmField val INSTANCE = `GetBusinessTagsResponseBusinessTagsAccessor`() }
}
