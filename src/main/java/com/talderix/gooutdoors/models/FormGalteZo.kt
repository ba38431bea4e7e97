/*
 * An embedded Realm record holding a question id and a list of GalteZo items, filled from JSON
 * through the Gson names ID, QuestionID and ConfigurationValues. Only the list and the two ids are
 * stored, while id, showAddButton and answers carry @Ignore and live only in memory. Parcelize
 * writes the list through GalteZoSchema, and clone gives an independent copy.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.os.Parcelable
import com.talderix.gooutdoors.services.GalteZoSchema
import com.talderix.gooutdoors.utilities.IdentifiedItem
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.annotations.Ignore
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import java.util.Random

@Parcelize
@TypeParceler<RealmList<GalteZo>, GalteZoSchema>()
open class FormGalteZo(
    @Ignore
    override var id: Int = Random().nextInt(),

    @SerializedName("ID")
    var galteZoId: Int = 0,

    @SerializedName("QuestionID")
    var questionId: Int = 0,

    @SerializedName("ConfigurationValues")
    var questions: RealmList<GalteZo> = realmListOf(),

    @Ignore
    var showAddButton: Boolean = false,

    @Ignore
    var answers: MutableMap<Int, String> = mutableMapOf()
) : RealmModelBase(), EmbeddedRealmObject, Parcelable, java.io.Serializable, IdentifiedItem, Cloneable {

    // Deep copy: each GalteZo is cloned and cast back, answers gets its own map, and the copy
    // draws a fresh random id instead of reusing this one.
    public override fun clone(): FormGalteZo {
        val clonedList = realmListOf<GalteZo>()
        questions.forEach { clonedList.add(it.clone() as GalteZo) }
        return FormGalteZo(
            id = Random().nextInt(),
            galteZoId = galteZoId,
            questionId = questionId,
            questions = clonedList,
            showAddButton = showAddButton,
            answers = answers.toMutableMap()
        )
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(FormGalteZo::class)
}
