/*
 * Holds app-wide settings as an embedded Realm object: sign-in and profile texts, permission
 * flags, map coordinates, and nested Updates and FeedbackSettings objects. The environments list
 * is also offered as CodeTableValue items, with a null title or urlPrefix mapped to an empty
 * string.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

open class GeneralSetting : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var showPassword: Boolean = false
    var continueButtonText: String? = null
    var launchCacheFlush: Boolean = false
    var updates: Updates? = null
    /**
     * Kept as a string rather than a Boolean, as is identifyRequests.
     */
    var swipeGesturesEnabled: String? = null
    var identifyRequests: String? = null
    /**
     * Kept as text, as is latitude; nothing here parses either one.
     */
    var longitude: String? = null
    var usesToolsLocationPermission: Boolean = false
    var signinSyncProfileText: String? = null
    var feedbackSettings: FeedbackSettings? = null
    var stateName: String? = null
    var customerIdLabel: String? = null
    var addProfileButtonText: String? = null
    var guestCustomerId: Int? = null
    var canSearchPDF: Boolean = false
    /**
     * Starts as an empty RealmList, so environmentsAsCodeTableValues gives an empty list when none
     * are loaded.
     */
    var environments: RealmList<AppEnvironment> = realmListOf()
    var latitude: String? = null
    var usesLocationPermission: Boolean = false
    var forceEmailSignIn: Boolean = false

    /** The environments for a spinner: the title shown, the urlPrefix as the value. */
    val environmentsAsCodeTableValues: List<CodeTableValue>
        get() = environments.map { CodeTableValue(desc = it.title.orEmpty(), valueId = it.urlPrefix.orEmpty()) }

    companion object : RealmObjectCompanion by RealmModelCompanion(GeneralSetting::class)
}
