/*
 * Top-level property reference to GalteZo's required; invoking it with a GalteZo reads required.
 */
package com.talderix.gooutdoors.models

val GalteZoRequiredRef = GalteZo::required
