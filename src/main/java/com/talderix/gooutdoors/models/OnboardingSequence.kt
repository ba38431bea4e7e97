/*
 * Holds one onboarding sequence's settings as a Realm embedded object persisted through
 * RealmModelCompanion: a repeat count, a delay, skip and completion switches, a list of page
 * strings, an optional skip message and an optional call-to-action.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

open class OnboardingSequence : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var repeats: Int = 0
    var skip: Boolean = false
    var pages: RealmList<String> = realmListOf()
    var delay: Int = 0
    var allowCompletion: Boolean = false
    var skipPopupMessage: String? = null
    var id: String = ""
    var cta: OnboardingCallToAction? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(OnboardingSequence::class)
}
