package com.talderix.gooutdoors.models

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.after
import com.talderix.gooutdoors.services.endOfDay
import com.talderix.gooutdoors.services.latestDate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import java.io.Serializable

open class License : Serializable, EmbeddedRealmObject {
    @SerializedName("isSuspended")
    var isSuspended:Boolean?=null

    @SerializedName("additionalStartDate")
    var additionalStartDate: RealmInstant?=null

    @SerializedName("additionalEndDate")
    var additionalEndDate: RealmInstant? =null

    @SerializedName("expirationDate")
    var expirationDate: RealmInstant? =null

    // The JSON key differs from the property name stored in Realm.
    @SerializedName("varidThroughDate")
    var validThroughDate: RealmInstant?=null


    fun hasAdditionalDates() : Boolean{
        return if (additionalEndDate!=null && additionalStartDate!=null)
            true
        else false
    }

    /**
     * Lifetime licenses never expire. Any exception is treated as not expired, so a failure cannot
     * lock a user out.
     */
    fun isExpired(config: Config?) : Boolean {
        if (isLifetimeLicense()) {
            return false
        }
        try {
            // Comparing with == true treats a null config or a null setting as off.
            if (config?.goOutdoorsLicenseSettings?.showValidThroughLicenses == true){
                // validThroughDate counts only when this setting is on. If all three dates are
                // null, the check falls through to the expiration dates alone.
                val licLatestDate = latestDate(latestDate(expirationDate, expirationDate2), validThroughDate)
                if (licLatestDate != null)
                    // Comparing against endOfDay of the date keeps the license valid through its
                    // final day.
                    return after(RealmInstant.now(),endOfDay(licLatestDate))
            }

            val licLatestDate = latestDate(expirationDate, expirationDate2)
            if (licLatestDate != null)
                return after(RealmInstant.now(), endOfDay(licLatestDate))

            // Reached only when the latest of the two expiration dates is null.
            var isExpired = false;
            if (expirationDate!=null) {
                val d = endOfDay(expirationDate!!)
                if (d!=null)
                    isExpired = after(RealmInstant.now(),d)
            }

            return isExpired
        }catch (e:Exception){
            val tag = this::class.simpleName
            val message = "Exception Caught on determining of license is expired:\n" + e.message
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e(tag, message)
            }
            // Recorded to Crashlytics even when console logging is off.
            FirebaseCrashlytics.getInstance().recordException(e)
            return false
        }
    }

    fun isLifetimeLicense() : Boolean{
        val licenseTermTypeID = licenseTermTypeID
        if (licenseTermTypeID != null)
            // A null term type counts as not lifetime.
            return licenseTermTypeID == 7
        else
            return false
    }
}
