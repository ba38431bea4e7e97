package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

/**
 * Mutable reference to OnboardingConfiguration.onFirstLaunch; a null sequence is allowed.
 */
public val OnboardingConfigurationOnFirstLaunchProperty: KMutableProperty1<OnboardingConfiguration, OnboardSequence?> =
    OnboardingConfiguration::onFirstLaunch
