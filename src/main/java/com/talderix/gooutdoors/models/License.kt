/*
 * Holds one license record as a Realm embedded object that Gson fills from JSON keys and Java
 * serialization can carry, and works out which of its two date ranges is current and whether it
 * has expired. Plain getters and setters wrap the fields. The active-date accessors all rely on
 * one private check of the first expiration date, so the pair of ranges they return flips once
 * that date passes. isExpired reads the expiration dates, an optional config flag and the term
 * type, and turns any thrown exception into a not-expired answer.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.talderix.gooutdoors.services.after
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import java.io.Serializable
import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.endOfDay
import com.talderix.gooutdoors.services.latestDate
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Embedded, so an instance is stored inside a parent Realm object rather than on its own; the
 * empty primary constructor lets Realm and Gson create an instance before any field is set.
 */
open class License() : RealmModelBase(), EmbeddedRealmObject, Serializable {

    @SerializedName("description")
    internal var description: String? = ""
    @SerializedName("duration")
    internal var duration: String? = ""
    @SerializedName("startDate")
    internal var startDate: RealmInstant? = null
    @SerializedName("expirationDate")
    internal var expirationDate: RealmInstant? = null
    @SerializedName("displayOnMobile")
    internal var displayOnMobile: Boolean = false
    @SerializedName("productClassID")
    internal var productClassID: Int = 0
    @SerializedName("licenseTypeID")
    internal var licenseTypeID: Int = 0
    @SerializedName("stackLisenses")
    internal var stackLisenses: Boolean? = false
    @SerializedName("licenseNumber")
    internal var licenseNumber: String? = null

    @SerializedName("startDate2")
    internal var startDate2: RealmInstant? = null

    @SerializedName("expirationDate2")
    internal var expirationDate2: RealmInstant? = null

    @SerializedName("additionalStartDate")
    internal var additionalStartDate: RealmInstant? = null

    @SerializedName("additionalEndDate")
    internal var additionalEndDate: RealmInstant? = null

    @SerializedName("orderDate")
    internal var orderDate: RealmInstant? = null

    @SerializedName("licenseDateTypeID")
    internal var licenseDateTypeID: Int? = null

    @SerializedName("placeInLine")
    internal var placeInLine: Int? = null

    @SerializedName("phaseParticipantLimit")
    internal var phaseParticipantLimit: Int? = null

    @SerializedName("isSuspended")
    internal var isSuspended: Boolean? = null

    /**
     * The JSON key is varidThroughDate, not the property name, so the key string and the property
     * must be kept in step separately.
     */
    @SerializedName("varidThroughDate")
    internal var validThroughDate: RealmInstant? = null

    @SerializedName("fulfillmentType")
    internal var fulfillmentType: String? = null

    @SerializedName("specialInstructionMessage")
    internal var specialInstructionMessage: String? = null

    internal var seasonStartDate: RealmInstant? = null
    internal var seasonDueDate: RealmInstant? = null

    internal var harvestReportingFormId: Int? = null

    /**
     * The JSON key is licenseTermType; within this class the value is read only by
     * isLifetimeLicense.
     */
    @SerializedName("licenseTermType")
    internal var licenseTermTypeID: Int? = null

    /**
     * Sets only these eight fields; every other field keeps the default it was declared with,
     * which is null for most of them.
     */
    constructor(
        description: String,
        duration: String,
        startDate: RealmInstant?,
        expirationDate: RealmInstant?,
        displayOnMobile: Boolean,
        productClassID: Int,
        licenseTypeID: Int,
        stackLisenses: Boolean?,
    ) : this() {
        this.description = description
        this.duration = duration
        this.startDate = startDate
        this.expirationDate = expirationDate
        this.displayOnMobile = displayOnMobile
        this.productClassID = productClassID
        this.licenseTypeID = licenseTypeID
        this.stackLisenses = stackLisenses
    }

    fun getDescription(): String? {
        return description
    }

    fun setDescription(description: String?) {
        this.description = description
    }

    fun getDuration(): String? {
        return duration
    }

    fun setDuration(duration: String?) {
        this.duration = duration
    }

    fun getDisplayOnMobile(): Boolean {
        return displayOnMobile
    }

    fun setDisplayOnMobile(displayOnMobile: Boolean) {
        this.displayOnMobile = displayOnMobile
    }

    fun getProductClassID(): Int? {
        return productClassID
    }

    fun setProductClassID(productClassID: Int) {
        this.productClassID = productClassID
    }

    fun getStackLisenses(): Boolean? {
        return stackLisenses
    }

    fun setStackLisenses(stackLisenses: Boolean?) {
        this.stackLisenses = stackLisenses
    }

    fun getLicenseNumber(): String? {
        return licenseNumber
    }

    fun setLicenseNumber(licenseNumber: String?) {
        this.licenseNumber = licenseNumber
    }

    fun getHarvestReportingFormId(): Int? {
        return harvestReportingFormId
    }

    fun setHarvestReportingFormId(harvestReportingFormId: Int?) {
        this.harvestReportingFormId = harvestReportingFormId
    }

    fun getStartDate(): RealmInstant? {
        return startDate
    }

    fun setStartDate(startDate: RealmInstant?) {
        this.startDate = startDate
    }

    fun getExpirationDate(): RealmInstant? {
        return expirationDate
    }

    fun setExpirationDate(expirationDate: RealmInstant?) {
        this.expirationDate = expirationDate
    }

    fun getStartDate2(): RealmInstant? {
        return startDate2
    }

    fun setStartDate2(startDate2: RealmInstant?) {
        this.startDate2 = startDate2
    }

    fun getExpirationDate2(): RealmInstant? {
        return expirationDate2
    }

    fun setExpirationDate2(expirationDate2: RealmInstant?) {
        this.expirationDate2 = expirationDate2
    }

    fun getAdditionalStartDate(): RealmInstant? {
        return additionalStartDate
    }

    fun setAdditionalStartDate(additionalStartDate: RealmInstant?) {
        this.additionalStartDate = additionalStartDate
    }

    fun getAdditionalEndDate(): RealmInstant? {
        return additionalEndDate
    }

    fun setAdditionalEndDate(additionalEndDate: RealmInstant?) {
        this.additionalEndDate = additionalEndDate
    }

    fun getOrderDate(): RealmInstant? {
        return orderDate
    }

    fun setOrderDate(orderDate: RealmInstant?) {
        this.orderDate = orderDate
    }

    fun getLicenseDateTypeID(): Int? {
        return licenseDateTypeID
    }

    fun setLicenseDateTypeID(licenseDateTypeID: Int?) {
        this.licenseDateTypeID = licenseDateTypeID
    }

    fun getPlaceInLine(): Int? {
        return placeInLine
    }

    fun setPlaceInLine(placeInLine: Int?) {
        this.placeInLine = placeInLine
    }

    fun getPhaseParticipantLimit(): Int? {
        return phaseParticipantLimit
    }

    fun setPhaseParticipantLimit(phaseParticipantLimit: Int?) {
        this.phaseParticipantLimit = phaseParticipantLimit
    }

    fun getSuspended(): Boolean? {
        return isSuspended
    }

    fun setSuspended(suspended: Boolean?) {
        isSuspended = suspended
    }

    fun getValidThroughDate(): RealmInstant? {
        return validThroughDate
    }

    fun setValidThroughDate(validThroughDate: RealmInstant?) {
        this.validThroughDate = validThroughDate
    }

    fun getFulfillmentType(): String? {
        return fulfillmentType
    }

    fun setFulfillmentType(fulfillmentType: String?) {
        this.fulfillmentType = fulfillmentType
    }

    fun getSeasonStartDate(): RealmInstant? {
        return seasonStartDate
    }

    fun getSeasonDueDate(): RealmInstant? {
        return seasonDueDate
    }

    fun setSeasonDueDate(date: RealmInstant?) {
        seasonDueDate = date
    }

    fun setSeasonStartDate(date: RealmInstant?) {
        seasonStartDate = date
    }


    fun setLicenseTermTypeID(licenseTermTypeID: Int?) {
        this.licenseTermTypeID = licenseTermTypeID
    }

    // The second date range takes over once the first range has expired.
    private fun isUsingSecondDate(): Boolean {
        // All three dates must be present: with expirationDate null, the first range never counts
        // as expired here, even when both second dates are filled in.
        if (getStartDate2() != null && getExpirationDate2() != null) {
            val expirationDate = getExpirationDate()
            if (expirationDate != null && RealmInstant.now().after(expirationDate)) {
                return true
            }
        }
        return false
    }

    /**
     * For example, if the first range ended yesterday and both second dates are set, this returns
     * startDate2; before that date passes, or if either second date is null, it returns startDate.
     */
    fun getActiveStartDate(): RealmInstant? {
        return if (isUsingSecondDate())
            getStartDate2()
        else
            getStartDate()
    }

    fun getActiveExpireDate(): RealmInstant? {
        return if (isUsingSecondDate())
            getExpirationDate2()
        else
            getExpirationDate()
    }

    /**
     * Mirror of getActiveStartDate: once the second range is in use, the "2" accessors hand back
     * the first range, so callers always see the current pair first and the other pair second.
     */
    fun getActiveStartDate2(): RealmInstant? {
        return if (isUsingSecondDate())
            getStartDate()
        else
            getStartDate2()
    }

    fun getActiveExpireDate2(): RealmInstant? {
        return if (isUsingSecondDate())
            getExpirationDate()
        else
            getExpirationDate2()
    }
    /**
     * True only when both additional dates are set; a start without an end, or an end without a
     * start, counts as no additional dates.
     */
    fun hasAdditionalDates() : Boolean{
        return if (additionalEndDate!=null && additionalStartDate!=null)
            true
        else false
    }

    /**
     * Order matters: the lifetime check runs before any date is read, so a lifetime license is
     * never expired, even when its dates are in the past.
     */
    fun isExpired(config: Config?) : Boolean {
        if (isLifetimeLicense()) {
            return false
        }
        try {
            // A null config or null settings makes this comparison false, so validThroughDate is
            // then ignored.
            if (config?.goOutdoorsLicenseSettings?.showValidThroughLicenses == true){
                // latestDate is applied twice so that validThroughDate is weighed against both
                // expiration dates; the result goes through endOfDay before after compares it with
                // the current instant.
                val licLatestDate = latestDate(latestDate(expirationDate, expirationDate2), validThroughDate)
                // If the combined value is null, control falls through to the checks that leave
                // validThroughDate out.
                if (licLatestDate != null)
                    return after(RealmInstant.now(),endOfDay(licLatestDate))
            }

            val licLatestDate = latestDate(expirationDate, expirationDate2)
            if (licLatestDate != null)
                return after(RealmInstant.now(), endOfDay(licLatestDate))

            // Reached only when latestDate returns null for the two expirations; if expirationDate
            // is null, or endOfDay returns null, the result stays false.
            var isExpired = false;
            if (expirationDate!=null) {
                val d = endOfDay(expirationDate!!)
                if (d!=null)
                    isExpired = after(RealmInstant.now(),d)
            }

            return isExpired
        }catch (e:Exception){
            // Any exception is logged under the class name only when the application is
            // initialized and DataManager allows logging, is always recorded in Crashlytics, and
            // the license is then reported as not expired.
            val tag = this::class.simpleName
            val message = "Exception Caught on determining of license is expired:\n" + e.message
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e(tag, message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            return false
        }
    }

    fun isLifetimeLicense() : Boolean{
        val licenseTermTypeID = licenseTermTypeID
        if (licenseTermTypeID != null)
            // Only term type ID 7 counts as lifetime; a null ID or any other ID gives false.
            return licenseTermTypeID == 7
        else
            return false
    }

    /**
     * The companion gets its RealmObjectCompanion members by delegation to a RealmModelCompanion
     * built for License.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(License::class)
}
