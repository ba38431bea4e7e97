/*
 * Lets code get or set a FormType's lastUpdated text, which may be null.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val FormTypeLastUpdatedProperty: KMutableProperty1<FormType, String?> = FormType::lastUpdated
