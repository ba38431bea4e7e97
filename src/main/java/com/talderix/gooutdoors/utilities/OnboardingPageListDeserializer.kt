/*
 * Binds RealmListDeserializer to OnboardingPage, passing the constructor's type straight through.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.OnboardingPage

class OnboardingPageListDeserializer(type: Class<*>) : RealmListDeserializer<OnboardingPage>(type)
