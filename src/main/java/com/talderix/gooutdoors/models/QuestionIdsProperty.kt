/*
 * Gets and sets a CodeTableValues' questionIDs, a RealmList of Int; set swaps in the whole given
 * list rather than adding elements.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList

internal object QuestionIdsProperty {
    fun get(
        receiver: CodeTableValues
    ): RealmList<Int>
     = receiver.questionIDs

    fun set(
        receiver: CodeTableValues,
        value: RealmList<Int>
    ) {
        receiver.questionIDs = value
    }
}
