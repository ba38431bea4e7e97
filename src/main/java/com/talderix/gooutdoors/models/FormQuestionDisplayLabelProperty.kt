/*
 * Exposes a mutable property reference to FormQuestion's nullable displayLabel string.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val FormQuestionDisplayLabelProperty: KMutableProperty1<FormQuestion, String?> = FormQuestion::displayLabel
