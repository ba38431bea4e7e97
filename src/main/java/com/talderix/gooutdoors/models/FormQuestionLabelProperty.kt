/*
 * Singleton KMutableProperty1 forwarding every call to FormQuestion::label, a nullable String.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object FormQuestionLabelProperty : KMutableProperty1<FormQuestion, String?> by (FormQuestion::label)
