/*
 * Gets and sets a HarvestTag's expireDate2 as a nullable RealmInstant, so null can be both read
 * and written.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmInstant

internal object ExpireDate2Property {
    fun get(
        receiver: HarvestTag
    ): RealmInstant?
     = receiver.expireDate2

    fun set(
        receiver: HarvestTag,
        value: RealmInstant?
    ) {
        receiver.expireDate2 = value
    }
}
