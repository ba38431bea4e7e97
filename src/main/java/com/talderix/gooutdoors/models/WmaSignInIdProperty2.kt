package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

/**
 * Settable reference to CustomerWMAEvent.wmaSignInId, with its value type erased.
 */
internal val WmaSignInIdProperty2: KMutableProperty1<CustomerWMAEvent, *> = CustomerWMAEvent::wmaSignInId
