package com.talderix.gooutdoors.models

/**
 * Reference to the [TabItem.onboardSequence] property.
 */
public val OnboardSequenceProperty = TabItem::onboardSequence
