/*
 * Mutable property reference for OnboardingSequence.pages, a RealmList of String. set casts the
 * value to RealmList<String>, and only the RealmList type, not the element type, is checked at
 * runtime.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object OnboardingSequencePagesProperty : MutablePropertyReference1Impl(
    OnboardingSequence::class,
    "pages",
    "getPages()Lio/realm/kotlin/types/RealmList;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OnboardingSequence).pages
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as OnboardingSequence).pages = value as RealmList<String>
    }
}
