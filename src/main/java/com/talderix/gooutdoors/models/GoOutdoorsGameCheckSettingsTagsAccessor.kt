/*
 * A singleton mutable property reference to licenseTypeTagsOnly on GoOutdoorsGameCheckSettings,
 * which is a Realm list of Int.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object GoOutdoorsGameCheckSettingsTagsAccessor : MutablePropertyReference1Impl(
    GoOutdoorsGameCheckSettings::class,
    "licenseTypeTagsOnly",
    "getLicenseTypeTagsOnly()Lio/realm/kotlin/types/RealmList;"
) {
    override fun get(receiver: Any?): Any? = (receiver as GoOutdoorsGameCheckSettings).licenseTypeTagsOnly
    /**
     * The cast to RealmList<Int> does not check the element type, so a list of other elements is
     * not rejected here.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).licenseTypeTagsOnly = (value as RealmList<Int>)
    }
}
