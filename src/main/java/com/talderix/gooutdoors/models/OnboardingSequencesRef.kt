/*
 * Reads and replaces the sequences list of an Onboarding through an untyped mutable property
 * reference.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object OnboardingSequencesRef: MutablePropertyReference1Impl(Onboarding::class, "sequences", "getSequences()Lio/realm/kotlin/types/RealmList;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as Onboarding).sequences
    }

    /**
     * The erased element type is not checked, so any RealmList is stored; null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Onboarding).sequences = (value as RealmList<OnboardingSequence>)
    }
}
