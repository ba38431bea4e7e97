/*
 * Reflective read and write handle to FormQuestion's maximumValue for a given question.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val MaximumValueProperty: KMutableProperty1<FormQuestion, *> = FormQuestion::maximumValue
