package com.talderix.gooutdoors.models

/**
 * Progress of an onboarding sequence, as saved in its record.
 */
enum class OnboardingStatus {
    NEW,
    IN_PROGRESS,
    DONE,
}
