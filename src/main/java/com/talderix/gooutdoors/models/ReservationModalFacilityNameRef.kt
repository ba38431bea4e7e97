package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val ReservationModal.Companion.facilityName: KMutableProperty1<ReservationModal, String?>
    get() {
    return ReservationModal::facilityName
    }
