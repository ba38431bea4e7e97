package com.talderix.gooutdoors.models

/**
 * Unbound property reference; invoke it with an OnboardingSequence to read id.
 */
val OnboardingSequenceIdProperty = OnboardingSequence::id
