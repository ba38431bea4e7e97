package com.talderix.gooutdoors.models

import android.os.Parcelable
import com.talderix.gooutdoors.services.formatAs
import com.talderix.gooutdoors.utilities.IdentifiedItem
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.annotations.Ignore
import shared.RealmAnyHelper
import java.io.Serializable

open class HarvestTag : Serializable, IdentifiedItem, Parcelable, EmbeddedRealmObject,
    RealmAnyHelper, RealmObjectInternal {

    private var io_realm_kotlin_objectReference: RealmObjectReference<HarvestTag>? = null

    @SerializedName("SpeciesId")
    var speciesId: Int? = null

    @SerializedName("NotchedDate")
    var notchedDate: RealmInstant? = null

    @SerializedName("SpeciesDescription")
    var speciesDescription: String? = null

    @SerializedName("StartDate")
    var startDate: RealmInstant? = null

    @SerializedName("StartDate2")
    var startDate2: RealmInstant? = null

    @SerializedName("TagNumber")
    var tagNumber: String? = null

    @SerializedName("TagDeadline")
    var tagDeadline: RealmInstant? = null

    @SerializedName("TagColor")
    var tagColor: String? = null

    var offlineSubmitted: Boolean = false

    @SerializedName("tagDisplayNumber")
    var tagDisplayNumber: String? = null

    @SerializedName("OrderItemId")
    var orderItemId: Int? = null

    /**
     * Realm does not store these stack fields; they hold in-memory values only.
     */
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

    override val notchedValue: RealmInstant?
        get() = notchedDate

    fun getNotchedDateFormatted(config: Config?): String {
        // The label comes from the Notched tab's configured title and falls back to "Notched" when
        // config or that tab is absent.
        val title = config?.goOutdoorsGameCheckSettings?.tabsSettings?.find { it.tab == TagTab.Notched }?.title ?: "Notched"
        var notchedDateString = ""
        // Without a notched date the result is an empty string, never a label with no date.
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
        return if (isStacked(config) && this.primarySpeciesDescription != null) this.primarySpeciesDescription
        else this.speciesDescription
    }

    override val startDateValue: RealmInstant?
        get() = startDate

    val startDateFormatted: String
        get() {
            var startDateString = ""
            if (this.startDate != null) {
                startDateString = "Tag Available: ${this.startDate?.formatAs("MM/dd/yyyy")}"
            }
            return startDateString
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

    override val tagNumberValue: Int?
        get() {
            if (this.tagNumber != null) {
                // A tag number that is not purely numeric yields null rather than throwing.
                return this.tagNumber?.toIntOrNull()
            }
            return null
        }

    /**
     * True only when more than one tag at the current location matches this one on species, year,
     * item, location and order item; a single match is not a stack.
     */
    fun isStacked(config: Config): Boolean {
        // The selected location wins; otherwise the configured location id is converted to Int.
        val tags = config.getTagsAtLocation(config.goOutdoorsSelectedLocationId ?: config.goOutdoorsLocationId?.toInt())
        val myItemId = this.orderItemId

        // Offline-submitted tags are left out of the count, so submitting one of a pair offline
        // ends the stack.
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
}
