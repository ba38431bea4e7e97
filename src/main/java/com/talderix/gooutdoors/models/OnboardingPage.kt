/*
 * Holds one onboarding screen's text, image, colours and optional call to action as an embedded
 * Realm object, filled from JSON through the Gson key names.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

class OnboardingPage : RealmModelBase(), EmbeddedRealmObject {
    @SerializedName("ID")
    var id: String = ""

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("Desc")
    var description: String = ""

    @SerializedName("Image")
    var image: String = ""

    /**
     * Gson accepts either BGColor or BColor for this field, and a missing key leaves the empty
     * default.
     */
    @SerializedName(value = "BGColor", alternate = ["BColor"])
    var bgColor: String = ""

    @SerializedName(value = "TextColor", alternate = ["TColor"])
    var textColor: String = ""

    // Mapped to an embedded object for Realm
    @SerializedName("CTA")
    var cta: OnboardingCallToAction? = null

    /**
     * The Realm companion contract is delegated to a RealmModelCompanion built for this class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(OnboardingPage::class)
}
