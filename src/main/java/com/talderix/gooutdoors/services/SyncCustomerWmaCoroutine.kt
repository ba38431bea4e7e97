/*
 * Syncs one customer's WMA events by passing only its id to syncCustomerWMAEvents.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.Customer

suspend fun OfflineWmaSyncService.syncCustomerWma(customer: Customer): Unit {
    syncCustomerWMAEvents(customer.id)
}
