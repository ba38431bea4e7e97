/*
 * Exposes FormInformation.formQuestions as a singleton KMutableProperty1 delegating to the
 * property reference.
 */
package com.talderix.gooutdoors.models

object FormInformationQuestionsProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.FormInformation, io.realm.kotlin.types.RealmList<com.talderix.gooutdoors.models.FormQuestion>> by com.talderix.gooutdoors.models.FormInformation::formQuestions {

    override fun get(receiver: com.talderix.gooutdoors.models.FormInformation): io.realm.kotlin.types.RealmList<com.talderix.gooutdoors.models.FormQuestion> = receiver.formQuestions

    /**
     * Replaces the whole RealmList reference on the receiver instead of changing the elements of
     * the current list.
     */
    override fun set(receiver: com.talderix.gooutdoors.models.FormInformation, value: io.realm.kotlin.types.RealmList<com.talderix.gooutdoors.models.FormQuestion>) {
        receiver.formQuestions = value
    }
}
