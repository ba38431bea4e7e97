package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

/**
 * Exposes CodeTableInformation.codeTableValues as a singleton mutable property reference; set
 * replaces the whole RealmList rather than editing its items, and other members are delegated.
 */
internal object CodeTableValuesReference :
    KMutableProperty1<CodeTableInformation, RealmList<CodeTableValues>> by CodeTableInformation::codeTableValues {
    override val name: String
        get() = "codeTableValues"

    override fun get(receiver: CodeTableInformation): RealmList<CodeTableValues> = receiver.codeTableValues

    override fun set(receiver: CodeTableInformation, value: RealmList<CodeTableValues>) {
        receiver.codeTableValues = value
    }
}
