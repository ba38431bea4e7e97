package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.services.CWDCountyAdapter
import com.talderix.gooutdoors.services.CodeTableInformationType
import com.talderix.gooutdoors.services.CodeTableValuesSchema
import com.talderix.gooutdoors.services.CwdMessageType
import com.talderix.gooutdoors.services.DeerManagementUnitInfoAdapter
import com.talderix.gooutdoors.services.FormCodeTableChildSchema
import com.talderix.gooutdoors.services.FormGalteZoSchema
import com.talderix.gooutdoors.services.FormQuestionSchema
import com.talderix.gooutdoors.services.FormQuestionValueListSchema
import com.talderix.gooutdoors.services.HuntAreaInfoClassProvider
import com.talderix.gooutdoors.services.WildlifeManagementAreaInfoSchema
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

/**
 * A form's configuration: its type, questions and the code tables and lookup lists they use.
 */
open class FormInformation(
    var formType: FormType? = null,
    var formQuestions: RealmList<FormQuestion> = realmListOf(),
    var codeTableInformation: RealmList<CodeTableInformation> = realmListOf(),
    var formCodeTableChildren: RealmList<FormCodeTableChild> = realmListOf(),
    var deerManagementUnits: RealmList<DeerManagementUnitInfo> = realmListOf(),
    var hasDeerManagementUnit: Boolean = false,
    var hasWmas: Boolean = false,
    var hasFilteringByWMALandType: Boolean = false,
    var wildlifeManagementAreaUnits: RealmList<WildlifeManagementAreaInfo> = realmListOf(),
    var huntAreas: RealmList<HuntAreaInfo> = realmListOf(),
    var formQuestionValueList: RealmList<FormQuestionValueList> = realmListOf(),
    var cwdMessages: RealmList<CWDMessage> = realmListOf(),
    var cwdCounties: RealmList<CWDCounty> = realmListOf(),
    var formGalteZos: RealmList<FormGalteZo> = realmListOf(),
) : Serializable, Parcelable, RealmModelBase(), EmbeddedRealmObject {
    var stateListCodeTable: RealmList<CodeTableValues> = realmListOf()
    var formCompositeQuestions: RealmList<String> = realmListOf()

    // Questions keep their form order; an unknown kind matches nothing.
    /** The composite question group that the form question with this id shows. */
    fun getGalteZoByQuestionId(questionId: Long): FormGalteZo? =
        formGalteZos.find { it.questionId.toLong() == questionId }

    fun getAllQuestionsWithType(questionType: FieldType): List<FormQuestion> =
        formQuestions.filter { it.qType == questionType }

    /**
     * The choices for one part of a question (such as a vehicle's "Make"), blank entry first: the
     * code table the question names for that part, else the form's table of that reference data.
     * Neither found gives an empty list.
     */
    fun getAnswersFromCodeTable(question: FormQuestion, type: ReferenceDataType, part: String): ArrayList<CodeTableValue> {
        val partTableId = question.subQuestionCodeTables[part]?.toLong()
        val table = codeTableInformation.firstOrNull { partTableId != null && it.codeTableID == partTableId }
            ?: codeTableInformation.firstOrNull { it.databaseTable == type.name }
        return ArrayList(table?.getSpinnerValues() ?: emptyList())
    }

    override fun describeContents(): Int = 0

    // Same order as FormInformationCreator reads them back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (formType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            formType!!.writeToParcel(parcel, flags)
        }
        FormQuestionSchema.write(formQuestions, parcel, flags)
        CodeTableInformationType.write(codeTableInformation, parcel, flags)
        FormCodeTableChildSchema.write(formCodeTableChildren, parcel, flags)
        DeerManagementUnitInfoAdapter.write(deerManagementUnits, parcel, flags)
        parcel.writeInt(if (hasDeerManagementUnit) 1 else 0)
        parcel.writeInt(if (hasWmas) 1 else 0)
        parcel.writeInt(if (hasFilteringByWMALandType) 1 else 0)
        WildlifeManagementAreaInfoSchema.write(wildlifeManagementAreaUnits, parcel, flags)
        HuntAreaInfoClassProvider.write(huntAreas, parcel, flags)
        FormQuestionValueListSchema.write(formQuestionValueList, parcel, flags)
        CwdMessageType.write(cwdMessages, parcel, flags)
        CWDCountyAdapter.write(cwdCounties, parcel, flags)
        FormGalteZoSchema.write(formGalteZos, parcel, flags)
        CodeTableValuesSchema.write(stateListCodeTable, parcel, flags)
        parcel.writeStringList(formCompositeQuestions)
    }

    /** The choices of the code table with this id, a blank one first; null when the form has no such table. */
    fun getAnswersFromCodeTable(codeTableId: Long): List<CodeTableValue>? =
        codeTableInformation.find { it.codeTableID == codeTableId }?.getSpinnerValues()

    /** The code-table choices of a multi-select question, which ValueLookup maps its answers through. */
    fun getFormQuestionValuesList(question: FormQuestion): List<CodeTableValue>? =
        question.codeTableID?.let { getAnswersFromCodeTable(it) }

    companion object : RealmObjectCompanion by RealmModelCompanion(FormInformation::class) {
        @JvmField
        val CREATOR: Parcelable.Creator<FormInformation> = FormInformationCreator()
    }
}
