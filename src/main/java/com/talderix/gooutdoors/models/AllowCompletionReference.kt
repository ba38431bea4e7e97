package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

/**
 * Exposes OnboardingSequence.allowCompletion as a public singleton mutable property reference
 * whose get and set read and write the field directly.
 */
public object AllowCompletionReference :
    KMutableProperty1<OnboardingSequence, Boolean> by OnboardingSequence::allowCompletion {
    override val name: String
        get() = "allowCompletion"

    override fun get(receiver: OnboardingSequence): Boolean = receiver.allowCompletion

    override fun set(receiver: OnboardingSequence, value: Boolean) {
        receiver.allowCompletion = value
    }
}
