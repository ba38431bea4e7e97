/*
 * Embedded Realm object storing a sort column and direction as plain strings, which Realm and Gson
 * persist ("orderBy", "type"). The typed order and sortType properties convert by enum name on
 * every get and set.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

class HarvestSort() : RealmModelBase(), EmbeddedRealmObject {
    /**
     * Assigns through the typed setters, so the enum names land in the backing strings.
     */
    constructor(order: ColumnSort, sortType: SortDirection) : this() {
        this.order = order
        this.sortType = sortType
    }

    // Enum values are persisted by name
    @SerializedName("orderBy")
    internal var orderByInternal: String = "NotchedDate"
    @SerializedName("type")
    internal var typeInternal: String = "DESC"

    /**
     * Throws IllegalArgumentException if the stored string names no ColumnSort constant.
     */
    var order: ColumnSort
        get() = ColumnSort.valueOf(orderByInternal)
        set(value) {
            orderByInternal = value.name
        }

    /**
     * Like order, get throws IllegalArgumentException if typeInternal is not a SortDirection
     * constant name.
     */
    var sortType: SortDirection
        get() = SortDirection.valueOf(typeInternal)
        set(value) {
            typeInternal = value.name
        }

    companion object : RealmObjectCompanion by RealmModelCompanion(HarvestSort::class)
}
