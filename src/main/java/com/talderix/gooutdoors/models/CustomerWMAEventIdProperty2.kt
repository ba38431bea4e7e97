/*
 * Singleton KMutableProperty1 forwarding every call to the Int property CustomerWMAEvent::id.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object CustomerWMAEventIdProperty2 : KMutableProperty1<CustomerWMAEvent, Int> by (CustomerWMAEvent::id)
