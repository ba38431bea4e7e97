/*
 * Holds a settable property reference, so code can read or write any Certification's
 * recordSourceId.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val CertificationRecordSourceIdProperty: KMutableProperty1<Certification, Int> = Certification::recordSourceId
