package com.talderix.gooutdoors.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

open class Config : Serializable, EmbeddedRealmObject {
    var generalSettings: GeneralSetting? = null
    var goOutdoorsGameCheckSettings: GoOutdoorsGameCheckSettings? = null
    var urls: Urls? = null
    var goOutdoorsLicenseSettings: GoOutdoorsLicenseSettings? = null
    var report: RealmList<String> = realmListOf()
    var reservations: Reservations? = null
    var onboarding: Onboarding? = null
    var tabItems: RealmList<TabItem> = realmListOf()
    var goOutdoorsHomePage: GoOutdoorsHomePage = GoOutdoorsHomePage()
    var tideStations: RealmList<String> = realmListOf()
    var seaStations: RealmList<String> = realmListOf()
    var module: RealmList<Module> = realmListOf()
    var pages: RealmList<Page> = realmListOf()
    var obleTroSettings: ObleTroSettings? = null
    var wmaEventsSettings: WMAEventsSettings? = null
    var displayNameSettings: DisplayNameSettings? = null
    var sideItems: String? = null
    var reportViolation: ReportViolation? = null

    companion object
}
