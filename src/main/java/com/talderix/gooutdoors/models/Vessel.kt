/*
 * Defines a Realm-stored, serializable vessel record keyed by an integer id; its companion passes
 * Realm's companion role to a RealmModelCompanion built from the class and its id property.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey

import java.io.Serializable

public class Vessel : Serializable, RealmModelBase(), RealmObject {
    @PrimaryKey
    public var id: Int = 0

    public var vesselNumber: String? = null

    public var expiration: RealmInstant? = null

    // Hull identification number
    public var HIN: String? = null

    /**
     * Indexed so Realm queries that filter vessels by customer can use the index.
     */
    @Index
    public var customerId: Int = 0

    companion object : RealmObjectCompanion by RealmModelCompanion(Vessel::class, Vessel::id)
}
