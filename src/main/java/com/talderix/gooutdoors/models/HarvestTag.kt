/*
 * Models one harvest tag, which is read from server JSON under the @SerializedName keys, stored as
 * an embedded Realm object and passed between Android components as a Parcelable. Formatting
 * helpers turn fields into labelled display strings, and the season and expiry checks compare the
 * current time against the start, expire and deadline dates. Stacking groups matching tags at a
 * location. stackedTagIds holds the ids still to use, stackedNotchedIds the used ones, and
 * swapCurrentHarvestTagId advances id through them after makeOfflinePending records an offline
 * submission. The Parcel constructor and writeToParcel must read and write fields in the same
 * order.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.os.Parcelable
import com.talderix.gooutdoors.utilities.IdentifiedItem
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.annotations.Ignore
import java.io.Serializable
import com.talderix.gooutdoors.services.formatAs
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import shared.RealmAnyHelper
import com.talderix.gooutdoors.services.after
import com.talderix.gooutdoors.services.before
import com.talderix.gooutdoors.services.earliestDate
import com.talderix.gooutdoors.services.latestDate
import tagging.NotchableTag
import android.os.Parcel
import com.talderix.gooutdoors.services.InstantParcelCreator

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
) : Serializable, IdentifiedItem, Parcelable, RealmModelBase(), EmbeddedRealmObject, RealmAnyHelper, NotchableTag {

    // Item and location of the tag; isStacked groups tags on these.
    @SerializedName("ItemId")
    var itemId: Int? = null
    @SerializedName("LocationId")
    var locationId: Int? = null

    // A missing suspension flag counts as not suspended.
    fun isSuspendedValue() : Boolean {
        if(this.isSuspended != null && this.isSuspended!!) {
            return true
        }

        return false
    }

    // Builds a new list with the unused stacked ids first, then the notched ones. A null list adds
    // nothing, so two null lists give an empty result, and changing the result leaves both fields
    // as they are.
    fun getAllStackedTagIds(): List<Int> {
        val list = ArrayList<Int>()
        list.addAll(stackedTagIds ?: emptyList())
        list.addAll(stackedNotchedIds ?: emptyList())
        return list
    }

    // With a confirmation number the result is "<title>: <number>". If config or its game-check
    // settings are null, the template prints the title as the text "null". Without a confirmation
    // number the result is an empty string.
    fun getConfirmationNumberFormatted(config: Config?): String {
        if (confirmationNumber != null) {
            return "${config?.goOutdoorsGameCheckSettings?.titleConfirmationNumberAll}: $confirmationNumber"
        }
        return ""
    }

    // These ...Value properties expose fields through NotchableTag. idValue and harvestTagValue
    // both return id, and confirmationValue and confirmationNumberValue both return
    // confirmationNumber.
    override val confirmationValue: String?
        get() = confirmationNumber

    override val notchedValue: RealmInstant?
        get() = notchedDate

    override val idValue: Int?
        get() = id

    override val confirmationNumberValue: String?
        get() = confirmationNumber

    override val deadlineDateValue: RealmInstant?
        get() = tagDeadline

    override val descriptionValue: String?
        get() = licenseDescriptionAttribute

    override val harvestTagValue: Int?
        get() = id

    override val licenseTypeValue: Int?
        get() = licenseTypeId

    override val licenseNumberValue: String?
        get() = licenseNumber

    fun getNotchedDateFormatted(config: Config?): String {
        // The label comes from the tab setting whose tab is TagTab.Notched. If config, the
        // settings or that tab is missing, it falls back to "Notched".
        val title = config?.goOutdoorsGameCheckSettings?.tabsSettings?.find { it.tab == TagTab.Notched }?.title ?: "Notched"
        var notchedDateString = ""
        if (this.notchedDate != null) {
            notchedDateString = "$title: ${this.notchedDate?.formatAs("MM/dd/yyyy")}"
        }

        return notchedDateString
    }

    override val speciesDescriptionValue: String?
        get() = speciesDescription

    override val speciesTypeValue: Int?
        get() = speciesId

    // Stacked tags are shown under their primary species when one is known.
    fun getSpeciesName(config: Config): String? {
        // isStacked is checked first and runs a tag lookup for the location. A stacked tag with no
        // primarySpeciesDescription still falls back to speciesDescription.
        return if (isStacked(config) && this.primarySpeciesDescription != null) this.primarySpeciesDescription
        else this.speciesDescription
    }

    override val startDateValue: RealmInstant?
        get() = startDate

    // Gives an empty string when startDate is null, otherwise "Tag Available: " followed by the
    // date in MM/dd/yyyy. The three getters below follow the same pattern for their own fields.
    val startDateFormatted: String
        get() {
            var startDateString = ""
            if (this.startDate != null) {
                startDateString = "Tag Available: ${this.startDate?.formatAs("MM/dd/yyyy")}"
            }
            return startDateString
        }

    val expireDateFormatted: String
        get() {
            var expireDateString = ""
            if (this.expireDate != null) {
                expireDateString = "Expires: ${this.expireDate?.formatAs("MM/dd/yyyy")}"
            }
            return expireDateString
        }

    val theTagDisplayNumber: String
        get() {
            var r = ""
            if (this.tagDisplayNumber != null) {
                r = "Tag Display Number: ${this.tagDisplayNumber}"
            }
            return r
        }

    val theTagNumber: String
        get() {
            var r = ""
            if (this.tagNumber != null) {
                r = "Tag Number: ${this.tagNumber}"
            }
            return r
        }

    override val tagYearValue: Int?
        get() = this.year

    // Parses tagNumber as a whole number. "0042" gives 42, while a value with letters, such as
    // "A12", or one out of Int range gives null.
    override val tagNumberValue: Int?
        get() {
            if (this.tagNumber != null) {
                return this.tagNumber?.toIntOrNull()
            }
            return null
        }

    // Gets the tags at the selected location, or at goOutdoorsLocationId converted with toInt()
    // when none is selected. It keeps those that match this tag on species, year, itemId,
    // locationId and orderItemId and are not offline-submitted. Null matches null, so two tags
    // that both lack orderItemId still match. More than one match counts as stacked, and when this
    // tag is itself in the list it is one of the matches.
    fun isStacked(config: Config): Boolean {
        val tags = config.getTagsAtLocation(config.goOutdoorsSelectedLocationId ?: config.goOutdoorsLocationId?.toInt())
        val myItemId = this.orderItemId

        val stacked = tags.filter {
            it.speciesTypeValue == this.speciesTypeValue &&
                    it.tagYearValue == this.tagYearValue &&
                    it.itemId == this.itemId &&
                    it.locationId == this.locationId &&
                    it.orderItemId == myItemId &&
                    !it.offlineSubmitted
        }

        return stacked.size > 1
    }
    /** The stack group of a tag when stacks split by order item: its licence type and order item. */
    val groupByKey: String
        get() = "${licenseTypeId}_${orderItemId}"

    // Needs stackedTagIds to be non-null. A tag that was never stacked, with both counters at
    // their default 0, therefore gives false. With stackTotal 3 and stackNotchedCount 3 on a
    // stacked tag it gives true.
    fun hasStackRanOut(): Boolean
    {
        if (stackTotal == stackNotchedCount && stackedTagIds != null)
        {
            return true
        }

        return false
    }


    // The cutoff is built starting from expireDate, which is folded through latestDate with
    // expireDate2 and then tagDeadline. If expireDate is null the whole chain is null and the tag
    // reads as not expired, even when tagDeadline is set.
    val isTagExpired: Boolean
        get()
        {
            // Cutoff date for tag validity
            val tagDeadline = expireDate?.let { latestDate(it, expireDate2) }?.let { latestDate(it, this.tagDeadline) }

            // Expired only when the current time is after the cutoff, as judged by after(now,
            // cutoff).
            return tagDeadline?.run {
                after(RealmInstant.now(), this)
            } ?: false
        }

    val isInSeason: Boolean
        get()
        {
            // The local startDate shadows the property. It is the property folded with startDate2
            // through earliestDate, and a null startDate makes the tag out of season right away.
            val startDate = this.startDate?.let { earliestDate(it, startDate2) }?: return false
            if (!after(RealmInstant.now(), startDate)) return false
            // The cutoff is built the same way as in isTagExpired, but here a null expireDate
            // gives false instead of a default. In season therefore needs now after the start and
            // before the cutoff, with both startDate and expireDate set.
            val cutoffDate = expireDate?.let { latestDate(it, expireDate2) }?.let { latestDate(it, tagDeadline) }?: return false

            return before(RealmInstant.now(), cutoffDate)
        }

    // Intentionally a no-op
    override fun setDeadlineDateValue(deadlineDate: RealmInstant?) {}

    // Intentionally a no-op
    override fun setDescriptionValue(description: String?) {}

    /** Set once a stored offline submission has moved this stacked tag on to its next id. */
    @Ignore
    var offlinePendingCursorAdvanced: Boolean = false

    // Marks the tag as notched at the submission time and stores a placeholder confirmation until
    // sync. Setting offlineSubmitted takes it out of the matches in isStacked. The stack ids are
    // left alone; swapCurrentHarvestTagId moves them separately.
    fun makeOfflinePending(dateSubmitted: RealmInstant)
    {
        notched =  true
        confirmationNumber = "Pending Online Sync"
        offlineSubmitted = true
        notchedDate = dateSubmitted
    }
    // Starts from all primary-constructor defaults and then sets only these seven fields.
    // Everything else, including itemId and locationId, stays null, false or 0.
    constructor(
        id: Int,
        licenseTypeId: Int?,
        licenseDescriptionAttribute: String?,
        licenseNumber: String?,
        notched: Boolean,
        notchedDate: RealmInstant?,
        isInvalidated: Boolean
    ) : this() {
        this.id = id
        this.licenseTypeId = licenseTypeId
        this.licenseDescriptionAttribute = licenseDescriptionAttribute
        this.licenseNumber = licenseNumber
        this.notched = notched
        this.notchedDate = notchedDate
        this.isInvalidated = isInvalidated
    }

    // Does nothing for this type.
    override fun setNotchedValue(instant: RealmInstant) {}
    // Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
    // means changing both. A nullable Int is a flag followed by a value only when the flag is not
    // 0. Each date goes through InstantParcelCreator.
    private constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        configurationId = if (parcel.readInt() == 0) null else parcel.readInt()
        dateCompleted = parcel.readString()
        formId = if (parcel.readInt() == 0) null else parcel.readInt()
        licenseTypeId = if (parcel.readInt() == 0) null else parcel.readInt()
        licenseDescriptionAttribute = parcel.readString()
        licenseNumber = parcel.readString()
        speciesId = if (parcel.readInt() == 0) null else parcel.readInt()
        notched = (parcel.readInt() == 1)
        notchedDate = InstantParcelCreator.create(parcel)
        speciesDescription = parcel.readString()
        startDate = InstantParcelCreator.create(parcel)
        expireDate = InstantParcelCreator.create(parcel)
        startDate2 = InstantParcelCreator.create(parcel)
        expireDate2 = InstantParcelCreator.create(parcel)
        isInvalidated = (parcel.readInt() == 1)
        confirmationNumber = parcel.readString()
        isExpired = (parcel.readInt() == 1)
        tagNumber = parcel.readString()
        tagDeadline = InstantParcelCreator.create(parcel)
        tagColor = parcel.readString()
        huntAreaName = parcel.readString()
        eventDisplayID = parcel.readString()
        harvestGracePeriod = if (parcel.readInt() == 0) null else parcel.readInt()
        offlineSubmitted = (parcel.readInt() == 1)
        // isSuspended has three states. A flag of 0 means null; otherwise a second int holds 1 for
        // true or any other value for false.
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
            // After a non-zero flag, a size and that many ints follow. A size of 0 gives an empty
            // list rather than null, so the difference between null and empty survives the round
            // trip.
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
        stackNotchedCount = parcel.readInt()
        stackTotal = parcel.readInt()
        year = if (parcel.readInt() == 0) null else parcel.readInt()
        primarySpeciesDescription = parcel.readString()
        harvestRecordId = if (parcel.readInt() == 0) null else parcel.readInt()
        // itemId and locationId are body properties and come last, after all the constructor
        // properties.
        itemId = if (parcel.readInt() == 0) null else parcel.readInt()
        locationId = if (parcel.readInt() == 0) null else parcel.readInt()
    }

    // Moves the current stacked tag to the notched list and makes the next stacked tag current.
    fun swapCurrentHarvestTagId() {
        // Example: with stackedTagIds [11,12,13] and stackedNotchedIds [10], 11 is appended,
        // giving [10,11]. When stackedNotchedIds is null it stays null and the current id is not
        // recorded.
        stackedTagIds?.firstOrNull()?.let { currentId ->
            stackedNotchedIds = stackedNotchedIds?.toMutableList()?.apply {
                add(currentId)
            }
        }
        // Continuing the example, the remaining list is [12,13] and id becomes 12. From [13] the
        // list becomes empty and id becomes 0, and a null stackedTagIds also gives id 0.
        // stackNotchedCount is incremented in every case.
        val remaining = stackedTagIds?.drop(1)
        stackedTagIds = remaining
        id = remaining?.firstOrNull() ?: 0
        stackNotchedCount += 1
        offlinePendingCursorAdvanced = true
    }

    override fun describeContents(): Int = 0

    // The field order here must match the Parcel constructor. flags is passed only to
    // InstantParcelCreator.write for the date fields.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Nullable Int encoding: a value of 7 is written as 1 then 7, and null is written as a
        // single 0 with no value after it.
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
        // List encoding: [4,9] is written as 1, 2, 4, 9, an empty list as 1, 0, and null as a
        // single 0.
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
        // The stack counters are plain ints and are always written, even for tags that are not
        // stacked.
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
        if (itemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemId!!)
        }
        if (locationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locationId!!)
        }
    }

    // Realm's companion behaviour is delegated to RealmModelCompanion for this class. CREATOR is a
    // @JvmField so Android's Parcelable machinery can find it as a static field, and
    // createFromParcel goes through the private Parcel constructor.
    companion object : RealmObjectCompanion by RealmModelCompanion(HarvestTag::class) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HarvestTag> {
            override fun createFromParcel(parcel: Parcel): HarvestTag = HarvestTag(parcel)
            override fun newArray(size: Int): Array<HarvestTag?> = arrayOfNulls(size)
        }
    }
}
