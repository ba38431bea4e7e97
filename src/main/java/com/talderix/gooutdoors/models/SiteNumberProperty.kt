/*
 * Yields a writable reflective reference to ReservationModal.siteNumber, a non-null String.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val ReservationModal.`SiteNumberProperty`: KMutableProperty1<ReservationModal, String>
  get()  =  ReservationModal::siteNumber
