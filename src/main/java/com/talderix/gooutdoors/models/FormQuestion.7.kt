package com.talderix.gooutdoors.models

import android.annotation.SuppressLint
import android.os.Parcelable
import com.talderix.gooutdoors.utilities.GsonPostProcessable
import com.talderix.gooutdoors.utilities.IdentifiedItem
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmMap
import io.realm.kotlin.types.annotations.Ignore
import java.io.Serializable

/**
 * Lint's missing-CREATOR check is turned off for this Parcelable.
 */
@SuppressLint("ParcelCreator")
data class FormQuestion(

    @SerializedName("type")
    var type: Answer.InputType? = null,
    @SerializedName("order")
    var order: Int = 0,
    @SerializedName("checkOrientation")
    var checkOrientation: String? = null,
    @SerializedName("columns")
    var columns: GoOutdoorsEnums.Columns? = null,
    @SerializedName("selectAllowMultiple")
    var selectAllowMultiple: Boolean = false,
    var label: String? = null,
    @SerializedName("isSingular")
    val isSingular: Boolean = false,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("metadata")
    val dbMetadata: RealmMap<String, FormQuestionItem?>? = null,
    @SerializedName("data")
    val dbData: RealmList<Answer>? = null,

    ) : Serializable, Parcelable, IdentifiedItem, EmbeddedRealmObject, GsonPostProcessable {

    @Ignore
    var question: String? = null
        set(value) {
            // Only label is stored in Realm, because question is @Ignore. Every assignment is
            // copied into label so the stored text matches.
            field = value
            label = value
        }

    @Ignore
    var metadata: HashMap<String, FormQuestionItem?>? = null
        set(value) {
            // The field is set before addMetadataToDb runs, so that call reads the new map.
            // Assigning null still triggers it.
            field = value
            addMetadataToDb()
        }

    /**
     * The initial empty list bypasses the setter, so addDataToDb does not run at construction.
     */
    @Ignore
    var data: List<Answer?>? = listOf()
        set(value) {
            // Same order as metadata: store the list first, then let addDataToDb read it.
            field = value
            addDataToDb()
        }
    @SerializedName("hasCheckbox")
    var hasCheckbox: Boolean? = null
    //state variables for one of form questions
    @Ignore
    var answer: Answer? = null
    @Ignore
    var canReceiveMultipleImages: Boolean? = null
    @Ignore
    var manuallyVerified: Boolean? = null
    @Ignore
    var imageCaption: String = ""
    @Ignore
    var imageComment: String = ""
    @Ignore
    var containsSensitiveContent: Boolean? = false


    //region metadata
    @SerializedName("PlaceHolderText")
    var placeholderText: String? = null
    @SerializedName("MaxCharacters")
    var maxCharacters: Int? = null
    @SerializedName("NumbersOnly")
    var numbersOnly: Boolean? = null
    @SerializedName("IsRequired")
    var isRequired: Boolean? = null
    @SerializedName("validations")
    var validations: RealmList<Validation>? = null
    @SerializedName("multiLine")
    var multiLine: Boolean? = null
    @SerializedName("maxDaysInPast")
    var maxDaysInPast: Int? = null
    @SerializedName("MaxDaysInFuture")
    var maxDaysInFuture: Int? = null
    @SerializedName("linkText")
    var linkText: String? = null
    @SerializedName("linkUrl")
    var linkURL: String? = null
    @SerializedName("LabelFontHexColor")
    var labelFontHexColor: String? = null
    @SerializedName("MaxDate")
    var maxDate: RealmInstant? = null
}
