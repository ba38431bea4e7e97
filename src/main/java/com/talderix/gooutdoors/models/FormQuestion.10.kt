package com.talderix.gooutdoors.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.services.RealmDictionaryParceler
import com.talderix.gooutdoors.services.RealmInstantParceler
import com.talderix.gooutdoors.utilities.FormItem
import com.talderix.gooutdoors.utilities.StoredModel
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmDictionaryOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.annotations.Ignore
import java.io.Serializable

@SuppressLint("ParcelCreator")
open class FormQuestion() : Serializable, Parcelable, FormItem, EmbeddedRealmObject, StoredModel {
    private var acceptDecimal: Boolean = false
    private var adminQuestion: Boolean = false
    private var alias: String? = null
    private var answer: String? = null
    /**
     * Realm does not persist this, so it is empty after loading from the database. It is still
     * parceled as a size followed by its elements.
     */
    @Ignore
    private var filteredPickerList: List<CodeTableValue> = emptyList()
    @SerializedName("CodeTable")
    private var codeTable: String? = null
    @SerializedName("CodeTableDatabaseTable")
    private var codeTableDatabaseTable: String? = null
    @SerializedName("codeTableId")
    private var codeTableID: Long? = null
    private var isRequired: Boolean = false
    private var label: String? = null
    @SerializedName("HasFees")
    private var hasFees: Boolean = false
    @SerializedName("CustomText")
    private var customText: String? = null
    @SerializedName("DisplayLabel")
    private var displayLabel: String? = null
    private var maximumValue: Double? = null
    private var minimumValue: Double? = null
    @SerializedName("noQuestionId")
    private var noQuestionID: Int? = null
    private var order: Long? = null
    private var placeHolderText: String? = null
    private var allowMultiple: Boolean = false

    /**
     * The JSON key "questionId" maps to id. Renaming the Kotlin property is safe, but changing the
     * annotation breaks parsing.
     */
    @SerializedName("questionId")
    private var id: Long = 0
    private var questionType: Int = 0
    private var restrictFutureDates: Boolean = false
    private var easySelectDates: Boolean = false
    private var type: String? = null
    private var isError: Boolean = false
    @SerializedName("DenyTimeInFuture")
    private var denyTimeInFuture: Boolean = false
    @SerializedName("DateTimeQuestionId")
    private var dateTimeQuestionId: Int = 0
    @SerializedName("yesQuestionId")
    private var yesQuestionID: Int? = null
    @SerializedName("maxDaysInPast")
    private var maxDaysInPast: Int? = null
    private var helpText: String? = null
    @SerializedName("MaxDaysInFuture")
    private var maxDaysInFuture: Int? = null
    @SerializedName("yesQuestionIds")
    private var yesQuestionIDs: String? = null
    @SerializedName("noQuestionIds")
    private var noQuestionIDS: String? = null
    @SerializedName("linkText")
    private var linkText: String? = null
    @SerializedName("linkUrl")
    private var linkURL: String? = null
    private var minimumDigits: Long? = null
    private var maximumDigits: Long? = null
    @SerializedName("speciesId")
    private var speciesID: Long? = null
    private var defaultTodaysDate: Boolean = false
    private var restrictSpecialCharacters: Boolean = false
    private var internationalAddress: Boolean = false
    private var addressAutoComplete: Boolean = false
    private var addressVerification: Boolean = false
    @SerializedName("DefaultValue")
    private var defaultValue: String? = null
    @SerializedName("imageUrl")
    private var imageURL: String? = null
    private var imageLinkText: String? = null
    private var hideExempt: Boolean = false
    @SerializedName("ShowMap")
    private var showMap: Boolean = false
    @SerializedName("EnableSameAsMailing")
    private var enableSameAsMailing: Boolean = false
    @SerializedName("EnableAddressCounty")
    private var enableAddressCounty: Boolean = false
    @SerializedName("LabelFontHexColor")
    private var labelFontHexColor: String? = null
    /**
     * Realm does not store this map, but writeToParcel does, so its null or empty state survives a
     * parcel round trip.
     */
    @Ignore
    private var additionalFormAnswers: Map<String, String>? = null
    @SerializedName("SubQuestionCodeTables")
    private var subQuestionCodeTables: RealmDictionary<Int> = realmDictionaryOf()
    @SerializedName("AllowMultipleVehicles")
    private var allowMultipleVehicles: Boolean = false
    @SerializedName("MinimumDaysInFuture")
    private var minimumDaysInFuture: Int? = null
    @SerializedName("IsMultiSelect")
    private var isMultiSelect: Boolean = false
    @SerializedName("FormGalteZoId")
    private var formGalteZoId: Int? = null
    @SerializedName("MaxDate")
    private var maxDate: RealmInstant? = null
    @SerializedName("MinDate")
    private var minDate: RealmInstant? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values carry no names, so this order and these types are the format itself. Whatever
     * reads the parcel must consume them one for one, and inserting or reordering a write shifts
     * every later value. Being final, subclasses cannot change the layout.
     */
    final override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Booleans are written as an int, 1 for true and 0 for false.
        dest.writeInt(if (this.acceptDecimal) 1 else 0)
        dest.writeInt(if (this.adminQuestion) 1 else 0)
        // writeString accepts null itself, so string fields need no presence marker.
        dest.writeString(this.alias)
        dest.writeString(this.answer)
        // An empty list writes only the count 0. Elements follow the count with no class tag, so
        // they must be read back as CodeTableValue.
        dest.writeInt(this.filteredPickerList.size)
        for (listElement in this.filteredPickerList) {
            listElement.writeToParcel(dest, flags)
        }
        dest.writeString(this.codeTable)
        dest.writeString(this.codeTableDatabaseTable)

        // Nullable numbers use a presence int before the value. For example, null writes just 0,
        // while 42 writes 1 and then the long 42.
        if (codeTableID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(codeTableID as Long)
        }

        dest.writeInt(if (this.isRequired) 1 else 0)
        dest.writeString(this.label)
        dest.writeInt(if (this.hasFees) 1 else 0)
        dest.writeString(this.customText)
        dest.writeString(this.displayLabel)

        if (maximumValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(maximumValue as Double)
        }

        if (minimumValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(minimumValue as Double)
        }

        if (noQuestionID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(noQuestionID as Int)
        }

        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(order as Long)
        }

        dest.writeString(this.placeHolderText)
        dest.writeInt(if (this.allowMultiple) 1 else 0)
        dest.writeLong(this.id)
        dest.writeInt(this.questionType)
        dest.writeInt(if (this.restrictFutureDates) 1 else 0)
        dest.writeInt(if (this.easySelectDates) 1 else 0)
        dest.writeString(this.type)
        dest.writeInt(if (this.isError) 1 else 0)
        dest.writeInt(if (this.denyTimeInFuture) 1 else 0)
        // This field is non-null and always written. The default 0 cannot be told apart from a
        // real 0.
        dest.writeInt(this.dateTimeQuestionId)

        if (yesQuestionID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(yesQuestionID as Int)
        }

        if (maxDaysInPast == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxDaysInPast as Int)
        }

        dest.writeString(this.helpText)

        if (maxDaysInFuture == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxDaysInFuture as Int)
        }

        dest.writeString(this.yesQuestionIDs)
        dest.writeString(this.noQuestionIDS)
        dest.writeString(this.linkText)
        dest.writeString(this.linkURL)

        if (minimumDigits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(minimumDigits as Long)
        }

        if (maximumDigits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(maximumDigits as Long)
        }

        if (speciesID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(speciesID as Long)
        }

        dest.writeInt(if (this.defaultTodaysDate) 1 else 0)
        dest.writeInt(if (this.restrictSpecialCharacters) 1 else 0)
        dest.writeInt(if (this.internationalAddress) 1 else 0)
        dest.writeInt(if (this.addressAutoComplete) 1 else 0)
        dest.writeInt(if (this.addressVerification) 1 else 0)
        dest.writeString(this.defaultValue)
        dest.writeString(this.imageURL)
        dest.writeString(this.imageLinkText)
        dest.writeInt(if (this.hideExempt) 1 else 0)
        dest.writeInt(if (this.showMap) 1 else 0)
        dest.writeInt(if (this.enableSameAsMailing) 1 else 0)
        dest.writeInt(if (this.enableAddressCounty) 1 else 0)
        dest.writeString(this.labelFontHexColor)

        // The marker separates null from empty. Null writes 0; an empty map writes 1 then 0; {"a"
        // to "b"} writes 1, 1, "a", "b".
        if (additionalFormAnswers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(additionalFormAnswers!!.size)
            for ((key, value) in additionalFormAnswers!!.entries) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }

        // The dictionary layout is left to RealmDictionaryParceler, and the reader must use the
        // matching read at this same position.
        RealmDictionaryParceler.write(subQuestionCodeTables, dest, flags)
        dest.writeInt(if (this.allowMultipleVehicles) 1 else 0)

        if (minimumDaysInFuture == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minimumDaysInFuture as Int)
        }

        dest.writeInt(if (this.isMultiSelect) 1 else 0)

        if (formGalteZoId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(formGalteZoId as Int)
        }

        // maxDate is written before minDate, so the reader must take them in that order.
        RealmInstantParceler.write(maxDate, dest, flags)
        RealmInstantParceler.write(minDate, dest, flags)
    }
}
