/*
 * Exposes the speciesImages RealmList of GoOutdoorsGameCheckSettings as a mutable property
 * reference, so a whole list can be read or swapped through an Any receiver.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to GoOutdoorsGameCheckSettings.speciesImages
object GameCheckSettingsSpeciesImagesProperty :
    MutablePropertyReference1Impl(
        GoOutdoorsGameCheckSettings::class.java,
        "speciesImages",
        "getSpeciesImages()Lio/realm/kotlin/types/RealmList;",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GoOutdoorsGameCheckSettings).speciesImages
    }

    /**
     * The element type cannot be checked at runtime, so any RealmList passes this cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).speciesImages = value as RealmList<SpeciesImages>
    }
}
