/*
 * Exposes a mutable property reference to CustomerWMAEvent's non-null Int customerId.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val CustomerWMAEventCustomerIdProperty: KMutableProperty1<CustomerWMAEvent, Int> = CustomerWMAEvent::customerId
