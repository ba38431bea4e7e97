/*
 * Provides a settable reflective reference to the data property of ContactMethod.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val ContactMethodDataProperty: KMutableProperty1<ContactMethod, *> = ContactMethod::data
