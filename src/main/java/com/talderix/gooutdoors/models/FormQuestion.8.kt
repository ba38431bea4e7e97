package com.talderix.gooutdoors.models

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import io.realm.kotlin.types.EmbeddedRealmObject
import com.talderix.gooutdoors.utilities.GsonPostProcessable
import com.talderix.gooutdoors.utilities.IdentifiedItem
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

open class FormQuestion : EmbeddedRealmObject,IdentifiedItem, Parcelable, GsonPostProcessable,
    Serializable {

    var text: String? = null


    var placeHolderText: String? = null

    // Stored only as the ordinal in questionType
    var qType: FieldType2?
    get() = FieldType2.values().getOrNull(questionType)
    set(value) {
        questionType=value?.ordinal?:0
    }
    var order: Long? = null

    var questionType: Int= 0
    var answerText: String? = null
    var answerNumber: Double? = null
    val answerCurrency:Double?=null
    var isRequired: Boolean = false

    var minimumValue: Double? = null
    var maximumValue: Double? = null
    val answerDate: Date?=null
    val answerTime: Date?=null
    val answerDateTime: Date?=null
    var restrictFutureDates: Boolean = false

    @SerializedName("noQuestionId")
    var noQuestionID: Int? = null
    @SerializedName("noQuestionIds")
    var noQuestionIDS: String? = null


    @SerializedName("IsMultiSelect")
    var isMultiSelect: Boolean = false
    /**
     * Storage, parcels and cursors all use ordinal, not value, so the order of these entries is
     * part of the stored format. Add new types only at the end.
     */
    enum class FieldType2(val value: Int) {
        TEXT(0), AREA(1), RADIO(2), CHECKBOX(3), DATE(4), TIME(5), NUMBER(6), DATE_TIME(7), CURRENCY(8),MULTI_CHECK_BOX(9), MULTI_RADIO(10)
    }

    val parsedText: String
        get() = text?.replace(Regex("<\\/?[^>]+(>|$)"), "") ?: text ?: ""


    constructor()

    constructor(
        text: String, placeholderText: String?, qType: FieldType2, order: Long,
        answerText: String, answerNumber: Double, isRequired: Boolean,
        minimumValue: Double, maximumValue: Double, restrictFutureDates: Boolean,
        noQuestionId: Int?, isMultiSelect: Boolean
    ) {
        this.text = text
        this.placeHolderText = placeholderText
        this.qType = qType
        this.order = order
        this.answerText = answerText
        this.answerNumber = answerNumber
        this.isRequired = isRequired
        this.minimumValue = minimumValue
        this.maximumValue = maximumValue

        this.restrictFutureDates = restrictFutureDates
        this.noQuestionID = noQuestionId
        this.isMultiSelect = isMultiSelect
    }

    /**
     * Reads the data in the order written by writeToParcel.
     */
    private constructor(`in`: Parcel) {
        // The flags come first, in the same order writeToParcel writes them.
        clearText = `in`.readInt() != 0
        clearPlaceHolderText = `in`.readInt() != 0
        clearOrder = `in`.readInt() != 0
        clearAnswerText = `in`.readInt() != 0
        clearAnswerNumber = `in`.readInt() != 0
        clearRequired = `in`.readInt() != 0
        clearMinimumValue = `in`.readInt() != 0
        clearMaximumValue = `in`.readInt() != 0
        clearRestrictFutureDates = `in`.readInt() != 0
        clearNoQuestionID = `in`.readInt() != 0
        clearQType = `in`.readInt() != 0
        clearQuestionType = `in`.readInt() != 0

        // This line must stay at this position, after the twelve flags, to match writeToParcel.
        // The value is the enum ordinal that writeToParcel wrote, so changing the order of
        // FieldType2 breaks questions already parcelled.
        qType = FieldType2.values()[`in`.readInt()]
        text = `in`.readString()
        placeHolderText = `in`.readString()
        order = `in`.readLong()
        answerText = `in`.readString()
        answerNumber = `in`.readDouble()
        isRequired = `in`.readInt() != 0
        minimumValue = `in`.readDouble()
        maximumValue = `in`.readDouble()
        restrictFutureDates = `in`.readInt() != 0
        noQuestionID = `in`.readInt()
    }

    override val id: Long
        get() = get(Form.ApiKey_FormQuestionID)?.let{ it as Long?} ?: -1

    override fun isPostProcessed(): Boolean {
        // Treated as already post-processed unless isLegacy is true. postProcess does nothing
        // either way.
        return !isLegacy
    }

    override fun postProcess(gson: Gson) {
        // normally do nothing
    }

    override fun hasChanged(): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes this question's data into the Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (clearText) 1 else 0)
        dest.writeInt(if (clearPlaceHolderText) 1 else 0)
        dest.writeInt(if (clearOrder) 1 else 0)
        dest.writeInt(if (clearAnswerText) 1 else 0)
        dest.writeInt(if (clearAnswerNumber) 1 else 0)
        dest.writeInt(if (clearRequired) 1 else 0)
        dest.writeInt(if (clearMinimumValue) 1 else 0)
        dest.writeInt(if (clearMaximumValue) 1 else 0)
        dest.writeInt(if (clearRestrictFutureDates) 1 else 0)
        dest.writeInt(if (clearNoQuestionID) 1 else 0)
        dest.writeInt(if (clearQType) 1 else 0)
        dest.writeInt(if (clearQuestionType) 1 else 0)

        // The twelve flags above and the fields below must stay in the same order and types as the
        // Parcel constructor reads them, since a Parcel carries no field names. This line throws
        // if questionType is outside the enum, because qType is then null.
        dest.writeInt(qType!!.ordinal)
        dest.writeString(text)
        dest.writeString(placeHolderText)
        // Null values are written as 0 or 0.0, so after a round trip order, answerNumber,
        // minimumValue, maximumValue and noQuestionID come back as zero rather than null.
        dest.writeLong(if (order == null) 0 else order!!)
        dest.writeString(answerText)
        dest.writeDouble(if (answerNumber == null) 0.0 else answerNumber!!)
        dest.writeInt(if (isRequired) 1 else 0)
        dest.writeDouble(if (minimumValue == null) 0.0 else minimumValue!!)
        dest.writeDouble(if (maximumValue == null) 0.0 else maximumValue!!)
        dest.writeInt(if (restrictFutureDates) 1 else 0)
        dest.writeInt(if (noQuestionID == null) 0 else noQuestionID!!)
    }

    fun initializeForServerDeserialization() {

    }


    val stringValue: String
        get() {
            return when (qType) {
                FieldType2.TEXT -> answerText ?: ""
                FieldType2.AREA -> answerText ?: ""
                FieldType2.RADIO -> answerText ?: ""
                // Checked if either the number is 1.0 or the text is exactly "true". Any other
                // value, including null, gives "false".
                FieldType2.CHECKBOX -> if (answerNumber == 1.0 || "true" == answerText)
                    "true"
                else
                    "false"
                FieldType2.MULTI_CHECK_BOX -> answerText ?: ""
                FieldType2.MULTI_RADIO -> answerText ?: ""
                FieldType2.DATE -> if (answerDate != null)
                    CommonUtility.mysqlSimpleDateTimeFormat.format(answerDate)
                else
                    ""
                FieldType2.TIME -> if (answerTime != null)
                    CommonUtility.mysqlSimpleTimeFormat.format(answerTime)
                else
                    ""
                FieldType2.NUMBER -> if (answerNumber != null)
                    // Uses Double.toString, so an answer of 5 is rendered as "5.0".
                    answerNumber!!.toString()
                else
                    ""
                FieldType2.DATE_TIME -> if (answerDateTime != null)
                    CommonUtility.mysqlSimpleDateTimeFormat.format(answerDateTime)
                else
                    ""
                FieldType2.CURRENCY -> if (answerCurrency != null)
                    answerCurrency!!.toString()
                else
                    ""
                else ->
                    return answerText ?: ""
            }
        }

    override fun toString(): String {
        val stringBuilder = StringBuilder().apply {
            append("<FormQuestion>\n")
                .append("Question: ").append(text).append('\n')
                .append("order: ").append(order).append('\n')
                .append("Placeholder: ").append(placeHolderText).append('\n')
                .append("type: ")
            when (questionType) {
                FieldType2.TEXT.ordinal -> append("TEXT")
                FieldType2.AREA.ordinal -> append("AREA")
                FieldType2.RADIO.ordinal -> append("RADIO")
                FieldType2.CHECKBOX.ordinal -> append("CHECKBOX")
                FieldType2.DATE.ordinal -> append("DATE")
                FieldType2.TIME.ordinal -> append("TIME")
                FieldType2.NUMBER.ordinal -> append("NUMBER")
                FieldType2.DATE_TIME.ordinal -> append("DATE_TIME")
                FieldType2.CURRENCY.ordinal -> append("CURRENCY")
                FieldType2.MULTI_CHECK_BOX.ordinal -> append("MULTI_CHECK_BOX")
                FieldType2.MULTI_RADIO.ordinal -> append("MULTI_RADIO")
                else -> append("?BROKEN:")
                    .append(qType)
                    .append(":BROKEN?")
            }
        }.append("</FormQuestion>")
        return stringBuilder.toString()
    }

    companion object {
        const val ApiKey_TEXT: String = "text"
        /**
         * These flags live in the companion, so they are shared by all questions. Each getQType or
         * setQType call overwrites them, and the last call wins.
         */
        private var legacy_isTEXT = false
        private var legacy_isAREA = false
        private var legacy_isRADIO = false
        private var legacy_isCHECKBOX = false
        private var legacy_isMULTI_CHECK_BOX = false
        private var legacy_isMULTI_RADIO = false
        private var legacy_isDATE = false
        private var legacy_isTIME = false
        private var legacy_isNUMBER = false
        private var legacy_isDATE_TIME = false
        private var legacy_isCURRENCY = false
        const val ApiKey_PLACEHOLDER_TEXT: String = "placeholderText"
        const val ApiKey_ORDER: String = "order"
        const val ApiKey_QTYPE: String = "qtype"
        const val ApiKey_ANSWER_TEXT: String = "answerText"
        const val ApiKey_ANSWER_NUMBER: String = "answerNumber"
        const val ApiKey_IS_REQUIRED: String = "isRequired"
        const val ApiKey_MINIMUM_VALUE: String = "minimumValue"
        const val ApiKey_MAXIMUM_VALUE: String = "maximumValue"
        const val ApiKey_RESTRICT_FUTURE: String = "restrictFutureDates"
        const val ApiKey_FkForm: String = "Form"


        @JvmField
        val CREATOR: Parcelable.Creator<FormQuestion> =
            object : Parcelable.Creator<FormQuestion> {
                override fun createFromParcel(`in`: Parcel): FormQuestion {
                    return FormQuestion(`in`)
                }

                override fun newArray(size: Int): Array<FormQuestion?> {
                    return arrayOfNulls(size)
                }
            }


        /**
         * Reads the type stored by setQType. An unknown number becomes TEXT instead of failing.
         */
        fun getQType(cursor: Cursor, columnname: String?): FieldType2 {
            // Runs before the column is read. It sets every legacy flag to the same value taken
            // from the cursor.
            initLegacyCVals(cursor)
            return getQTypeCVal(cursor, columnname)
        }

        private fun getQTypeCVal(cursor: Cursor, columnname: String?): FieldType2 {
            val ordianl = CDH.getRelevantInt(cursor, columnname)
            return getQTypeCVal(ordianl)
        }

        /**
         * Unlike the qType property, this never returns null. An unknown ordinal is logged and
         * mapped to TEXT.
         */
        private fun getQTypeCVal(ordinal: Int): FieldType2 {
            when (ordinal) {
                FieldType2.TEXT.ordinal -> return FieldType2.TEXT
                FieldType2.AREA.ordinal -> return FieldType2.AREA
                FieldType2.RADIO.ordinal -> return FieldType2.RADIO
                FieldType2.CHECKBOX.ordinal -> return FieldType2.CHECKBOX
                FieldType2.DATE.ordinal -> return FieldType2.DATE
                FieldType2.TIME.ordinal -> return FieldType2.TIME
                FieldType2.NUMBER.ordinal -> return FieldType2.NUMBER
                FieldType2.DATE_TIME.ordinal -> return FieldType2.DATE_TIME
                FieldType2.CURRENCY.ordinal -> return FieldType2.CURRENCY
                FieldType2.MULTI_CHECK_BOX.ordinal -> return FieldType2.MULTI_CHECK_BOX
                FieldType2.MULTI_RADIO.ordinal -> return FieldType2.MULTI_RADIO
                else -> {
                    BuildConfig.CRASHLYTICS!!.log(
                        Log.ASSERT,
                        "CRTQNDEF",
                        "Unknown FormQuestion.QType Request: " + ordinal
                    )
                    return FieldType2.TEXT
                }
            }
        }

        /**
         * Stores qtype as its ordinal in columnname and resets the shared legacy flags to match
         * this type.
         */
        fun setQType(values: ContentValues, columnname: String?, qtype: FieldType2) {
            // After this call, every legacy flag is true except the one for qtype. For example,
            // NUMBER leaves only legacy_isNUMBER false.
            initLegacyVal(qtype)
            putQTypeVal(values, columnname, qtype)
        }

        private fun putQTypeVal(values: ContentValues, columnname: String?, qtype: FieldType2?) {
            // Throws when qtype is null. The stored value is the ordinal, matching what getQType
            // reads back.
            CDH.putRelevantInt(values, columnname, qtype!!.ordinal)
        }

        fun initializeConstraintvalues(context: Context) {
            initializeLegacyCVal(context)
        }

        private fun initializeLegacyCVal(context: Context) {
            Constraints.initializeALLRes(context)
        }

        private fun initLegacyCVals(cursor: Cursor) {
            val value = Constraints.isLegacy(cursor)
            legacy_isTEXT = value
            legacy_isAREA = value
            legacy_isRADIO = value
            legacy_isCHECKBOX = value
            legacy_isMULTI_CHECK_BOX = value
            legacy_isMULTI_RADIO = value
            legacy_isDATE = value
            legacy_isTIME = value
            legacy_isNUMBER = value
            legacy_isDATE_TIME = value
            legacy_isCURRENCY = value
        }

        private fun initLegacyVal(value: FieldType2) {
            legacy_isTEXT = !(value == FieldType2.TEXT)
            legacy_isAREA = !(value == FieldType2.AREA)
            legacy_isRADIO = !(value == FieldType2.RADIO)
            legacy_isCHECKBOX = !(value == FieldType2.CHECKBOX)
            legacy_isMULTI_CHECK_BOX = !(value == FieldType2.MULTI_CHECK_BOX)
            legacy_isMULTI_RADIO = !(value == FieldType2.MULTI_RADIO)
            legacy_isDATE = !(value == FieldType2.DATE)
            legacy_isTIME = !(value == FieldType2.TIME)
            legacy_isNUMBER = !(value == FieldType2.NUMBER)
            legacy_isDATE_TIME = !(value == FieldType2.DATE_TIME)
            legacy_isCURRENCY = !(value == FieldType2.CURRENCY)
        }
    }
}
