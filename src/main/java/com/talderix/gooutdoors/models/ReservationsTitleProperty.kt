/*
 * Unbound property reference to title; invoke it with a Reservations receiver.
 */
package com.talderix.gooutdoors.models

val ReservationsTitleProperty = Reservations::title
