/*
 * Unbound reference reading visibility from any Reservations instance.
 */
package com.talderix.gooutdoors.models

val reservationsVisibilityProperty = Reservations::visibility
