/*
 * Holds one code-table entry as an embedded Realm object whose fields are read from JSON keys via
 * Gson annotations. It can be parceled or serialized, and converted into two other value types
 * that keep more or fewer of its fields.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.os.Parcelable
import com.talderix.gooutdoors.services.InstantParcelCreator
import com.talderix.gooutdoors.services.IntegerClassProvider
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

// Realm lists and instants are not parcelable on their own, so they go through custom parcelers
@Parcelize
@TypeParceler<RealmList<Int>, IntegerClassProvider>()
/**
 * This nullable-instant parceler covers both startDate and endDate.
 */
@TypeParceler<RealmInstant?, InstantParcelCreator>()
/**
 * Every parameter has a default, so an instance can be built with no arguments and filled in
 * later.
 */
open class CodeTableValues(
    @field:SerializedName("ID")
    var valueId: String? = null,
    @field:SerializedName("Display")
    var display: String? = null,
    @field:SerializedName("QuestionIDs")
    var questionIDs: RealmList<Int> = realmListOf(),
    @field:SerializedName("StartDate")
    var startDate: RealmInstant? = null,
    @field:SerializedName("EndDate")
    var endDate: RealmInstant? = null,
    @field:SerializedName("BearZoneIDs")
    var bearZoneIDs: RealmList<Int> = realmListOf()
): RealmModelBase(), EmbeddedRealmObject, Serializable,Parcelable{
    // display and valueId are forced non-null here, so a missing one throws NullPointerException.
    fun convertToCodeTableValue():CodeTableValue{
        return CodeTableValue(
            this.display!!,
            this.valueId!!,
            this.questionIDs,
            this.startDate,
            this.endDate,
            this.bearZoneIDs)
    }
    // Keeps only the id and display text, and passes nulls through unchecked.
    fun toGalteZoCTV():GalteZoCodeTableValue{
        return GalteZoCodeTableValue(this.valueId, this.display)
    }

    // Realm companion calls are delegated to a RealmModelCompanion built for this class.
    companion object : RealmObjectCompanion by RealmModelCompanion(CodeTableValues::class)
}
