/*
 * Yields a writable reflective reference to Config.onboarding, whose value may be null.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val Config.`OnboardingProperty`: KMutableProperty1<Config, Onboarding?>
  get()  =  Config::onboarding
