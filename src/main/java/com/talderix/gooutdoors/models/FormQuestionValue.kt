/*
 * Holds one stored answer as an embedded Realm object: the answer text, which may be null, and its
 * questionValueId, which defaults to 0.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class FormQuestionValue : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var value: String? = null
    var questionValueId: Int = 0

    companion object : RealmObjectCompanion by RealmModelCompanion(FormQuestionValue::class)
}
