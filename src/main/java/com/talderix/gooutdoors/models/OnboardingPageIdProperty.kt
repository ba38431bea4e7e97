/*
 * Unbound property reference to id; call it with an OnboardingPage instance.
 */
package com.talderix.gooutdoors.models

val OnboardingPageIdProperty = OnboardingPage::id
