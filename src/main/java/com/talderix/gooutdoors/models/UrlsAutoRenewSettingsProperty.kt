/*
 * Stores the unbound property reference Urls::autoRenewSettings as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val urlsAutoRenewSettingsProperty = Urls::autoRenewSettings
