package com.talderix.gooutdoors.models

import android.os.Parcelable
import com.talderix.gooutdoors.utilities.IdentifiedItem
import com.google.gson.annotations.SerializedName
import helpers.RealmAnyHelper
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.annotations.Ignore
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
open class HarvestTag(
    @SerializedName("Id")
    override var id: Int = 0,
    @SerializedName("ConfigurationId")
    var configurationId: Int? = null,
    @SerializedName("DateCompleted")
    var dateCompleted: String? = null,
    @SerializedName("FormId")
    var formId: Int? = null,
    @SerializedName("LicenseTypeId")
    var licenseTypeId: Int? = null,
    @SerializedName("LicenseDescriptionAttribute")
    var licenseDescriptionAttribute: String? = null,
    @SerializedName("LicenseNumber")
    var licenseNumber: String? = null,
    @SerializedName("SpeciesId")
    var speciesId: Int? = null,
    @SerializedName("Notched")
    var notched: Boolean = false,
    @SerializedName("NotchedDate")
    var notchedDate: RealmInstant? = null,
    @SerializedName("SpeciesDescription")
    var speciesDescription: String? = null,
    @SerializedName("StartDate")
    var startDate: RealmInstant? = null,
    @SerializedName("ExpirationDate")
    var expireDate: RealmInstant? = null,
    @SerializedName("StartDate2")
    var startDate2: RealmInstant? = null,
    @SerializedName("ExpireDate2")
    var expireDate2: RealmInstant? = null,
    @SerializedName("IsInvalidated")
    var isInvalidated: Boolean = false,
    @SerializedName("ConfirmationNumber")
    var confirmationNumber: String? = null,
    @SerializedName("IsExpired")
    var isExpired: Boolean = false,
    @SerializedName("TagNumber")
    var tagNumber: String? = null,
    @SerializedName("TagDeadline")
    var tagDeadline: RealmInstant? = null,
    @SerializedName("TagColor")
    var tagColor: String? = null,
    @SerializedName("HuntAreaName")
    var huntAreaName: String? = null,
    @SerializedName("EventDisplayID")
    var eventDisplayID: String? = null,
    @SerializedName("harvestGracePeriod")
    var harvestGracePeriod: Int? = null,
    var offlineSubmitted: Boolean = false,
    @SerializedName("isSuspended")
    var isSuspended: Boolean? = null,
    @SerializedName("fulfillmentType") // server json name
    var fulfillmentType: String? = null,
    @SerializedName("tagDisplayNumber")
    var tagDisplayNumber: String? = null,
    @SerializedName("OrderItemId")
    var orderItemId: Int? = null,
    @Ignore
    var stackedTagIds: List<Int>? = null,
    @Ignore
    var stackedNotchedIds: List<Int>? = null,
    @Ignore
    var stackNotchedCount: Int = 0,
    @Ignore
    var stackTotal: Int = 0,
    @SerializedName("Year")
    var year: Int? = null,
    @SerializedName("PrimarySpeciesDescription")
    var primarySpeciesDescription: String? = null,
    @SerializedName("HarvestRecordId")
    var harvestRecordId: Int? = null
) : Serializable, IdentifiedItem, Parcelable, EmbeddedRealmObject, RealmAnyHelper {

    // A missing suspension flag counts as not suspended.
    fun isSuspendedValue() : Boolean {
        if(this.isSuspended != null && this.isSuspended!!) {
            return true
        }

        return false
    }

    // Builds a fresh list with the unnotched stacked IDs first, then the notched ones, so changing
    // the result never touches either field. A null list adds nothing, and duplicates are kept.
    // For example, [3, 4] and [7] give [3, 4, 7].
    fun getAllStackedTagIds(): List<Int> {
        val list = ArrayList<Int>()
        list.addAll(stackedTagIds ?: emptyList())
        list.addAll(stackedNotchedIds ?: emptyList())
        return list
    }

    // Puts the configured title before the number, so "Confirmation" and "A12" give "Confirmation:
    // A12". A missing confirmation number gives an empty string.
    fun getConfirmationNumberFormatted(config: Config?): String {
        if (confirmationNumber != null) {
            return "${config?.goOutdoorsGameCheckSettings?.titleConfirmationNumberAll}: $confirmationNumber"
        }
        return ""
    }

    // Exposes the plain number without the title prefix.
    override val confirmationValue: String?
        get() = confirmationNumber

}
