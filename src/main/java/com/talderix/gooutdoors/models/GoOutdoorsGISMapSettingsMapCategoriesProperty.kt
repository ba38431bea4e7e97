/*
 * Exposes GoOutdoorsGISMapSettings' mapCategories list as a mutable property reference, used to
 * read or replace the whole list through untyped calls.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

//
// Schema for GoOutdoorsGISMapSettings
//

//
// Property 'mapCategories'
//
public object GoOutdoorsGISMapSettingsMapCategoriesProperty : MutablePropertyReference1Impl(
    GoOutdoorsGISMapSettings::class.java, "mapCategories", "getMapCategories()Lio/realm/kotlin/types/RealmList;", 0
) {
    public override fun get(receiver: Any?): Any? = (receiver as GoOutdoorsGISMapSettings).mapCategories

    /**
     * Generics are erased, so the runtime checks only that the value is a RealmList and not that
     * its elements are MapCategories; a null value throws.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGISMapSettings).mapCategories = value as RealmList<MapCategories>
    }
}
