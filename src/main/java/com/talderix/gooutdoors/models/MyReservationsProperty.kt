/*
 * Singleton mutable property object that forwards reads and writes to Urls.myReservations through
 * delegation.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal object MyReservationsProperty : KMutableProperty1<Urls, String> by Urls::myReservations
