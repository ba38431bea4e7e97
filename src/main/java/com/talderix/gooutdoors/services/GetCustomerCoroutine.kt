/*
 * Returns the first realm Customer whose id matches, or null; $0 binds id as a query argument.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.Customer
import io.realm.kotlin.ext.query

internal suspend fun RealmManager.getCustomerCoroutine(id: Int): Customer? {

                val customer: Customer? = realm.query<Customer>("id = $0", id)
                    .first()
                    .find()

                return customer
            }
