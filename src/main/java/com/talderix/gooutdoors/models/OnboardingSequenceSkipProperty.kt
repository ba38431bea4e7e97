/*
 * Reads and writes OnboardingSequence.skip through a mutable property reference object, casting
 * the untyped receiver before each access.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object OnboardingSequenceSkipProperty : MutablePropertyReference1Impl(OnboardingSequence::class, "skip", "getSkip()Z") {
    override public operator fun get(receiver: Any?): kotlin.Any? {
        return (receiver as OnboardingSequence).skip
    }

    /**
     * The value arrives boxed and must be a Boolean, or the cast throws.
     */
    override public operator fun set(receiver: Any?, `value`: kotlin.Any?) {
        (receiver as OnboardingSequence).skip = `value` as kotlin.Boolean
    }
}
