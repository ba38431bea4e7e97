package com.talderix.gooutdoors.models

/**
 * Reference to the [GoOutdoorsGameCheckSettings.hideLTTagsForFulfillment] property.
 */
public val HideLTTagsForFulfillmentProperty = GoOutdoorsGameCheckSettings::hideLTTagsForFulfillment
