/*
 * Holds platform service keys and messaging switches as a Realm embedded object persisted through
 * RealmModelCompanion; the nullable strings become nullable columns, while googlePlacesAPIKey is
 * non-null and defaults to an empty string.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class PlatformKeys : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var googleMapsAPIKey: String? = null
    var brazeAPIKey: String? = null
    var tealiumDataSource: String? = null
    var googlePlacesAPIKey: String = ""
    var brazeCloudMessagingRegistrationEnabled: Boolean = false
    var firebaseCloudMessagingSenderId: String? = null
    var brazeHandleDeepLinksAutomatically: Boolean = false

    companion object : RealmObjectCompanion by RealmModelCompanion(PlatformKeys::class)
}
