package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.services.InstantParcelCreator
import com.talderix.gooutdoors.utilities.IdentifiedItem
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.annotations.Ignore
import java.io.Serializable

open class HarvestTag() : Serializable, IdentifiedItem, Parcelable, EmbeddedRealmObject, u1.a_2 {
    @SerializedName("Id")
    var id: Int = 0

    @SerializedName("ConfigurationId")
    var configurationId: Int? = null

    @SerializedName("DateCompleted")
    var dateCompleted: String? = null

    @SerializedName("FormId")
    var formId: Int? = null

    @SerializedName("LicenseTypeId")
    var licenseTypeId: Int? = null

    @SerializedName("LicenseDescriptionAttribute")
    var licenseDescriptionAttribute: String? = null

    @SerializedName("LicenseNumber")
    var licenseNumber: String? = null

    @SerializedName("SpeciesId")
    var speciesId: Int? = null

    @SerializedName("Notched")
    var notched: Boolean = false

    @SerializedName("NotchedDate")
    var notchedDate: RealmInstant? = null

    @SerializedName("SpeciesDescription")
    var speciesDescription: String? = null

    @SerializedName("StartDate")
    var startDate: RealmInstant? = null

    @SerializedName("ExpirationDate")
    var expireDate: RealmInstant? = null

    @SerializedName("StartDate2")
    var startDate2: RealmInstant? = null

    @SerializedName("ExpireDate2")
    var expireDate2: RealmInstant? = null

    @SerializedName("IsInvalidated")
    var isInvalidated: Boolean = false

    @SerializedName("ConfirmationNumber")
    var confirmationNumber: String? = null

    @SerializedName("IsExpired")
    var isExpired: Boolean = false

    @SerializedName("TagNumber")
    var tagNumber: String? = null

    @SerializedName("TagDeadline")
    var tagDeadline: RealmInstant? = null

    @SerializedName("TagColor")
    var tagColor: String? = null

    @SerializedName("HuntAreaName")
    var huntAreaName: String? = null

    @SerializedName("EventDisplayID")
    var eventDisplayID: String? = null

    @SerializedName("harvestGracePeriod")
    var harvestGracePeriod: Int? = null

    var offlineSubmitted = false

    @SerializedName("isSuspended")
    var isSuspended: Boolean? = null

    @SerializedName("fulfillmentType")
    var fulfillmentType: String? = null

    @SerializedName("tagDisplayNumber")
    var tagDisplayNumber: String? = null

    @SerializedName("OrderItemId")
    var orderItemId: Int? = null

    // Stacked tag bookkeeping is kept in memory only and not persisted by Realm.
    @Ignore
    var stackedTagIds: List<Int>? = null
    @Ignore
    var stackedNotchedIds: List<Int>? = null
    @Ignore
    var stackNotchedCount: Int = 0
    @Ignore
    var stackTotal: Int = 0

    @SerializedName("Year")
    var year: Int? = null

    @SerializedName("PrimarySpeciesDescription")
    var primarySpeciesDescription: String? = null

    @SerializedName("HarvestRecordId")
    var harvestRecordId: Int? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel has no field names, so
     * adding, removing or moving a field on one side without the other shifts every later read.
     */
    private constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // Nullable ints are stored as a presence flag (0 = null, 1 = present) and then the value
        // only when the flag is 1.
        configurationId = if (parcel.readInt() == 0) null else parcel.readInt()
        dateCompleted = parcel.readString()
        formId = if (parcel.readInt() == 0) null else parcel.readInt()
        licenseTypeId = if (parcel.readInt() == 0) null else parcel.readInt()
        licenseDescriptionAttribute = parcel.readString()
        licenseNumber = parcel.readString()
        speciesId = if (parcel.readInt() == 0) null else parcel.readInt()
        notched = (parcel.readInt() == 1)
        // Each instant must be read at the same position InstantParcelCreator.write used for it in
        // writeToParcel.
        notchedDate = InstantParcelCreator.createFromParcel(parcel)
        speciesDescription = parcel.readString()
        startDate = InstantParcelCreator.createFromParcel(parcel)
        expireDate = InstantParcelCreator.createFromParcel(parcel)
        startDate2 = InstantParcelCreator.createFromParcel(parcel)
        expireDate2 = InstantParcelCreator.createFromParcel(parcel)
        isInvalidated = (parcel.readInt() == 1)
        confirmationNumber = parcel.readString()
        isExpired = (parcel.readInt() == 1)
        tagNumber = parcel.readString()
        tagDeadline = InstantParcelCreator.createFromParcel(parcel)
        tagColor = parcel.readString()
        huntAreaName = parcel.readString()
        eventDisplayID = parcel.readString()
        harvestGracePeriod = if (parcel.readInt() == 0) null else parcel.readInt()
        offlineSubmitted = (parcel.readInt() == 1)
        // isSuspended has three states: flag 0 gives null, otherwise the next int picks true (1)
        // or false (anything else).
        if (parcel.readInt() == 0) {
            isSuspended = null
        } else {
            isSuspended = (parcel.readInt() == 1)
        }
        fulfillmentType = parcel.readString()
        tagDisplayNumber = parcel.readString()
        orderItemId = if (parcel.readInt() == 0) null else parcel.readInt()
        if (parcel.readInt() == 0) {
            stackedTagIds = null
        } else {
            // A present list is a size followed by that many ints. A size of zero or less gives an
            // empty list, not null.
            stackedTagIds = mutableListOf<Int>().apply {
                val size = parcel.readInt()
                if (size > 0) {
                    for (i in 0 until size) {
                        val value = parcel.readInt()
                        add(value)
                    }
                }
            }
        }
        if (parcel.readInt() == 0) {
            stackedNotchedIds = null
        } else {
            stackedNotchedIds = mutableListOf<Int>().apply {
                val size = parcel.readInt()
                if (size > 0) {
                    for (i in 0 until size) {
                        val value = parcel.readInt()
                        add(value)
                    }
                }
            }
        }
        // The stack counters are parceled even though Realm ignores them, so they survive passing
        // the tag between components but not a database round trip.
        stackNotchedCount = parcel.readInt()
        stackTotal = parcel.readInt()
        year = if (parcel.readInt() == 0) null else parcel.readInt()
        primarySpeciesDescription = parcel.readString()
        harvestRecordId = if (parcel.readInt() == 0) null else parcel.readInt()
    }

    // Moves the current stacked tag to the notched list and makes the next stacked tag current.
    fun swapCurrentHarvestTagId() {
        // Example: stackedTagIds [5, 7, 9] and stackedNotchedIds [3] become [7, 9] and [3, 5], id
        // becomes 7 and stackNotchedCount goes up by one. If stackedNotchedIds is null it stays
        // null, and the current id is not recorded.
        stackedTagIds?.firstOrNull()?.let { currentId ->
            stackedNotchedIds = stackedNotchedIds?.toMutableList()?.apply {
                add(currentId)
            }
        }
        val remaining = stackedTagIds?.drop(1)
        stackedTagIds = remaining
        // After the last stacked tag is used, or with no stack at all, id falls back to 0.
        id = remaining?.firstOrNull() ?: 0
        // Incremented on every call, even when there was no stacked tag to move.
        stackNotchedCount += 1
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Write order is the wire format read by the private constructor. Keep the two in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (configurationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(configurationId!!)
        }
        parcel.writeString(dateCompleted)
        if (formId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(formId!!)
        }
        if (licenseTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(licenseTypeId!!)
        }
        parcel.writeString(licenseDescriptionAttribute)
        parcel.writeString(licenseNumber)
        if (speciesId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(speciesId!!)
        }
        parcel.writeInt(if (notched) 1 else 0)
        InstantParcelCreator.write(notchedDate, parcel, flags)
        parcel.writeString(speciesDescription)
        InstantParcelCreator.write(startDate, parcel, flags)
        InstantParcelCreator.write(expireDate, parcel, flags)
        InstantParcelCreator.write(startDate2, parcel, flags)
        InstantParcelCreator.write(expireDate2, parcel, flags)
        parcel.writeInt(if (isInvalidated) 1 else 0)
        parcel.writeString(confirmationNumber)
        parcel.writeInt(if (isExpired) 1 else 0)
        parcel.writeString(tagNumber)
        InstantParcelCreator.write(tagDeadline, parcel, flags)
        parcel.writeString(tagColor)
        parcel.writeString(huntAreaName)
        parcel.writeString(eventDisplayID)
        if (harvestGracePeriod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(harvestGracePeriod!!)
        }
        parcel.writeInt(if (offlineSubmitted) 1 else 0)
        if (isSuspended == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSuspended!!) 1 else 0)
        }
        parcel.writeString(fulfillmentType)
        parcel.writeString(tagDisplayNumber)
        if (orderItemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderItemId!!)
        }
        // Null and empty are kept apart: null writes only flag 0, while an empty list writes flag
        // 1 and size 0.
        if (stackedTagIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stackedTagIds!!.size)
            stackedTagIds!!.forEach { value ->
                parcel.writeInt(value)
            }
        }
        if (stackedNotchedIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stackedNotchedIds!!.size)
            stackedNotchedIds!!.forEach { value ->
                parcel.writeInt(value)
            }
        }
        parcel.writeInt(stackNotchedCount)
        parcel.writeInt(stackTotal)
        if (year == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(year!!)
        }
        parcel.writeString(primarySpeciesDescription)
        if (harvestRecordId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(harvestRecordId!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HarvestTag> {
            override fun createFromParcel(parcel: Parcel): HarvestTag = HarvestTag(parcel)
            override fun newArray(size: Int): Array<HarvestTag?> = arrayOfNulls(size)
        }
    }
}
