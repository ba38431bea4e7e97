package com.talderix.gooutdoors.models

import android.os.Parcelable
import com.talderix.gooutdoors.utilities.GsonPostProcessable
import com.talderix.gooutdoors.utilities.IdentifiedItem
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmList
import java.io.Serializable

class FormQuestion : EmbeddedRealmObject, IdentifiedItem, GsonPostProcessable, Serializable, Parcelable {

    var repeatIndex: Int = 0

    override var id: String? = null

    var parentID: String? = null

    var type: String? = null

    @SerializedName("CodeTable")
    var codeTable: CodeTable? = null

    @SerializedName("SubQuestionCodeTables")
    var subQuestionCodeTables: RealmDictionary<Int> = realmDictionaryOf()

    @SerializedName("ShowMap")
    var showMap: Boolean = false

    @SerializedName("speciesId")
    var speciesID: Long? = null

    var questionCode: Int? = -1
    var questionIDs: RealmList<Int>? = null
    var detailLabel: String? = ""
    var restrictSpecialCharacters: Boolean = false

    @SerializedName("yesQuestionId")
    var yesQuestionID: Int? = null

    @SerializedName("yesQuestionIds")
    var yesQuestionIDs: String? = null

    /**
     * Landowner contact codes get a "landowner." prefix on their own label; every other code uses
     * the label of yesQuestionID.
     */
    val yesQuestionIDDetailLabel
        get() = when (questionCode) {
            LANDOWNER_ZIP, LANDOWNER_MOBILE, LANDOWNER_DAYTIME, LANDOWNER_EVENING, LANDOWNER_OTHER -> "landowner.${questionCode.getLabel()}"
            else -> yesQuestionID.getLabel()
        }

    val yesQuestionID2
        get() = when (questionCode) {
            DID_HAVE_FIREARMS_OTHER -> TYPE_OF_FIREARM_CARRIED
            CHECKLIST_CERTIFIED -> DATE_LAST_CERTIFIED
            else -> null
        }

    val yesQuestionID3
        get() = when (questionCode) {
            CHECKLIST_CERTIFIED -> EXPIRATION_DATE
            else -> null
        }

    @SerializedName("CodeMembers")
    var codeMembers: RealmList<SpeciesCodeMember>? = null
        set(value) {
            // Assigning null leaves the current value and codeTable as they are.
            value?.let {
                // Each non-null assignment replaces codeTable with a new one built from the
                // members.
                codeTable = CodeTable().apply {
                    sortByCodeName = true
                    group.addAll(it.map { member ->
                        CodeMap().apply {
                            // Each entry points back to this question.
                            question = this@FormQuestion
                            codeCode = member.id
                            displayName = member.displayName
                            type = member.type
                            isHeader = member.isHeader
                            if (member.layoutParamsValue.isNotEmpty()) {
                                layoutParamsValue = member.layoutParamsValue
                            }
                            if (member.defaultValue.isNotEmpty()) {
                                defaultValue = member.defaultValue
                            }
                            displayFormat = member.displayFormat
                        }
                    })
                }
                // The members are kept only as codeTable, so reading this property after a
                // non-null assignment gives null.
                field = null
            }
        }

    var codeTableID: String? = null
    val codeTableIndicator: String?
        get () = when (questionCode) {
            FEE_PURCHASED -> resolveFeeIndicator()
            else -> null
        }

    fun resolveFeeIndicator(): String? {
        // Null when there is no codeTable or no entry whose code matches feePurchasedIndicatorID.
        return codeTable?.group?.find { it.code == feePurchasedIndicatorID }?.displayName
    }

    fun addMember(member: SpeciesCodeMember) {
    }

    /**
     * Gson writes fields directly and skips the codeMembers setter, so the members are turned into
     * codeTable here.
     */
    override fun afterDeserialization(gson: Gson?) {
        codeMembers?.let { members ->
            codeTable = CodeTable().apply {
                sortByCodeName = true
                group.addAll(members.map {
                    CodeMap().apply {
                        question = this@FormQuestion
                        codeCode = it.id
                        displayName = it.displayName
                        type = it.type
                        isHeader = it.isHeader
                        if (it.layoutParamsValue.isNotEmpty()) {
                            layoutParamsValue = it.layoutParamsValue
                        }
                        if (it.defaultValue.isNotEmpty()) {
                            defaultValue = it.defaultValue
                        }
                    }
                })
            }
            codeMembers = null
        }

    }
}
