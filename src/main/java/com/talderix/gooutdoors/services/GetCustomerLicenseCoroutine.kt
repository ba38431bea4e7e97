/*
 * Returns the first realm CustomerLicense whose customerId equals id, or null when none exists.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.CustomerLicense
import io.realm.kotlin.ext.query

internal suspend fun RealmManager.getCustomerLicenseCoroutine(id: Int): CustomerLicense? {
                return realm.query<CustomerLicense>("customerId = $0", id)
                    .first()
                    .find()
            }
