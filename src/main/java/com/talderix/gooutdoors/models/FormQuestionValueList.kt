/*
 * Wraps a Realm list of FormQuestionValue entries as an embedded Realm object that Gson fills from
 * the "FormQuestionValue" key and that can also be parcelled or Java-serialized.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import com.talderix.gooutdoors.services.FormQuestionValueSchema
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * Parcelize generates the parcel code, and the list is written and read through
 * FormQuestionValueSchema instead of default handling.
 */
@Parcelize
open class FormQuestionValueList(
  @SerializedName("FormQuestionValue")
  var dropDownValues: @WriteWith<FormQuestionValueSchema> RealmList<FormQuestionValue> = realmListOf()
) : RealmModelBase(), EmbeddedRealmObject, Serializable, Parcelable {
    /**
     * The companion delegates Realm's companion contract to a RealmModelCompanion built for this
     * class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(FormQuestionValueList::class)
}
