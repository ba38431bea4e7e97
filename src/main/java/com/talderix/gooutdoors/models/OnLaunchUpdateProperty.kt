/*
 * Exposes OnboardingConfiguration's onLaunchUpdate through a mutable property reference for get
 * and set.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val OnLaunchUpdateProperty: KMutableProperty1<OnboardingConfiguration, *> = OnboardingConfiguration::onLaunchUpdate
