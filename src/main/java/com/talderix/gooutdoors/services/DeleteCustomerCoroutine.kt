package com.talderix.gooutdoors.services

import android.content.Context
import com.talderix.gooutdoors.models.Customer

/**
 * Returns the deleted customer, or null if no customer has this id. The related records are purged
 * even when the customer row itself is missing.
 */
internal suspend fun RealmManager.deleteCustomerCoroutine(id: Int, context: Context): Customer? {

                // step 1 : delete / purge all customer associated data from realm database
                deleteHardCardByCID(id)
                deleteHarvestRecordsByCID(id)
                deleteCustomerLicense(id)
                deleteReservationsByCID(id)
                deleteWaterFowlBlindsByCID(id)
                deleteHuntApplicationsByCID(id)
                deleteVehiclesByCID(id)
                deleteHarvestTagsByCID(id)
                deleteWMAEventsByCID(id)
                deleteCustomerReportsByCID(id, context)

                // step 2 : If we get here without an exception, then delete the customer too
                val customer = getCustomer(id);
                if (customer != null)
                    delete(realm, customer)

                return customer
            }
