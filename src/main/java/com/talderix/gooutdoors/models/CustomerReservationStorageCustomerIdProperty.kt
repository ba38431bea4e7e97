/*
 * Yields a writable reflective reference to CustomerReservationStorage.customerId, the same for
 * every receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val CustomerReservationStorage.`CustomerReservationStorageCustomerIdProperty`: KMutableProperty1<CustomerReservationStorage,
    Int>
  get()  =  CustomerReservationStorage::customerId
