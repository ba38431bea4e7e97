/*
 * Stores the unbound property reference HardCardSettings::expirationThresholdDays as a top-level
 * value.
 */
package com.talderix.gooutdoors.models

    public val hardCardSettingsExpirationThresholdDaysProperty = HardCardSettings::expirationThresholdDays
