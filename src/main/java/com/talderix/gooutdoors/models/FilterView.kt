/*
 * An embedded Realm object pairing optional filter and sort settings, taken from the "Filters" and
 * "Sorters" JSON keys.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

open class FilterView : RealmModelBase(), EmbeddedRealmObject {
    @SerializedName("Filters")
    var filters: Filtering? = null

    @SerializedName("Sorters")
    var sorting: Sorting? = null

    /**
     * True when either part exists with enabled set; a missing part counts as disabled.
     */
    val isEnabled: Boolean
        get() = filters?.enabled == true || sorting?.enabled == true

    companion object : RealmObjectCompanion by RealmModelCompanion(FilterView::class)
}
