package com.talderix.gooutdoors.models

/**
 * Reference to the [GeneralSetting.swipeGesturesEnabled] property.
 */
public val SwipeGesturesEnabledProperty = GeneralSetting::swipeGesturesEnabled
