/*
 * Exposes CustomerWMAEvent's wmaSignInId as a mutable reflective property for getting and setting.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val CustomerWMAEventWmaSignInIdProperty: KMutableProperty1<CustomerWMAEvent, *> = CustomerWMAEvent::wmaSignInId
