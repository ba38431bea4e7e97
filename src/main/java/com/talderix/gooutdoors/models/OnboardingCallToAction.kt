package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class OnboardingCallToAction : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var redirectPage: String = ""
    var bgColor: String? = null
    var title: String? = null
    var textColor: String? = null

    /** True when the call to action has neither a title nor a page to open. */
    fun isEmpty(): Boolean = title.isNullOrEmpty() && redirectPage.isEmpty()

    companion object : RealmObjectCompanion by RealmModelCompanion(OnboardingCallToAction::class)
}
