/*
 * Reads and writes the RealmUUID id of a SaveHarvestRecordRequest through a stateless object.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmUUID

object SaveHarvestRecordRequestIdAccessor2 {
    fun get(obj: SaveHarvestRecordRequest): RealmUUID {
        return obj.id
    }
    fun set(obj: SaveHarvestRecordRequest, value: RealmUUID) {
        obj.id = value
    }
}
