/*
 * Exposes the feedbackForms list of FeedbackSettings as a mutable property reference whose get and
 * set take untyped arguments.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FeedbackSettingsFormsProperty : MutablePropertyReference1Impl(
    FeedbackSettings::class,
    "feedbackForms",
    "getFeedbackForms()Lio/realm/kotlin/types/RealmList;",
) {
    public override fun get(receiver: Any?): Any? = (receiver as FeedbackSettings).feedbackForms

    /**
     * Only the list type is checked at runtime, because the Int element type is erased, so a list
     * holding other element types passes this cast.
     */
    public override fun set(receiver: Any?, `value`: Any?) {
        (receiver as FeedbackSettings).feedbackForms = `value` as RealmList<Int>
    }
}
