/*
 * Reads and writes the non-null RealmUUID identifier of a SaveHarvestRecordRequest, passing it
 * through unchanged.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmUUID

object SaveHarvestRecordRequestIdAccessor {
    public fun get(`$obj`: SaveHarvestRecordRequest): RealmUUID = `$obj`.id

    public fun set(`$obj`: SaveHarvestRecordRequest, value: RealmUUID) {
        `$obj`.id = value
    }
}
