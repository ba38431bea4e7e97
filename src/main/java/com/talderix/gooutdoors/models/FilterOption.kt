/*
 * An embedded Realm object holding a filter title and species ids, filled by Gson from the "Title"
 * and "Species" keys and sent between Android components as a Parcelable. writeToParcel writes the
 * title before the species list, so whatever reads the parcel must take them in that same order.
 * Reading is left to FilterOptionCreator through CREATOR.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.services.IntegerClassProvider
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

open class FilterOption() : RealmModelBase(), EmbeddedRealmObject, Parcelable {
    /**
     * Called with no arguments, this leaves a null title and an empty species list.
     */
    constructor(title: String? = null, speciesIds: RealmList<Int> = realmListOf()) : this() {
        this.title = title
        this.speciesIds = speciesIds
    }

    @SerializedName("Title")
    var title: String? = null

    @SerializedName("Species")
    var speciesIds: RealmList<Int> = realmListOf()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The species list is written through the shared list parceler
        with(IntegerClassProvider) { speciesIds.write(dest, flags) }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(FilterOption::class) {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterOption> = FilterOptionCreator()
    }
}
