/*
 * An embedded Realm tile with an image, label and redirect, plus optional notification, visibility
 * and onboarding rules; shouldOnboardShow passes onboardSequence and the caller's DataManager to
 * EntryPointAccessor.
 */
package com.talderix.gooutdoors.models

import com.talderix.gooutdoors.services.DataManager
import io.realm.kotlin.internal.RealmObjectCompanion
import support.EntryPointAccessor
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class Tile : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var notificationRule: NotificationRule? = null
    var visibilityRule: VisibilityRule? = null
    var image: String? = null
    var onboardSequence: String? = null

    /** Whether this item's onboarding sequence is still to be shown before its page opens. */
    suspend fun shouldOnboardShow(dataManager: DataManager): Boolean =
        EntryPointAccessor.shouldOnboardShow(onboardSequence, dataManager)
    var redirect: String? = null
    var label: String? = null

    /**
     * As with the other embedded models, only the class is passed to RealmModelCompanion, with no
     * key property.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(Tile::class)
}
