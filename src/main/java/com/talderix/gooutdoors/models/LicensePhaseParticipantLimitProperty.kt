package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

/**
 * Mutable reference to License.phaseParticipantLimit; null is allowed alongside integer limits.
 */
public val LicensePhaseParticipantLimitProperty: KMutableProperty1<License, Int?> = License::phaseParticipantLimit
