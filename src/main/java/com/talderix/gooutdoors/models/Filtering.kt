package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.annotations.Ignore
import java.io.Serializable

/**
 * The filters a filter view offers, in the order given.
 */
open class Filtering : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var enabled: Boolean = false
    var description: String? = null

    // Stored as enum names; exposed through the typed `filterIds` view below.
    var filterIdsBacking: RealmList<String> = realmListOf()

    @Ignore
    val filterIds: List<ReportTagType>
        get() = filterIdsBacking.map { ReportTagType.valueOf(it) }

    companion object : RealmObjectCompanion by RealmModelCompanion(Filtering::class)
}
