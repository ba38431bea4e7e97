package com.talderix.gooutdoors.models

/**
 * What starts an onboarding sequence.
 */
enum class LaunchTrigger {
    FirstLaunch,
    OnUpdate,
    EachLaunch,
    Navigation,
}
