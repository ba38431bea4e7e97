/*
 * Holds a WMA check-in or check-out request as a top-level Realm object, with an attempt counter
 * alongside the form data. Its companion is made without a primary key, so id is an ordinary UUID
 * column.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.RealmUUID
import app.wma.EventState
import java.io.Serializable

open class SaveWMAEventRequest : Serializable, RealmModelBase(), RealmObject {
    var formResponse: String? = null
    var groupCustomerIds: RealmList<String?> = realmListOf()
    var checkInDate: String = ""
    var attempt: Int = 0
    var checkOutDate: String = ""
    var encryptedCid: String? = null
    var wmaSignInId: Int? = null
    var wmaEventId: Int? = null
    var formId: Int = 0
    var eventName: String? = null
    var id: RealmUUID = RealmUUID.random()
    /**
     * Only this column is stored, because eventState has no backing field and RealmModelCompanion
     * skips it. An ordinal outside EventState.entries makes the eventState getter throw.
     */
    var _eventState: Int = 0

    /** The check-in or check-out state, kept in Realm as its ordinal. */
    var eventState: EventState
        get() = EventState.entries[_eventState]
        set(value) { _eventState = value.ordinal }
    var appBuild: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(SaveWMAEventRequest::class)
}
