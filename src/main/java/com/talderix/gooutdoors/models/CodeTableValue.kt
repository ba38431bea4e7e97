/*
 * Code-table entry stored in Realm inside its parent object; it can also be passed in a Parcel.
 * writeToParcel writes the fields in declaration order, and the CREATOR reads them back. The two
 * integer id lists go through IntegerClassProvider and the two optional dates through
 * InstantParcelCreator.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.services.InstantParcelCreator
import com.talderix.gooutdoors.services.IntegerClassProvider
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import java.io.Serializable

/**
 * One entry of a code table as the pickers show it: the text shown and the value sent.
 */
open class CodeTableValue(
    var desc: String = "",
    var valueId: String = "",
    var questionIDs: RealmList<Int> = realmListOf(),
    var startDate: RealmInstant? = null,
    var endDate: RealmInstant? = null,
    var bearZoneIDs: RealmList<Int> = realmListOf(),
) : Serializable, Parcelable, RealmModelBase(), EmbeddedRealmObject {
    /**
     * No-argument constructor that Realm uses to build instances; it leaves every field at its
     * default.
     */
    constructor() : this("", "")

    /**
     * A list adapter that renders items with toString shows the description here, not the value
     * id.
     */
    override fun toString(): String = desc

    override fun describeContents(): Int = 0

    // Same order as CodeTableValueCreator reads them back.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        dest.writeString(valueId)
        IntegerClassProvider.write(questionIDs, dest, flags)
        InstantParcelCreator.write(startDate, dest, flags)
        InstantParcelCreator.write(endDate, dest, flags)
        IntegerClassProvider.write(bearZoneIDs, dest, flags)
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(CodeTableValue::class) {
        @JvmField
        val CREATOR: Parcelable.Creator<CodeTableValue> = CodeTableValueCreator()
    }
}
