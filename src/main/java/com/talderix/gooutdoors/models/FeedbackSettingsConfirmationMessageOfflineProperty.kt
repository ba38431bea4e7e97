/*
 * Singleton KMutableProperty1 forwarding every call to the non-null String
 * FeedbackSettings::confirmationMessageOffline.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object FeedbackSettingsConfirmationMessageOfflineProperty : KMutableProperty1<FeedbackSettings, String> by (FeedbackSettings::confirmationMessageOffline)
