/*
 * Fixes RealmListDeserializer's element type to OnboardingSequence; type is forwarded unchanged.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.OnboardingSequence

class OnboardingSequenceListDeserializer(type: Class<*>) : RealmListDeserializer<OnboardingSequence>(type)
