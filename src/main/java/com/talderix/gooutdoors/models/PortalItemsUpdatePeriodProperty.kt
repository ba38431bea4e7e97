/*
 * Unbound reference; calling it with PortalItems returns its updatePeriod.
 */
package com.talderix.gooutdoors.models

val portalItemsUpdatePeriodProperty = PortalItems::updatePeriod
