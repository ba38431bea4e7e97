/*
 * Exposes FormQuestion's isRequired as a mutable property reference taking a FormQuestion
 * receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val IsRequiredProperty: KMutableProperty1<FormQuestion, *> = FormQuestion::isRequired
