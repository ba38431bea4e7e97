package com.talderix.gooutdoors.models

import java.io.Serializable

/**
 * The "GoogleAnalyticsSettings" object of the game check settings.
 */
class GoogleAnalyticsSettings : Serializable
