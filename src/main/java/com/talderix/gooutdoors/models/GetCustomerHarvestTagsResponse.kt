/*
 * Stores one customer's harvest tags as a Realm object with customerId as the primary key, mapped
 * by Gson from the CustomerId and HarvestTags fields. removeDuplicates replaces the tag list with
 * a filtered copy.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.Serializable

class GetCustomerHarvestTagsResponse (

    @PrimaryKey
    @SerializedName("CustomerId")
    var customerId: Int,

    @SerializedName("HarvestTags")
    var harvestTags: RealmList<HarvestTag> = realmListOf()

) : Serializable, RealmModelBase(), RealmObject {
    /**
     * The no-argument constructor gives customerId 0 and an empty tag list.
     */
    constructor() : this(0, realmListOf())

    // Keeps the first tag for each id, in list order
    fun removeDuplicates() {
        val idsSeen: MutableSet<Int> = mutableSetOf()
        val result = mutableListOf<HarvestTag>()
        for (harvestTag in harvestTags) {
            // Set.add returns false for an id already seen, so ids 5, 7, 5 keep only the first 5
            // and the 7. A null id throws here.
            if (idsSeen.add(harvestTag.id!!)) {
                result.add(harvestTag)
            }
        }
        // The field gets a new RealmList; the old list is not edited.
        harvestTags = result.toRealmList()
    }

    /**
     * The Realm companion is built from this class and its customerId key property.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(GetCustomerHarvestTagsResponse::class, GetCustomerHarvestTagsResponse::customerId)
}
