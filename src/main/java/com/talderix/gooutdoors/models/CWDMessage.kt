/*
 * Holds an id and a message string that Gson fills from JSON fields "Id" and "CWDMessage", that
 * Realm can store embedded in another object, and that Android can pass through a Parcel.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class CWDMessage(
    @SerializedName("Id")
    var id: Int,

    @SerializedName("CWDMessage")
    var cwdMessage: String

) : Serializable, Parcelable, RealmModelBase(), EmbeddedRealmObject {

    /**
     * Gives a way to build an instance without arguments, with id 0.
     */
    constructor() : this(0, "")

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        // The fields are written as id then string, and createFromParcel reads them back in that
        // same order, so changing one order without the other mixes up the fields.
        dest.writeInt(id)
        dest.writeString(cwdMessage)
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(CWDMessage::class) {
        @JvmField
        val CREATOR: Parcelable.Creator<CWDMessage> = object : Parcelable.Creator<CWDMessage> {
            override fun createFromParcel(parcel: Parcel): CWDMessage {
                // The non-null assertion throws if the string read back is null.
                return CWDMessage(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CWDMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
