/*
 * Returns the first stored harvest tags response whose customerId equals the id, or null if none
 * exists.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.GetCustomerHarvestTagsResponse
import io.realm.kotlin.ext.query

suspend fun RealmManager.queryHarvestTagsByCustomer(id: Int): GetCustomerHarvestTagsResponse? {
    return realm.query<GetCustomerHarvestTagsResponse>("customerId = $0", id).first().find()
}
