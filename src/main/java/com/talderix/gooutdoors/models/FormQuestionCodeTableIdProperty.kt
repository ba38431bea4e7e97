/*
 * Exposes a mutable property reference to FormQuestion's nullable Long codeTableID.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public val FormQuestionCodeTableIdProperty: KMutableProperty1<FormQuestion, Long?> = FormQuestion::codeTableID
