package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.talderix.gooutdoors.utilities.GsonPostProcessable
import com.talderix.gooutdoors.utilities.IdentifiedItem
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import java.io.Serializable

@Keep
open class FormQuestion() : Serializable, Parcelable, IdentifiedItem, EmbeddedRealmObject, GsonPostProcessable {

    /**
     * Null when the stored number is outside FieldType's ordinals. Reordering FieldType changes
     * what every stored questionType means.
     */
    val qType: FieldType?
        get() = FieldType.values().find { it.ordinal == questionType }

    /**
     * Null when no no-question ids are present. Otherwise it is the first id.
     */
    val nQuestionId: Int?
        get() = getQuestionIdsList(noQuestionID, noQuestionIDS).let {
            allIds ->
            allIds.firstOrNull()
        }

    val noQuestionIds: List<Int>
        get() = getQuestionIdsList(noQuestionID, noQuestionIDS)


    @Suppress("PropertyName")
    @SerializedName("name")
    var question: String? = null
    /**
     * Sole input to equals and hashCode.
     */
    var id: Int = 0
    var placeHolderText: String? = null

    @SerializedName("speciesId")
    var speciesID: Long? = null
    var order: Long? = null
    var maximumValue: Double? = null
    var defaultValue: String? = null
    var maximumDigits: Long? = null
    var minimumValue: Double? = null
    var minimumDigits: Long? = null
    var restrictFutureDates: Boolean = false
    var restrictSpecialCharacters: Boolean = false

    @SerializedName("noQuestionId")
    var noQuestionID: Int? = null

    @SerializedName("noQuestionIds")
    var noQuestionIDS: String? = null

    @SerializedName("mandatory")
    var mandatory: Boolean = false

    @SerializedName("choicesData")
    var choicesDataJSON: String? = null

    @SerializedName("SectionCheckbox")
    var isShowOnBack: Boolean = false

    @SerializedName("questionType")
    var questionType: Int = 0

    @SerializedName("UnderSection")
    var isUnderSection: Boolean = false

    @SerializedName("ShowMap")
    var showMap: Boolean = false

    var fieldWidth: String? = null

    @SerializedName("maxDaysInPast")
    var maxDaysInPast: Int? = 0

    @SerializedName("MinimumDaysInFuture")
    var minimumDaysInFuture: Int? = 0

    @SerializedName("MinDate")
    var minDate: RealmInstant? = null

    // region 'Public' APIs

    constructor(questionName: String, questionType: FieldType) : this() {
        question = questionName
        // Stores the ordinal, so this value depends on FieldType's declaration order.
        this.questionType = questionType.ordinal
    }

    // endregion 'Public' APIs

    // region Internal APIs

    private val choicesDataItems: List<FormQuestionChoice>?
        get() = when (questionType) {
            FieldType.Listbox.ordinal,
            FieldType.CheckboxList.ordinal,
            FieldType.PickListWithFavorite.ordinal -> {
                // A null or empty JSON string skips parsing. The outer orEmpty then gives an empty
                // list.
                choicesDataJSON.takeIf { !it.isNullOrEmpty() }
                    ?.let {
                        appGson.fromJson(
                            choicesDataJSON,
                            listTypeToken<FormQuestionChoice>()
                        )
                    }
                    ?.sortedBy { it.order }
            }

            FieldType.YesNo.ordinal -> choiceDataItemsForBoolean
            else -> null
        }.orEmpty()

    /**
     * Requires both a no-question id and at least one choice flagged as a no-question.
     */
    val isNoQuestion: Boolean
        get() = nQuestionId != null &&
                choicesDataItems?.any { item ->
                    item.isNoQuestion
                } ?: false

    // endregion Internal APIs

    constructor(parcel: Parcel) : this() {
        // Fields must be read in exactly the order writeToParcel writes them. Any mismatch shifts
        // every later field.
        question = parcel.readString()
        id = parcel.readInt()
        placeHolderText = parcel.readString()
        // readValue and writeValue keep null for nullable boxed fields. readInt and writeInt
        // cannot, so they are used only for non-null fields.
        speciesID = parcel.readValue(Long::class.java.classLoader) as? Long
        order = parcel.readValue(Long::class.java.classLoader) as? Long
        maximumValue = parcel.readValue(Double::class.java.classLoader) as? Double
        defaultValue = parcel.readString()
        maximumDigits = parcel.readValue(Long::class.java.classLoader) as? Long
        minimumValue = parcel.readValue(Double::class.java.classLoader) as? Double
        minimumDigits = parcel.readValue(Long::class.java.classLoader) as? Long
        // Booleans travel as bytes, 1 for true and 0 for false.
        restrictFutureDates = parcel.readByte() != 0.toByte()
        restrictSpecialCharacters = parcel.readByte() != 0.toByte()
        noQuestionID = parcel.readValue(Int::class.java.classLoader) as? Int
        noQuestionIDS = parcel.readString()
        mandatory = parcel.readByte() != 0.toByte()
        choicesDataJSON = parcel.readString()
        isShowOnBack = parcel.readByte() != 0.toByte()
        questionType = parcel.readInt()
        isUnderSection = parcel.readByte() != 0.toByte()
        showMap = parcel.readByte() != 0.toByte()
        fieldWidth = parcel.readString()
        maxDaysInPast = parcel.readValue(Int::class.java.classLoader) as? Int
        minimumDaysInFuture = parcel.readValue(Int::class.java.classLoader) as? Int
        minDate = parcel.readValue(RealmInstant::class.java.classLoader) as? RealmInstant
    }

    /**
     * Decodes the &#39; entity back to an apostrophe once Gson has filled the fields.
     */
    override fun onGsonDeserialized() {
        sanitizeApostrophe()
    }

    /**
     * PickListWithYesNo counts as a picklist here, but choicesDataItems parses no choices for it.
     */
    fun isPicklist() = questionType in listOf(
        FieldType.PickListWithYesNo.ordinal,
        FieldType.Listbox.ordinal,
        FieldType.CheckboxList.ordinal,
        FieldType.PickListWithFavorite.ordinal
    )

    /**
     * Only the first checked choice is consulted. A later checked no-question choice does not make
     * this mandatory.
     */
    fun isMandatory(isParentMandatory: Boolean): Boolean {
        return mandatory || isParentMandatory ||
                choicesDataItems?.firstOrNull { it.isChecked }?.isNoQuestion ?: false
    }

    /**
     * Replacements run one after another in HashMap order, which is unspecified. With {"A"→"B",
     * "B"→"C"}, "A" may end as "B" or "C". A null question stays null.
     */
    fun replaceQuestionText(replacementTexts: HashMap<String, String>) {
        var resultQuestionText = question
        replacementTexts.forEach { (replaceWhat, replaceWith) ->
            resultQuestionText = resultQuestionText?.replace(replaceWhat, replaceWith)
        }
        question = resultQuestionText
    }

    /**
     * Equality uses id alone, so two unsaved questions with the default id 0 compare equal.
     * hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormQuestion) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id
    }

    fun sanitizeApostrophe() {
        question = question?.replace("&#39;", "'")
        placeHolderText = placeHolderText?.replace("&#39;", "'")
        // The choices JSON is decoded too, so choice text parsed from it already has plain
        // apostrophes.
        choicesDataJSON = choicesDataJSON?.replace("&#39;", "'")
    }

    // region Parcelable implementation

    override fun describeContents(): Int {
        // 0 means no file descriptors are written into the parcel.
        return 0
    }

    /**
     * Write order mirrors the Parcel constructor. Change both together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeInt(id)
        parcel.writeString(placeHolderText)
        parcel.writeValue(speciesID)
        parcel.writeValue(order)
        parcel.writeValue(maximumValue)
        parcel.writeString(defaultValue)
        parcel.writeValue(maximumDigits)
        parcel.writeValue(minimumValue)
        parcel.writeValue(minimumDigits)
        parcel.writeByte(if (restrictFutureDates) 1 else 0)
        parcel.writeByte(if (restrictSpecialCharacters) 1 else 0)
        parcel.writeValue(noQuestionID)
        parcel.writeString(noQuestionIDS)
        parcel.writeByte(if (mandatory) 1 else 0)
        parcel.writeString(choicesDataJSON)
        parcel.writeByte(if (isShowOnBack) 1 else 0)
        parcel.writeInt(questionType)
        parcel.writeByte(if (isUnderSection) 1 else 0)
        parcel.writeByte(if (showMap) 1 else 0)
        parcel.writeString(fieldWidth)
        parcel.writeValue(maxDaysInPast)
        parcel.writeValue(minimumDaysInFuture)
        parcel.writeValue(minDate)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormQuestion> {
            override fun createFromParcel(parcel: Parcel): FormQuestion {
                return FormQuestion(parcel)
            }

            override fun newArray(size: Int): Array<FormQuestion?> {
                return arrayOfNulls(size)
            }
        }
    }

    // endregion Parcelable implementation

}
