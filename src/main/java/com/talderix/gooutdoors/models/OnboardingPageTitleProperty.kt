/*
 * Unbound reference reading title from the OnboardingPage it is given.
 */
package com.talderix.gooutdoors.models

val onboardingPageTitleProperty = OnboardingPage::title
