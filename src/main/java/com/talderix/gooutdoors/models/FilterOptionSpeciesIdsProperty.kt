/*
 * Stores the unbound property reference FilterOption::speciesIds as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val filterOptionSpeciesIdsProperty = FilterOption::speciesIds
