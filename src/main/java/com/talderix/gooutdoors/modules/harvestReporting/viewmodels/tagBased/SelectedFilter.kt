/*
 * Persists a tag-report filter choice as a Realm object, storing enum selections as ordinal
 * integers in backing fields and exposing typed enum properties over them. Each getter maps a
 * stored int back to the enum entry with that ordinal, and each setter writes the ordinal back.
 * Equality and hashing read the raw backing fields plus filterValue.
 */
package com.talderix.gooutdoors.modules.harvestReporting.viewmodels.tagBased

import com.talderix.gooutdoors.models.RealmModelBase
import com.talderix.gooutdoors.models.RealmModelCompanion
import com.talderix.gooutdoors.models.ReportTagType
import com.talderix.gooutdoors.models.TagFilter
import com.talderix.gooutdoors.models.TagSortOption

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

class SelectedFilter: RealmModelBase(), RealmObject {
    var filterValue: String? = null

    internal var applyFilterToBacking: RealmList<Int> = realmListOf()
    internal var filterTypeBacking: Int = 0
    internal var sortTypeBacking: Int = 0

    /**
     * The getter throws NoSuchElementException if a stored int matches no TagFilter ordinal, for
     * example after entries are reordered or removed. List order and duplicates carry over
     * unchanged.
     */
    var applyFilters: List<TagFilter>
        get() = applyFilterToBacking.map { id ->
            TagFilter.entries.first { it.ordinal == id }
        }
        set(value) {
            // Assigns a new RealmList instead of editing the existing one in place.
            applyFilterToBacking = value.map { it.ordinal }.toRealmList()
        }

    /**
     * filterTypeBacking starts at 0, so a new object reads as the first ReportTagType entry.
     * sortType behaves the same way.
     */
    var filterType: ReportTagType
        get() = ReportTagType.entries.first { it.ordinal == filterTypeBacking }
        set(value) {
            filterTypeBacking = value.ordinal
        }

    var sortType: TagSortOption
        get() = TagSortOption.entries.first { it.ordinal == sortTypeBacking }
        set(value) {
            sortTypeBacking = value.ordinal
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SelectedFilter

        if (filterValue != other.filterValue) return false
        if (applyFilterToBacking != other.applyFilterToBacking) return false
        if (filterTypeBacking != other.filterTypeBacking) return false
        if (sortTypeBacking != other.sortTypeBacking) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, multiplying by 31 at each step, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = filterValue?.hashCode() ?: 0
        result = 31 * result + applyFilterToBacking.hashCode()
        result = 31 * result + filterTypeBacking.hashCode()
        result = 31 * result + sortTypeBacking.hashCode()
        return result
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(SelectedFilter::class)
}
