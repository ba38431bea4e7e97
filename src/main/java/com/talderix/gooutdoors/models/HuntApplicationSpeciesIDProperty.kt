/*
 * Unbound reference returning speciesID from whichever HuntApplication is passed.
 */
package com.talderix.gooutdoors.models

val huntApplicationSpeciesIDProperty = HuntApplication::speciesID
