package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

open class CustomerLicense() : Serializable, RealmModelBase(), RealmObject {
    var hardCardTypeId: Int = 0
    var customerId: Int = 0
    var licenses: RealmList<License> = realmListOf()

    /** The stored licences of one customer, from the licence response. */
    constructor(response: GetCustomerLicenseResponse) : this() {
        customerId = response.customerId
        hardCardTypeId = response.hardCardTypeId
        licenses = response.licenses.toRealmList()
    }

    /**
     * The harvest report forms of this customer's licences that the game check settings offer.
     */
    fun getHarvestFormsAccess(config: Config): List<Int> {
        val available = config.goOutdoorsGameCheckSettings?.availableFormIds ?: return emptyList()
        return licenses.mapNotNull { it.getHarvestReportingFormId() }
            .filter { it in available }
            .distinct()
    }

    /** The licences that are day passes: their licence types are the config's day-pass types. */
    fun getDayPasses(config: Config?): List<License> =
        licenses.filter { config?.goOutdoorsLicenseSettings?.dayPassesLicenseTypes?.contains(it.licenseTypeID) == true }

    /** The licences of the LEQ product class (16). */
    fun getLEQs(config: Config?): List<License> = licenses.filter { it.productClassID == 16 }

    companion object : RealmObjectCompanion by RealmModelCompanion(CustomerLicense::class, CustomerLicense::customerId)
}
