/*
 * Stores the unbound property reference GeneralSetting::guestCustomerId as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val generalSettingGuestCustomerIdProperty = GeneralSetting::guestCustomerId
