/*
 * Exposes AutoRenew's licenseButtonTitle as a mutable property reference for reflective get and
 * set.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val AutoRenewLicenseButtonTitleRef: KMutableProperty1<AutoRenew, *> = AutoRenew::licenseButtonTitle
