package com.talderix.gooutdoors.models

/**
 * Reference to the [OnboardingCallToAction.title] property.
 */
public val OnboardingCallToActionTitleProperty = OnboardingCallToAction::title
