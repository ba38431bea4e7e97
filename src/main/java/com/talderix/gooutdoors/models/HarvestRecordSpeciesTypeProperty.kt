/*
 * Holds a property reference to HarvestRecord's speciesType, usable as a getter.
 */
package com.talderix.gooutdoors.models

val HarvestRecordSpeciesTypeProperty = HarvestRecord::speciesType
