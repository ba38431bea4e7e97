package com.talderix.gooutdoors.models

/**
 * Reference to the [HarvestTag.speciesDescription] property.
 */
public val SpeciesDescriptionProperty = HarvestTag::speciesDescription
