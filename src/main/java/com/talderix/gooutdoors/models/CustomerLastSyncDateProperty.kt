/*
 * Stores the unbound property reference Customer::lastSyncDate as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val customerLastSyncDateProperty = Customer::lastSyncDate
