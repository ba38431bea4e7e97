/*
 * Unbound reference returning addProfileButtonText from the GeneralSetting it receives.
 */
package com.talderix.gooutdoors.models

val generalSettingAddProfileButtonTextProperty = GeneralSetting::addProfileButtonText
