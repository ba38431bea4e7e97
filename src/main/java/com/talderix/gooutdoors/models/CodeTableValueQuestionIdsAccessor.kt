/*
 * Reads and writes the questionIDs integer list of a CodeTableValue through one shared object.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList

object CodeTableValueQuestionIdsAccessor {
    fun get(obj: CodeTableValue): RealmList<Int> {
        return obj.questionIDs
    }
    fun set(obj: CodeTableValue, value: RealmList<Int>) {
        obj.questionIDs = value
    }
}
