/*
 * Stores the unbound property reference OnboardingPage::description as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val onboardingPageDescriptionProperty = OnboardingPage::description
