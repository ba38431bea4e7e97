/*
 * Singleton KMutableProperty1 forwarding every call to FormQuestion::minimumValue, a nullable
 * Double.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object FormQuestionMinimumValueProperty : KMutableProperty1<FormQuestion, Double?> by (FormQuestion::minimumValue)
