/*
 * Holds a settable reflective reference to License's isSuspended property for any License.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val IsSuspendedProperty: KMutableProperty1<License, *> = License::isSuspended
