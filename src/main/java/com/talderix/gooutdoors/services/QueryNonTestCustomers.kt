/*
 * Returns a list of every stored customer whose isTestMode is false.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.Customer
import io.realm.kotlin.ext.query

suspend fun RealmManager.queryNonTestCustomers(): List<Customer> {
    return realm.query<Customer>("isTestMode = $0", false).find().toList()
}
