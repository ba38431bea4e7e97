/*
 * Embedded Realm row linking a question and its answer to a child question and a code table in a
 * form; every id is optional.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class FormCodeTableChild : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var id: Long? = null
    var questionID: Long? = null
    var answer: String? = null
    var childQuestionID: Long? = null
    var codeTableID: Long? = null
    var formID: Int? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(FormCodeTableChild::class)
}
