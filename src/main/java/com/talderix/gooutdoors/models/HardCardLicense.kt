/*
 * Holds one license as an embedded Realm object whose fields Gson maps from the JSON keys shown,
 * with a no-argument constructor for Realm.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant

public class HardCardLicense(
    licenseId: Int,
    description: String,
    startDate: RealmInstant,
    endDate: RealmInstant,
    licenseNumber: String?,
    licenseType: Int,
) : RealmModelBase(), EmbeddedRealmObject {

    @SerializedName("LicenseId")
    public var licenseId: Int = licenseId

    @SerializedName("Description")
    public var description: String = description

    @SerializedName("StartDate")
    public var startDate: RealmInstant = startDate

    /**
     * Values under the JSON key ExpireDate land in endDate, so the Kotlin name does not match the
     * key.
     */
    @SerializedName("ExpireDate")
    public var endDate: RealmInstant = endDate

    @SerializedName("LicenseNumber")
    public var licenseNumber: String? = licenseNumber

    @SerializedName("LicenseType")
    public var licenseType: Int = licenseType

    // Used by Realm when it creates new instances
    public constructor() : this(0, "", RealmInstant.now(), RealmInstant.now(), "", 0)

    /**
     * Realm's companion duties are delegated to a RealmModelCompanion built for this class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(HardCardLicense::class)
}
