package com.talderix.gooutdoors.models

import android.graphics.Color
import android.os.Parcelable
import com.talderix.gooutdoors.utilities.GsonPostProcessable
import com.talderix.gooutdoors.utilities.IdentifiedItem
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.annotations.Ignore
import app.util2.Helpers
import java.io.Serializable

// This excerpt shows part of the class FormQuestion: its realm-backed properties and the form label.
open class FormQuestion : EmbeddedRealmObject, GsonPostProcessable, Serializable, Parcelable, IdentifiedItem {
    var label: String? = null

    @SerializedName("HasFees")
    var hasFees: Boolean = false

    var helpText: String? = null

    @SerializedName("MaxDaysInFuture")
    var maxDaysInFuture: Int? = null

    @SerializedName("linkText")
    var linkText: String? = null

    @SerializedName("linkUrl")
    var linkURL: String? = null

    var internationalAddress: Boolean = false

    @SerializedName("imageUrl")
    var imageURL: String? = null

    var imageLinkText: String? = null

    var hideExempt: Boolean = false

    @SerializedName("EnableSameAsMailing")
    var enableSameAsMailing: Boolean = false

    @SerializedName("EnableAddressCounty")
    var enableAddressCounty: Boolean = false

    var isRequired: Boolean = false

    // Not persisted; filled in at runtime for the picker
    @Ignore
    var filteredPickerList: List<CodeTableValue>? = null


    /**
     * Required questions get a trailing " *" marker, so a label "Name" becomes "Name *". Optional
     * questions keep the label unchanged.
     */
    fun getFormLabel(): String = Helpers.concat(label, if (isRequired) " *" else "")


    @SerializedName("LabelFontHexColor")
    var labelFontHexColor: String? = null

    /**
     * Returns null when no hex color is set. Color.parseColor throws IllegalArgumentException for
     * a string it cannot parse, so a malformed value fails here instead of falling back to a
     * default.
     */
    fun getLabelColor(): Int? =
        labelFontHexColor?.run { Color.parseColor(labelFontHexColor) } ?: null


    @SerializedName("FormGalteZoId")
    var formGalteZoId: Int? = null

    @SerializedName("MaxDate")
    var maxDate: RealmInstant? = null
}
