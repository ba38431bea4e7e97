/*
 * Exposes GeneralSetting.feedbackSettings as a mutable property reference whose get and set take
 * untyped arguments.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object GeneralSettingFeedbackSettingsProperty : MutablePropertyReference1Impl(
    GeneralSetting::class,
    "feedbackSettings",
    "getFeedbackSettings()Lcom/talderix/gooutdoors/models/FeedbackSettings;",
) {
    public override fun get(receiver: Any?): Any? =
        (receiver as GeneralSetting).feedbackSettings

    /**
     * The value must be a non-null FeedbackSettings; null or any other type fails the cast and
     * throws.
     */
    public override fun set(receiver: Any?, `value`: Any?) {
        (receiver as GeneralSetting).feedbackSettings = `value` as FeedbackSettings
    }
}
