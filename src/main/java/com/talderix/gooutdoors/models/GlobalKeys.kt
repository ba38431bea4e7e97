/*
 * Holds service keys as an embedded Realm object: map service login, Tealium and Braze settings,
 * and the encryption key, salt and QR code key.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class GlobalKeys : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var arcGisUser: String? = null
    var arcGisPassword: String? = null
    /**
     * encryptionSalt and encryptionKey default to empty strings, unlike the nullable fields around
     * them.
     */
    var encryptionSalt: String = ""
    var tealiumInstanceId: String? = null
    var solarLunarKey: String? = null
    var tealiumAccount: String? = null
    var encryptionKey: String = ""
    var arcGisKey: String? = null
    var tealiumProfile: String? = null
    var brazeEndpoint: String? = null
    /**
     * The only numeric key here; it is null when absent.
     */
    var qrCodeEncryptionKey: Int? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(GlobalKeys::class)
}
