/*
 * Unbound reference to continueButtonText; pass a GeneralSetting to read its value.
 */
package com.talderix.gooutdoors.models

val GeneralSettingContinueButtonTextProperty = GeneralSetting::continueButtonText
