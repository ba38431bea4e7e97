/*
 * Embedded Realm record of one certificate. The country and record source are non-null ints that
 * start at 0. The issued date is a RealmInstant, while the expiry date is kept as text.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import java.io.Serializable

open class Certification : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var certificateId: String? = null
    var certificateCountry: Int = 0
    var certificateIssuedDate: RealmInstant? = null
    var recordSourceId: Int = 0
    var certificateExpireDate: String? = null
    var customerCertificationId: Int? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(Certification::class)
}
