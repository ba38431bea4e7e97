package com.talderix.gooutdoors.models

/**
 * Reference to the [ReservationModal.dayUse] property.
 */
public val ReservationDayUseProperty = ReservationModal::dayUse
