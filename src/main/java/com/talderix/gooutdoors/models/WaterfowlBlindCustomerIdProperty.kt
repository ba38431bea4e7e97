/*
 * Stores the unbound property reference WaterfowlBlind::customerId as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val waterfowlBlindCustomerIdProperty = WaterfowlBlind::customerId
