/*
 * Unbound property reference to season; pass a HuntApplication to read it.
 */
package com.talderix.gooutdoors.models

val HuntApplicationSeasonProperty = HuntApplication::season
