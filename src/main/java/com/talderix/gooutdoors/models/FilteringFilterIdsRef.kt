/*
 * Top-level property reference to Filtering's filterIdsBacking property, not a differently named
 * accessor.
 */
package com.talderix.gooutdoors.models

val FilteringFilterIdsRef = Filtering::filterIdsBacking
