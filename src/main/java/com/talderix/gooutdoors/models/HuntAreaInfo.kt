/*
 * Holds one hunt area record keyed by ID, hunt area ID and county code, read from JSON fields and
 * storable as an embedded Realm object, parcel or serialized value.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
open class HuntAreaInfo(
    @SerializedName("ID")
    var id: Int,

    @SerializedName("HuntAreaID")
    var huntAreaId: Int,

    @SerializedName("CountyCode")
    var countyCode: String
) : Serializable, Parcelable, RealmModelBase(), EmbeddedRealmObject
{
    // The no-argument form sets both IDs to zero and the county code to an empty string.
    constructor() : this(0, 0, "")

    companion object : RealmObjectCompanion by RealmModelCompanion(HuntAreaInfo::class)
}
