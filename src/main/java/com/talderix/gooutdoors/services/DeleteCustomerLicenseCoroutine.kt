/*
 * Deletes the license getCustomerLicense finds for id; if none is found, nothing happens.
 */
package com.talderix.gooutdoors.services

internal suspend fun RealmManager.deleteCustomerLicenseCoroutine(id: Int) {

                val license = getCustomerLicense(id)
                if (license != null)
                    delete(realm, license)
            }
