package com.talderix.gooutdoors.models

/**
 * Unbound reference; invoking it with ObleTroSettings reads its locationSubtitleText.
 */
val obleTroSettingsLocationSubtitleTextProperty = ObleTroSettings::locationSubtitleText
