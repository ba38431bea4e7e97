/*
 * Exposes a mutable property reference to the nullable title string of ContactMethod.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val ContactMethodTitleProperty: KMutableProperty1<ContactMethod, String?> = ContactMethod::title
