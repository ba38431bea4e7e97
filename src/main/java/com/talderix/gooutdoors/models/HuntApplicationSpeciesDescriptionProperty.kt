/*
 * Stores the unbound property reference HuntApplication::speciesDescription as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val huntApplicationSpeciesDescriptionProperty = HuntApplication::speciesDescription
