/*
 * Stores the unbound property reference Reservations::enablement as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val reservationsEnablementProperty = Reservations::enablement
