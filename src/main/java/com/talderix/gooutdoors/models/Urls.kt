/*
 * Holds server endpoint URLs that are read from JSON, with Gson mapping each key through its
 * SerializedName, and stored as an embedded Realm object inside a parent Realm record. Most fields
 * default to an empty string and a few to null, so an unset URL can appear in either form
 * depending on the field. The base URL is the root the two methods work from: getBaseUrl swaps in
 * a test-environment form when DataManager reports test mode, and getDefaultAppEnvironment matches
 * its subdomain against the environments listed in a Config.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.AppUtils
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

class Urls : Serializable, RealmModelBase(), EmbeddedRealmObject {

    /**
     * Unlike most fields this one is nullable, so a JSON null can reach it, and both methods below
     * read it.
     */
    @SerializedName("base")
    internal var baseApiUrl: String? = ""

    @SerializedName("bypasslicenselogin")
    var onlineLicenseLoginUrl: String = ""

    @SerializedName("getcustomerlicense")
    var getCustomerLicense: String = ""

    @SerializedName("getformconfiguration")
    var getFormConfiguration: String = ""

    @SerializedName("getcustomerid")
    var getCustomerId: String = ""

    @SerializedName("myreservations")
    var myReservations: String = ""

    @SerializedName("hardcardtypes")
    var getHardCardTypes: String = ""

    @SerializedName("hardcardreport")
    var getHardCardReport: String = ""

    @SerializedName("addbiometrictoken")
    var addBiometricToken: String = ""

    @SerializedName("getlogintoken")
    var getLoginToken: String = ""

    @SerializedName("sendharvestreport")
    var saveHarvestRecord: String = ""

    @SerializedName("customerharvesttags")
    var getHarvestTags: String = ""

    @SerializedName("customerharvestrecords")
    var getCustomerJalroRen: String = ""

    @SerializedName("getcustomerdem")
    var getCustomerDemographics: String = ""

    @SerializedName("getCustomerReports")
    var getCustomerReports: String = ""

    @SerializedName("solarlunar")
    var solarLunar: String = ""

    @SerializedName("tidepredictions")
    var tidePredicition: String = ""

    @SerializedName("licenseoidtocid")
    var getCustomerIdFromOid: String = ""

    @SerializedName("seasdata")
    var seaDataUrl: String = ""

    @SerializedName("sollevik")
    var keyDateUrl: String = ""

    @SerializedName("birdtraildata")
    var obleTroData: String = ""

    @SerializedName("getWaterfowlLicense")
    var getWaterFowlBlinds: String = ""

    @SerializedName("gamecheckpassthrough")
    var getGameCheckPassThrough: String = ""

    /**
     * This group of fields starts as null rather than an empty string, so an unset value here is
     * null.
     */
    @SerializedName("licensehomepage")
    var licenseHomePage: String? = null

    @SerializedName("autoRenewSettings")
    var autoRenewSettings: String? = null

    @SerializedName("getBusinessTags")
    var getBusinessTags: String? = null

    @SerializedName("vesselrenewpage")
    var vesselRenewPage: String? = null

    @SerializedName("getcustomervehicles")
    var getCustomerVehicles: String? = null

    @SerializedName("getAllWMAEvents")
    var getAllWMAEvents: String = ""

    @SerializedName("getCustomerWMAEvents")
    var getCustomerWMAEvents: String = ""

    @SerializedName("saveCustomerWMAEvent")
    var saveCustomerWMAEvent: String = ""

    @SerializedName("getCustomerDraroNex")
    var getCustomerDraroNex: String = ""

    @SerializedName("getCustomerAwardPermits")
    var getCustomerAwardPermits: String = ""

    @SerializedName("generateCustomerAwardPermit")
    var generateCustomerAwardPermit: String = ""

    @SerializedName("DeepLinkForwardURL")
    var deepLinkForwardURL: String = ""

    @SerializedName("getUpdatesList")
    var getUpdatesList: String = ""

    @SerializedName("getParticipantLimitForWMAEvent")
    var getParticipantLimitForWMAEvent: String = ""

    @SerializedName("regulationHandbooks")
    var getRegulationHandbooks: String = ""

    @SerializedName("getHarvestLimits")
    var getHarvestLimits: String = ""

    @SerializedName("getformids")
    var getFormIds: String = ""

    @SerializedName("getUpdateInformation")
    var getUpdateInformation: String = ""

    fun getBaseUrl(dataManager: DataManager): String? {
        return if (dataManager.isTestMode()) {
            // In test mode the test environment rewrites the base URL; if that returns null, the
            // stored base URL is used unchanged, and a null base URL stays null.
            dataManager.getTestEnvironment().constructUrl(baseApiUrl) ?: baseApiUrl

        } else {
            baseApiUrl
        }
    }

    // Finds the configured environment whose URL prefix matches the part of the base subdomain before "api".
    fun getDefaultAppEnvironment(config: Config?): AppEnvironment? {
        // Returns null when the base URL is null or AppUtils finds no subdomain in it.
        val currentBaseDomain = AppUtils.getSubdomain(baseApiUrl ?: return null) ?: return null

        // For a subdomain such as "stageapi" this keeps "stage"; if "api" does not occur,
        // substringBefore returns the whole subdomain, which is then compared as it is.
        val currentSubdomain = currentBaseDomain.substringBefore("api")
        // Gives null if config or any settings level is null or no prefix matches; when several
        // environments share the prefix, the first one wins.
        return config?.generalSettings?.environments?.firstOrNull {
            it.urlPrefix == currentSubdomain
        }
    }

    /**
     * The Realm companion contract is delegated to a RealmModelCompanion built for this class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(Urls::class)
}
