/*
 * Mutable property reference for GoOutdoorsGISMapSettings.featuresID, a RealmList of FeaturesID.
 * set casts the value to RealmList<FeaturesID>, and because generics are erased, only the
 * RealmList type is checked at runtime, not the element type.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object GoOutdoorsGISMapSettingsFeaturesIdProperty : MutablePropertyReference1Impl(
    GoOutdoorsGISMapSettings::class,
    "featuresID",
    "getFeaturesID()Lio/realm/kotlin/types/RealmList;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GoOutdoorsGISMapSettings).featuresID
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGISMapSettings).featuresID = value as RealmList<FeaturesID>
    }
}
