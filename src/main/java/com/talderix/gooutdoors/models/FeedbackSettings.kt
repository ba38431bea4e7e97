/*
 * Holds the feedback settings as an embedded Realm object that Gson fills from capitalized JSON
 * keys. Because the class has a no-argument constructor, a default survives whenever its key is
 * absent.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

class FeedbackSettings: RealmModelBase(), EmbeddedRealmObject, Serializable {

    @SerializedName("ConfirmationMessage")
    var confirmationMessage: String = "Thank you for submitting feedback."

    @SerializedName("ConfirmationMessageOffline")
    var confirmationMessageOffline: String = "You're in OFFLINE Mode. Feedback will be sent once you're online."

    /**
     * Starts as an empty list, so a missing key gives no form entries instead of null.
     */
    @SerializedName("FeedbackForms")
    var feedbackForms: RealmList<Int> = realmListOf()

    /**
     * Companion behaviour for Realm is delegated to a RealmModelCompanion built for this class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(FeedbackSettings::class)
}
