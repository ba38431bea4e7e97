package com.talderix.gooutdoors.models

/**
 * Reference to the [Config.sideItems] property.
 */
public val ConfigSideItemsProperty = Config::sideItems
