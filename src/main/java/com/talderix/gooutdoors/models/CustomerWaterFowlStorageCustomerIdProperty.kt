/*
 * Holds a property reference to CustomerWaterFowlStorage's customerId, usable as a getter.
 */
package com.talderix.gooutdoors.models

val CustomerWaterFowlStorageCustomerIdProperty = CustomerWaterFowlStorage::customerId
