/*
 * Exposes FormGalteZo.questions as a singleton mutable property reference; set replaces the whole
 * RealmList of GalteZo, other members delegated.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

internal object QuestionsReference :
    KMutableProperty1<FormGalteZo, RealmList<GalteZo>> by FormGalteZo::questions {
    override val name: String
        get() = "questions"

    override fun get(receiver: FormGalteZo): RealmList<GalteZo> = receiver.questions

    override fun set(receiver: FormGalteZo, value: RealmList<GalteZo>) {
        receiver.questions = value
    }
}
