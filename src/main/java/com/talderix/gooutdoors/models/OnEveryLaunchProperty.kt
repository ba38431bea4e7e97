/*
 * Reads and writes an OnboardingConfiguration's onEveryLaunch OnboardSequence, nullable both ways,
 * assigning the given reference directly.
 */
package com.talderix.gooutdoors.models

internal object OnEveryLaunchProperty {
    fun get(
        receiver: OnboardingConfiguration
    ): OnboardSequence?
     = receiver.onEveryLaunch

    fun set(
        receiver: OnboardingConfiguration,
        value: OnboardSequence?
    ) {
        receiver.onEveryLaunch = value
    }
}
