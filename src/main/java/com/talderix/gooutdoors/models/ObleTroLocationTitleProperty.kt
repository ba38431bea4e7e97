package com.talderix.gooutdoors.models

/**
 * Unbound reference to locationTitleText; invoke it with a ObleTroSettings instance.
 */
val ObleTroLocationTitleProperty = ObleTroSettings::locationTitleText
