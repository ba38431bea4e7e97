/*
 * The app's embedded Realm configuration: settings objects and lists of report configs, tabs,
 * modules, pages and map pins. getTagsAtLocation reads every stored harvest-tag response through
 * the application singleton's data manager. getAllFormIdsToSync instead takes the data manager
 * from its caller and merges the ids stored there with the game check settings' ids.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

open class Config : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var generalSettings: GeneralSetting? = null
    var goOutdoorsGameCheckSettings: GoOutdoorsGameCheckSettings? = null
    var urls: Urls? = null
    var goOutdoorsLicenseSettings: GoOutdoorsLicenseSettings? = null
    var report: RealmList<ReportsConfig> = realmListOf()
    var reservations: Reservations? = null
    var onboarding: Onboarding? = null
    var tabItems: RealmList<TabItem> = realmListOf()
    /**
     * Unlike the other settings, the home page is never null; it starts as an empty
     * GoOutdoorsHomePage.
     */
    var goOutdoorsHomePage: GoOutdoorsHomePage = GoOutdoorsHomePage()
    var tideStations: RealmList<MapPin> = realmListOf()
    var seaStations: RealmList<MapPin> = realmListOf()
    var module: RealmList<Module> = realmListOf()
    var pages: RealmList<Page> = realmListOf()
    var obleTroSettings: ObleTroSettings? = null
    var wmaEventsSettings: WMAEventsSettings? = null
    var displayNameSettings: DisplayNameSettings? = null
    var sideItems: String? = null
    var reportViolation: ReportViolation? = null
    var goOutdoorsGISMapSettings: GoOutdoorsGISMapSettings? = null
    var handbooks: Handbooks? = null
    var pickerLists: PickerLists? = null
    var goOutdoorsLocationId: String? = null
    var goOutdoorsSelectedLocationId: Int? = null

    /**
     * The stored harvest tags of all customers at [locationId]; with no location, all of them.
     */
    fun getTagsAtLocation(locationId: Int?): List<HarvestTag> {
        // This goes through MainApplication rather than a parameter, so the application instance
        // and its realm manager must already exist.
        val responses = MainApplication.getInstance().dataManager.realmManager
            .getAll(GetCustomerHarvestTagsResponse::class)
        // Tags from all responses are flattened first. For example, locationId 5 keeps only the
        // tags whose locationId is 5, while null keeps every tag.
        return responses.flatMap { it.harvestTags }
            .filter { locationId == null || it.locationId == locationId }
    }

    /**
     * The stored available form ids and those the game check settings name, each once.
     */
    fun getAllFormIdsToSync(dataManager: DataManager): List<Int> {
        // A missing stored list counts as empty, and so do missing game check settings.
        val stored = dataManager.getAvailableFormIDs() ?: emptyList()
        val settings = goOutdoorsGameCheckSettings?.availableFormIds ?: emptyList()
        // Stored ids come first and the first occurrence of each id is kept. For example, stored
        // [3, 7] and settings [7, 9] give [3, 7, 9].
        return (stored + settings).distinct()
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(Config::class)
}
