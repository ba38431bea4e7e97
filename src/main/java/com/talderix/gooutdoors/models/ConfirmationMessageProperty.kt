/*
 * Gives reflective read and write access to FeedbackSettings' confirmationMessage through a
 * property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal val ConfirmationMessageProperty: KMutableProperty1<FeedbackSettings, *> = FeedbackSettings::confirmationMessage
