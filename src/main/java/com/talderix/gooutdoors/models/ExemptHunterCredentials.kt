/*
 * Stores three optional strings as a Realm object that Parcelize also makes Parcelable.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.os.Parcelable

import io.realm.kotlin.types.RealmObject

import kotlinx.parcelize.Parcelize

/** Credentials of an exempt hunter. */
@Parcelize
open class ExemptHunterCredentials(
	var dob: String? = null,
	var lastName: String? = null,
	var ssnLast4: String? = null
) : RealmModelBase(), RealmObject, Parcelable {
    /**
     * All RealmObjectCompanion members are forwarded to a RealmModelCompanion built for this
     * class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(ExemptHunterCredentials::class)
}
