package com.talderix.gooutdoors.models

import com.talderix.gooutdoors.services.DataManager
import io.realm.kotlin.internal.RealmObjectCompanion
import support.EntryPointAccessor
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class ListItem : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var label: String? = null
    var description: String? = null
    var visibilityRule: VisibilityRule? = null
    var icon: String? = null
    var redirect: String? = null
    var notificationRule: NotificationRule? = null
    var onboardSequence: String? = null

    /** Whether this item's onboarding sequence is still to be shown before its page opens. */
    suspend fun shouldOnboardShow(dataManager: DataManager): Boolean =
        EntryPointAccessor.shouldOnboardShow(onboardSequence, dataManager)

    companion object : RealmObjectCompanion by RealmModelCompanion(ListItem::class)
}
