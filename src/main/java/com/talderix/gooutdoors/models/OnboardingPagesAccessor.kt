/*
 * Mutable property reference over Onboarding.pages; set replaces the whole RealmList rather than
 * editing it, and the cast cannot check the OnboardingPage element type at runtime.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object OnboardingPagesAccessor : MutablePropertyReference1Impl(
    Onboarding::class,
    "pages",
    "getPages()Lio/realm/kotlin/types/RealmList;",
) {
    override operator fun get(receiver: Any?): Any = (receiver as Onboarding).pages

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as Onboarding).pages = `value` as RealmList<OnboardingPage>
    }
}
