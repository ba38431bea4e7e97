/*
 * Holds a mutable reflective handle to the endDate property of CodeTableValues.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val CodeTableValuesEndDateProperty: KMutableProperty1<CodeTableValues, *> = CodeTableValues::endDate
