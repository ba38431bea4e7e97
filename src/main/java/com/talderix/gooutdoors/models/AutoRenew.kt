/*
 * Embedded Realm object holding two display flags, one for a licence button and one for the
 * hamburger menu button, plus the licence button's optional title.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class AutoRenew : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var displayLicenseButton: Boolean = false
    var displayHamburgerMenuButton: Boolean = false
    var licenseButtonTitle: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(AutoRenew::class)
}
